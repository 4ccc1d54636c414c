// Stand-in for the meeting engine's view of the joined meeting's changing state.
package com.belrozo.videobox.confapp;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTUI;

public class CmmConfStatus {
    private final ConfMgr conf;
    private int callMeStatus;
    private int attendeeVideoControlMode;
    private boolean liveLayout = true;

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

    public boolean hasHostinMeeting() {
        for (CmmUser user : conf.users) {
            if (user.host) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calls my phone into the meeting: status 1 while it rings, then (reported to the call-me
     * listeners) 0 when the phone answers and becomes my audio, 5 for a number that does not
     * exist, 12 for a number the service does not call (premium rate).
     */
    public boolean startCallOut(String phoneNumber) {
        if (phoneNumber == null || phoneNumber.isEmpty() || PTApp.getInstance().getActiveMeetingNo() == 0) {
            return false;
        }
        callMeStatus = 1;
        PTUI.getInstance().sinkCallMeStatus(1);
        int outcome;
        try {
            com.google.i18n.phonenumbers.PhoneNumberUtil util = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();
            com.google.i18n.phonenumbers.Phonenumber.PhoneNumber number = util.parse(phoneNumber, "ZZ");
            outcome = !util.isValidNumber(number) ? 5
                    : util.getNumberType(number) == com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberType.PREMIUM_RATE ? 12 : 0;
        } catch (com.google.i18n.phonenumbers.NumberParseException e) {
            outcome = 5;
        }
        int result = outcome;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (callMeStatus != 1) {
                return;
            }
            callMeStatus = 0;
            if (result == 0) {
                conf.setMyAudio(1, false);
            }
            PTUI.getInstance().sinkCallMeStatus(result);
        });
        return true;
    }

    /** Ends the call-out, or my phone audio. */
    public boolean hangUp() {
        boolean calling = callMeStatus != 0;
        callMeStatus = 0;
        CmmUser me = conf.getMyself();
        if (me != null && me.audio.audiotype == 1) {
            conf.setMyAudio(2, false);
            return true;
        }
        return calling;
    }

    public boolean isCallOutInProgress() { return callMeStatus != 0; }
    public int getCallMeStatus() { return callMeStatus; }

    public boolean canIAdmitOthersWhenNoHost() { return false; }
    public boolean isInPracticeSession() { return false; }
    public boolean isMasterConfHost(long nodeId) {
        CmmUser user = conf.getUserById(nodeId);
        return user != null && user.host;
    }
    public boolean isSameUser(long a, long b) { return a == b; }
    public int getAttendeeVideoControlMode() { return attendeeVideoControlMode; }
    public void setAttendeeVideoControlMode(int mode) { attendeeVideoControlMode = mode; }
    /** The host's gallery layout for attendees: 0 (the default) follows the host's layout (live layout on). */
    public int getAttendeeVideoLayoutMode() { return liveLayout ? 0 : 1; }
    public void setLiveLayoutMode(boolean on) { liveLayout = on; }
    /** Live streaming: no channel streams in the stand-in. */
    public boolean isLiveOn() { return false; }
    public int getLiveChannelsCount() { return 0; }
    public boolean isLiveChannelsOn(int index) { return false; }
    public String getLiveChannelUrL(int index) { return ""; }
    public String getLiveChannelsName(int index) { return ""; }
}
