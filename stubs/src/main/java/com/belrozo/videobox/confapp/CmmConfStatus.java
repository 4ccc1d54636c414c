// Stand-in for the meeting engine's view of the joined meeting's changing state.
package com.belrozo.videobox.confapp;

import com.belrozo.videobox.ptapp.PTApp;

public class CmmConfStatus {
    private final ConfMgr conf;
    private int callMeStatus;

    CmmConfStatus(ConfMgr conf) {
        this.conf = conf;
    }

    public boolean isHost() {
        CmmUser me = conf.getMyself();
        return me != null && me.host;
    }

    public boolean isMyself(long nodeId) { return nodeId == conf.myNodeId; }
    public boolean isBOModerator() { return false; }
    public boolean isConfLocked() { return conf.locked; }
    public boolean isAllowParticipantRename() { return true; }
    public boolean isAllowRaiseHand() { return true; }
    public int getAttendeeChatPriviledge() { return 1; }
    public long getMeetingDuration() { return conf.meeting.getDuration(); }
    public boolean isWatermarkOn() { return conf.watermark; }
    /** The host's gallery layout for attendees: the default (0) in the stand-in's meetings. */
    public int getAttendeeVideoLayoutMode() { return 0; }

    public boolean hasHostinMeeting() {
        for (CmmUser user : conf.users) {
            if (user.host) {
                return true;
            }
        }
        return false;
    }

    /** Calls my phone into the meeting (status 1 while ringing). */
    public boolean startCallOut(String phoneNumber) {
        if (phoneNumber == null || phoneNumber.isEmpty() || PTApp.getInstance().getActiveMeetingNo() == 0) {
            return false;
        }
        callMeStatus = 1;
        return true;
    }

    public boolean hangUp() {
        boolean calling = callMeStatus != 0;
        callMeStatus = 0;
        return calling;
    }

    public boolean isCallOutInProgress() { return callMeStatus != 0; }
    public int getCallMeStatus() { return callMeStatus; }
}
