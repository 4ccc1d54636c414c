package com.belrozo.videobox;

import android.content.Context;

import com.belrozo.videobox.confapp.component.ZMConfEnumViewMode;

import app.meeting.control.JoinParams;
import app.meeting.control.MeetingConfig;
import us.zoom.androidlib.app.ZMActivity;

/**
 * The in-meeting page's base: joins by number or personal link, shows one view of the meeting
 * (ZMConfEnumViewMode) and finishes with the meeting.
 */
public class ConfActivity extends ZMActivity {
    private final RetainedFragment retainedFragment = new RetainedFragment();
    private ZMConfEnumViewMode viewMode = ZMConfEnumViewMode.PRE_JOIN;

    /** Joins meeting meetingNo, or the one of vanityId when meetingNo is 0, through the meeting service. */
    public static int joinById(Context context, long meetingNo, String userName, String vanityId, String password,
                               boolean noAudio, boolean noVideo) {
        JoinParams params = new JoinParams();
        params.meetingNo = meetingNo == 0 ? null : String.valueOf(meetingNo);
        params.vanityId = meetingNo == 0 ? vanityId : null;
        params.userName = userName;
        params.password = password;
        MeetingConfig.getInstance().getInMeetingSettings().setAudioEnabled(!noAudio);
        MeetingConfig.getInstance().getInMeetingSettings().setVideoEnabled(!noVideo);
        return MeetingConfig.getInstance().getMeetingService().joinMeetingWithParams(context, params, null);
    }

    /** Leaves the page; the meeting itself is left or ended by the caller. */
    public void finish(boolean leaving) {
        finish();
    }

    public RetainedFragment getRetainedFragment() {
        return retainedFragment;
    }

    public void switchViewTo(ZMConfEnumViewMode mode) {
        viewMode = mode;
    }

    public ZMConfEnumViewMode getViewMode() {
        return viewMode;
    }

    /** The page's state kept across re-creation: set up once the meeting is joined. */
    public static class RetainedFragment {
        boolean initialized;

        public boolean isInitialized() {
            return initialized;
        }

        public void setInitialized(boolean initialized) {
            this.initialized = initialized;
        }
    }
}
