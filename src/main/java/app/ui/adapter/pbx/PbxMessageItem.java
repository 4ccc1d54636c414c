package app.ui.adapter.pbx;

import com.belrozo.videobox.sip.server.IPBXMessage;

/**
 * A PBX message as the message lists show it.
 */
public final class PbxMessageItem {
    private final IPBXMessage message;

    private PbxMessageItem(IPBXMessage message) {
        this.message = message;
    }

    public static PbxMessageItem fromMessage(IPBXMessage message) {
        return new PbxMessageItem(message);
    }

    public String getDisplayText() {
        return message.getText();
    }
}
