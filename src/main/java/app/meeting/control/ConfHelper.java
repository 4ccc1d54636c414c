/*
 * Static checks over the live conference state. Each call asks the ConfMgr singleton afresh, so
 * results can change between calls and nothing is cached. The toUserInfo overloads turn a
 * participant or a Q&A buddy into the SDK's user-info value.
 */
package app.meeting.control;

import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;

import us.zoom.sdk.InMeetingUserInfo;

/**
 * Meeting-state checks shared by the in-meeting service.
 */
public class ConfHelper {
    /**
     * @param needMyself also require that this user is already in the participant list
     */
    public static boolean isMeetingReady(boolean needMyself) {
        ConfMgr confMgr = ConfMgr.getInstance();
        // With needMyself false, a connected conference is enough. With it true, the local user
        // must also already be listed.
        return confMgr.isConfConnected() && (!needMyself || confMgr.getMyself() != null);
    }

    public static boolean isInWaitingRoom() {
        // Counts as waiting only while the waiting room is on and no host is in the meeting. A
        // host joining turns this false.
        return WaitingRoomUtil.isWaitingRoomEnabled() && !ConfMgr.getInstance().getConfStatusObj().hasHostinMeeting();
    }

    public static boolean canChatWithWaitingRoom() {
        CmmUser me = ConfMgr.getInstance().getMyself();
        // A missing local user gives false rather than failing.
        return me != null && me.isHostCoHost();
    }

    public static boolean isWebinar() {
        CmmConfContext context = ConfMgr.getInstance().getConfContext();
        return context != null && context.isWebinar();
    }

    public static boolean isWebinarAttendee() {
        // Inside a webinar, having no local user entry is taken as being an attendee.
        return isWebinar() && ConfMgr.getInstance().getMyself() == null;
    }

    public static InMeetingUserInfo toUserInfo(CmmUser user) {
        // Host wins over co-host, and anyone else maps to attendee.
        InMeetingUserInfo.InMeetingUserRole role = user.isHost() ? InMeetingUserInfo.InMeetingUserRole.USERROLE_HOST
                : user.isCoHost() ? InMeetingUserInfo.InMeetingUserRole.USERROLE_COHOST
                : InMeetingUserInfo.InMeetingUserRole.USERROLE_ATTENDEE;
        return new InMeetingUserInfo(user.getNodeId(), user.getScreenName(), role);
    }

    public static InMeetingUserInfo toUserInfo(ZoomQABuddy buddy) {
        // A buddy always maps to the attendee role, and its node id is looked up through its JID.
        return new InMeetingUserInfo(ConfMgr.getInstance().getQAComponent().getUserNodeIDByJID(buddy.getJID()),
                buddy.getName(), InMeetingUserInfo.InMeetingUserRole.USERROLE_ATTENDEE);
    }
}
