package app.meeting.control;

import com.belrozo.videobox.confapp.ConfMgr;

/**
 * What the meeting lets the app render: nothing outside a meeting, no per-user video for a
 * webinar attendee, no user video in a view-only meeting.
 */
public final class RenderPolicy {
    private RenderPolicy() {
    }

    public static boolean blocksShare() {
        return !ConfMgr.getInstance().isConfConnected();
    }

    /** A secondary (false) or per-user (true) renderer. */
    public static boolean allows(boolean userRenderer) {
        return ConfMgr.getInstance().isConfConnected() && !(userRenderer && ConfHelper.isWebinarAttendee());
    }

    public static boolean blocksUserVideo() {
        return ConfMgr.getInstance().isViewOnlyMeeting();
    }
}
