package app.meeting.control;

import us.zoom.sdk.PreMeetingService;

/**
 * The schedule results a PreMeetingService reports.
 */
public interface MeetingScheduleListener extends PreMeetingService.MeetingListener {
}
