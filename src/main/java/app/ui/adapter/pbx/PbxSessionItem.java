package app.ui.adapter.pbx;

import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.sip.server.IPBXMessageSession;

import java.util.List;

import app.cylenia.data.SipMessageManager;

/**
 * A PBX conversation as the message lists show it: its owner and the other participants.
 */
public final class PbxSessionItem {
    private final IPBXMessageSession session;

    private PbxSessionItem(IPBXMessageSession session) {
        this.session = session;
    }

    /** Null when there is no such conversation. */
    public static PbxSessionItem fromSessionId(String sessionId) {
        IPBXMessageSession session = SipMessageManager.getSession(sessionId);
        return session == null ? null : new PbxSessionItem(session);
    }

    public PTAppProtos.PBXMessageContact getOwnerContact() {
        return session.getOwner();
    }

    public List<PTAppProtos.PBXMessageContact> getParticipants() {
        return session.getParticipants();
    }
}
