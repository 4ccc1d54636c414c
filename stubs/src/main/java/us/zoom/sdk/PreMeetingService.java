// Stand-in for the meeting SDK's pre-meeting service interface (obfuscated names as called:
// a add listener / schedule, b remove listener / edit, e list, f(long) get, g new item, q delete,
// f() PMI disabled).
package us.zoom.sdk;

import java.util.List;

import us.zoom.androidlib.util.IListener;

public interface PreMeetingService {
    enum ScheduleOrEditMeetingError {
        SUCCESS, INVALID_PARAMETER, WRONG_USAGE_ERROR, OTHER_ERROR, INVAILD_SCHEDULE_FOR_HOST_EMAIL, INVAILD_MEETING_TOPIC,
        INVAILD_MEETING_TIMEZONE, INVAILD_MEETING_AUDIO_TYPE, INVAILD_THIRD_PARTY_AUDIO_INFO, ONLY_SIGNIN_USER_CAN_JOIN_NOT_SUPPORT,
        SPECIFIED_DOMAINS_CAN_JOIN_NOT_SUPPORT, INVAILD_SPECIFIED_DOMAINS, INVAILD_MEETING_AUTO_RECORD_TYPE, HOST_MEETING_IN_CHINA_NOT_SUPPORT
    }

    interface MeetingListener extends IListener {
        void onListMeeting(int result, List<Long> meetingNumbers);

        void onScheduleMeeting(int result, long meetingNumber);

        void onUpdateMeeting(int result, long meetingNumber);

        void onDeleteMeeting(int result);
    }

    void a(MeetingListener listener);

    void b(MeetingListener listener);

    MobileRTCSDKError e();

    MeetingItem f(long meetingNumber);

    MeetingItem g();

    MobileRTCSDKError q(long meetingNumber);

    ScheduleOrEditMeetingError a(MeetingItem item);

    ScheduleOrEditMeetingError b(MeetingItem item);

    boolean f();
}
