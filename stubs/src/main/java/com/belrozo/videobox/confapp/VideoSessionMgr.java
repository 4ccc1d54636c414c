// Stand-in for the meeting engine's video session (the renderer is issue 7's): which user's
// video the deck shows, and my camera on/off.
package com.belrozo.videobox.confapp;

public class VideoSessionMgr {
    /** The deck shows my video while I send it (share deck: none). */
    public long getActiveDeckUserID(boolean shareDeck) {
        CmmUser me = ConfMgr.getInstance().getMyself();
        return !shareDeck && me != null && me.video.sending ? me.nodeId : 0;
    }

    public void setVideoMuted(boolean muted) {
        ConfMgr.getInstance().setMyVideo(!muted);
    }

    public boolean hideNoVideoUserInWallView() { return false; }
}
