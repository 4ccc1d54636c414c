/*
 * Tells whether a share is on screen by checking the meeting's share session for an active sharer.
 */
package com.belrozo.videobox.util;

import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.ShareSessionMgr;

public final class ConfLocalHelper {
    private ConfLocalHelper() {
    }

    /** The meeting shows a share (someone shares). */
    public static boolean isShareSceneShowing() {
        ShareSessionMgr share = ConfMgr.getInstance().getShareObj();
        // A missing share session, or an active user id of 0, counts as nobody sharing.
        return share != null && share.getActiveUserID() != 0;
    }
}
