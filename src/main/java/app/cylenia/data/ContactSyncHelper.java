package app.cylenia.data;

import android.widget.Toast;

import com.belrozo.videobox.ptapp.ABContactsCache;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.sip.server.CmmSIPCallItem;
import com.belrozo.videobox.sip.server.ISIPCallAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.monitor.data.CmmSIPLineManager;
import meeting.client.app.AppContext;

/**
 * This phone's calls as the phone pages see them: the current call, the calls that may be merged
 * into it, and the messages the phone shows the user.
 */
public final class ContactSyncHelper {
    private static ContactSyncHelper instance;

    private ContactSyncHelper() {
    }

    public static synchronized ContactSyncHelper getInstance() {
        if (instance == null) {
            instance = new ContactSyncHelper();
        }
        return instance;
    }

    public CmmSIPCallItem getCallItem(String callId) {
        return SipCallManager.getInstance().getCallItem(callId);
    }

    public CmmSIPCallItem findCallItem(String callId) {
        return getCallItem(callId);
    }

    public CmmSIPCallItem getCurrentCallItem() {
        ISIPCallAPI api = PTApp.getInstance().getSipCallAPI();
        return api == null ? null : getCallItem(api.getCurrentCallID());
    }

    /** This phone's call ids. */
    public List<String> getCallList() {
        ISIPCallAPI api = PTApp.getInstance().getSipCallAPI();
        return api == null ? new ArrayList<String>() : api.getCallIDs();
    }

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** A call is being merged once a conference call holds it as a member. */
    public static boolean isCallBeingMerged(String callId) {
        if (callId == null) {
            return false;
        }
        for (String id : getInstance().getCallList()) {
            CmmSIPCallItem call = getInstance().getCallItem(id);
            if (call != null && call.isConference()) {
                for (int i = 0; i < call.getConferenceMemberCount(); i++) {
                    if (callId.equals(call.getConferenceMemberId(i))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Merging needs two calls at least. */
    public boolean isMergeEnabled() {
        return getCallList().size() > 1;
    }

    /** The current call is already a conference. */
    public boolean isConferenceEnabled() {
        CmmSIPCallItem current = getCurrentCallItem();
        return current != null && current.isConference();
    }

    /** The current call is the one the others merge into. */
    public boolean canMerge(CmmSIPCallItem callItem) {
        CmmSIPCallItem current = getCurrentCallItem();
        return callItem != null && current != null && current.getCallID().equals(callItem.getCallID()) && isMergeEnabled();
    }

    public boolean isMeetingRequest(String callId) {
        return CallStateManager.getInstance().getJoinRequest(callId) != null;
    }

    /** Another ordinary call of this phone: the current one, or with canMerge any other. */
    public CmmSIPCallItem findOtherCall(CmmSIPCallItem callItem, boolean canMerge) {
        CmmSIPCallItem current = getCurrentCallItem();
        for (String id : getCallList()) {
            CmmSIPCallItem other = getCallItem(id);
            if (other != null && !id.equals(callItem.getCallID()) && !CmmSIPLineManager.isMonitorCall(other)
                    && (canMerge || (current != null && id.equals(current.getCallID())))) {
                return other;
            }
        }
        return null;
    }

    /** The ordinary calls other than these that can be merged with them. */
    public List<String> getMergeCandidates(String[] callIds) {
        List<String> excluded = Arrays.asList(callIds);
        List<String> candidates = new ArrayList<>();
        for (String id : getCallList()) {
            CmmSIPCallItem call = getCallItem(id);
            if (!excluded.contains(id) && call != null && !call.isConference() && !CmmSIPLineManager.isMonitorCall(call)) {
                candidates.add(id);
            }
        }
        return candidates;
    }

    public String getPeerName(CmmSIPCallItem callItem) {
        return callItem == null ? null : callItem.s();
    }

    /** In an ordinary call: the phone cannot take up a monitor call. */
    public boolean isBusy() {
        CmmSIPCallItem current = getCurrentCallItem();
        return current != null && !CmmSIPLineManager.isMonitorCall(current);
    }

    public void showErrorMessage(String message) {
        Toast.makeText(AppContext.getInstance(), message, Toast.LENGTH_LONG).show();
    }

    public void showMessage(String message) {
        Toast.makeText(AppContext.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    /** Reloads the address-book contacts the messenger matches against. */
    public static void refreshContacts() {
        ABContactsCache.getInstance().reloadAllContacts();
    }

    /** Loads the phone's address book into the engine's cache once, before numbers are looked up. */
    public static void syncState() {
        ABContactsCache cache = ABContactsCache.getInstance();
        if (!cache.isCached()) {
            cache.reloadAllContacts();
        }
    }
}
