/*
 * Lazily created singleton that passes a call id straight to SipApi.getCallItem and returns its
 * result unchanged, holding no state of its own.
 */
package app.cylenia.data;

import com.belrozo.videobox.sip.server.CmmSIPCallItem;

/**
 * This phone's calls by call id.
 */
public final class SipCallManager {
    private static SipCallManager instance;

    public static synchronized SipCallManager getInstance() {
        if (instance == null) {
            instance = new SipCallManager();
        }
        return instance;
    }

    public CmmSIPCallItem getCallItem(String callId) {
        return SipApi.getCallItem(callId);
    }
}
