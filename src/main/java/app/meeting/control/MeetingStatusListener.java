/*
 * Listener told each meeting status change along with a public error code and an internal error
 * code.
 */
package app.meeting.control;

import us.zoom.androidlib.util.IListener;
import us.zoom.sdk.MeetingStatus;

public interface MeetingStatusListener extends IListener {
    void onMeetingStatusChanged(MeetingStatus status, int errorCode, int internalErrorCode);
}
