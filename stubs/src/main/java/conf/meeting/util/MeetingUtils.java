// Transitional, not an outside library: the four members of the first commit's
// src/main/java/conf/meeting/util/MeetingUtils.java that InMeetingManager calls, while that file
// is still out of the build (issue 6 brings it in). Issue 6 moves these into it and deletes this file.
package conf.meeting.util;

import com.belrozo.videobox.confapp.bo.BOUtil;

public class MeetingUtils {
    /** Breakout rooms are open (control status 2). */
    public static boolean isBOStarted() {
        return BOUtil.getBOControlStatus() == 2;
    }

    /** Claiming host is blocked while the user sits in a breakout room. */
    public static boolean isClaimHostBlockedInBO() {
        return BOUtil.isInBOMeeting();
    }

    /** Claiming host is blocked while the breakout controller runs the rooms. */
    public static boolean isClaimHostBlocked() {
        return BOUtil.isInBOController();
    }

    /** The leave reason of a conference fail reason: 1 (a normal leave) for none, else the reason itself. */
    public static int toLeaveReason(int failReason) {
        return failReason <= 0 ? 1 : failReason;
    }
}
