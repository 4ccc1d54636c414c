// Stand-in for the meeting engine's screen-share session: nobody shares in the stand-in.
package com.belrozo.videobox.confapp;

public class ShareSessionMgr {
    public long getActiveUserID() {
        return 0;
    }

    /** 0 none, 1/2 sending, 3 viewing; nobody shares here. */
    public int getShareStatus() { return 0; }
    public boolean hasRemoteControlPrivilegeWithUserId(long nodeId) { return false; }
    public boolean isPPTShare() { return false; }
    public boolean isVideoMergedOnShare() { return false; }
    public boolean senderSupportAnnotation(long nodeId) { return false; }
}
