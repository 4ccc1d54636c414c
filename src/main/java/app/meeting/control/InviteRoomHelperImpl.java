package app.meeting.control;

import us.zoom.sdk.InviteRoomSystemHelper;

/**
 * Room-system (H.323) invites; the meetings here have none.
 */
public class InviteRoomHelperImpl implements InviteRoomSystemHelper {
}
