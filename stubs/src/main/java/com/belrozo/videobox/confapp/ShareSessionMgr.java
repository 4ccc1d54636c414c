// Stand-in for the meeting engine's screen-share session: nobody shares in the stand-in.
package com.belrozo.videobox.confapp;

public class ShareSessionMgr {
    public long getActiveUserID() {
        return 0;
    }
}
