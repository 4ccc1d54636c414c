// Stand-in for one participant of the engine's conference, kept in memory by ConfMgr.
package com.belrozo.videobox.confapp;

/**
 * Holds one participant's node id, name, roles and audio, video and share status in fields that
 * ConfMgr sets directly; getAttendeeID returns the node id, and the breakout-room, interpreter,
 * view-only and caption getters return fixed values.
 */
public class CmmUser {
    final long nodeId;
    String screenName;
    boolean host, coHost, raisedHand, pureCallIn, guest, recording;
    long raiseHandTime;
    /** The screen the user shares (0 x 0: none). */
    int shareWidth, shareHeight;
    final ConfAppProtos.CmmAudioStatus audio = new ConfAppProtos.CmmAudioStatus();
    final ConfAppProtos.CmmVideoStatus video = new ConfAppProtos.CmmVideoStatus();
    final ConfAppProtos.CmmShareStatus share = new ConfAppProtos.CmmShareStatus();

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
    public ConfAppProtos.CmmShareStatus getShareStatusObj() { return share; }
    /** Joined by phone only. */
    public boolean isPureCallInUser() { return pureCallIn; }
    public boolean isH323User() { return false; }
    /** No avatar picture has been downloaded for anyone here. */
    public String getSmallPicPath() { return null; }
    public String getLocalPicPath() { return null; }
    public String getUserFBID() { return ""; }
    public boolean isGuest() { return guest; }
    public boolean isRecording() { return recording; }
    public long getRaiseHandTimestamp() { return raiseHandTime; }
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
}
