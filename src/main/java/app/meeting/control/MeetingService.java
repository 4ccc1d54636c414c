package app.meeting.control;

import android.content.Context;

/**
 * Starts and joins meetings; the SDK's MeetingControl (MeetingManager) carries it out.
 */
public interface MeetingService {
    int startMeeting(Context context, StartMeetingOptions options);

    int joinMeeting(Context context, JoinMeetingParams params, JoinMeetingOptions options);
}
