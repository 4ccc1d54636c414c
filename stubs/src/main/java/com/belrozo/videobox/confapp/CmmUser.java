// Stand-in for one participant of the engine's conference, kept in memory by ConfMgr.
package com.belrozo.videobox.confapp;

public class CmmUser {
    final long nodeId;
    String screenName;
    boolean host, coHost, raisedHand, guest, recording;
    long raiseHandTime;
    /** Where the participant joined from: a computer, a phone call (pure call-in) or a room system (H.323). */
    int device;
    static final int DEVICE_PHONE = 1, DEVICE_H323 = 2;
    final ConfAppProtos.CmmAudioStatus audio = new ConfAppProtos.CmmAudioStatus();
    final ConfAppProtos.CmmVideoStatus video = new ConfAppProtos.CmmVideoStatus();

    CmmUser(long nodeId, String screenName) {
        this.nodeId = nodeId;
        this.screenName = screenName;
    }

    public long getNodeId() { return nodeId; }
    public long getAttendeeID() { return nodeId; }
    public String getScreenName() { return screenName; }
    public boolean isHost() { return host; }
    public boolean isCoHost() { return coHost; }
    public boolean isHostCoHost() { return host || coHost; }
    public boolean isBOModerator() { return false; }
    public boolean isNoHostUser() { return false; }
    public boolean canActAsCoHost() { return true; }
    public boolean isViewOnlyUser() { return false; }
    public boolean isInBOMeeting() { return false; }
    public boolean inSilentMode() { return false; }
    public boolean getRaiseHandState() { return raisedHand; }
    public ConfAppProtos.CmmAudioStatus getAudioStatusObj() { return audio; }
    public ConfAppProtos.CmmVideoStatus getVideoStatusObj() { return video; }
    public boolean isGuest() { return guest; }
    public boolean isRecording() { return recording; }
    public long getRaiseHandTimestamp() { return raiseHandTime; }
    public boolean isPureCallInUser() { return device == DEVICE_PHONE; }
    public boolean isH323User() { return device == DEVICE_H323; }
    public boolean isMMRUser() { return false; }
    public boolean isViewOnlyUserCanTalk() { return false; }
    public boolean isSharingPureComputerAudio() { return false; }
    public boolean isInterpreter() { return false; }
    public int getInterpreterActiveLan() { return -1; }
    public int getParticipantActiveLan() { return -1; }
    public boolean canActAsCCEditor() { return false; }
    public boolean canEditCC() { return false; }
    public boolean isInAttentionMode() { return true; }
    public boolean isVideoMergedOnSharingDoc() { return false; }
    /** Nonverbal feedback (0 none); the stand-in's participants give none. */
    public int getFeedback() { return 0; }
    public String getUserFBID() { return ""; }
    public String getSmallPicPath() { return null; }
}
