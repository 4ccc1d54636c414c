package com.belrozo.videobox;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfMgr;

import java.util.List;

import app.meeting.control.InMeetingService;
import app.meeting.control.InMeetingSettings;
import app.meeting.control.MeetingConfig;
import app.meeting.control.MeetingControl;
import app.meeting.control.MeetingStatusListener;
import us.zoom.sdk.InMeetingServiceListener;
import us.zoom.sdk.MeetingStatus;
import us.zoom.videomeetings.R;

/**
 * The meeting page: opens the start or join link MeetingManager builds
 * (scheme://domain/start|join?confno=..&uname=..&pwd=..&sdkVanityID=..&meeting_views_options=..),
 * joins with the audio and video of InMeetingSettings, and shows the meeting through the
 * in-meeting service until the meeting is left or fails.
 */
public class JoinByURLActivity extends AppCompatActivity implements MeetingStatusListener {
    /** MeetingControl.MEETING_VIEW_NO_INFO: the number and password stay hidden. */
    private boolean showMeetingInfo = true;
    private MeetingControl meetings;
    private InMeetingService inMeeting;

    private final InMeetingServiceListener meetingEvents = new InMeetingServiceListener() {
        @Override
        public void e(List<Long> users) {
            refresh();
        }

        @Override
        public void b(List<Long> users) {
            refresh();
        }

        @Override
        public void r(long userId) {
            refresh();
        }

        @Override
        public void a(long userId, boolean raised) {
            refresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zm_meeting_page);
        meetings = MeetingConfig.getInstance().getMeetingService();
        inMeeting = MeetingConfig.getInstance().getInMeetingService();
        meetings.addMeetingStatusListener(this);
        inMeeting.addListener2(meetingEvents);
        findViewById(R.id.zm_btn_participants).setOnClickListener(v -> inMeeting.openParticipantList(this, 1));
        findViewById(R.id.zm_btn_qa).setOnClickListener(v -> inMeeting.openQAActivity(this, 2));
        findViewById(R.id.zm_btn_raise_hand).setOnClickListener(v -> {
            CmmUser me = ConfMgr.getInstance().getMyself();
            if (me != null && me.getRaiseHandState()) {
                inMeeting.lowerHand();
            } else {
                inMeeting.raiseHand();
            }
        });
        findViewById(R.id.zm_btn_leave).setOnClickListener(v -> inMeeting.leaveConference(true));
        Uri link = getIntent().getData();
        if (link != null) {
            String views = link.getQueryParameter("meeting_views_options");
            showMeetingInfo = views == null || (Integer.parseInt(views) & MeetingControl.MEETING_VIEW_NO_INFO) == 0;
            String number = link.getQueryParameter("confno");
            InMeetingSettings settings = MeetingConfig.getInstance().getInMeetingSettings();
            ConfMgr.getInstance().joinConf(number == null ? 0 : Long.parseLong(number), link.getQueryParameter("sdkVanityID"),
                    link.getQueryParameter("uname"), link.getQueryParameter("pwd"), "/start".equals(link.getPath()),
                    settings.isAudioEnabled(), settings.isVideoEnabled());
        }
        refresh();
    }

    private void refresh() {
        ((TextView) findViewById(R.id.zm_meeting_topic)).setText(inMeeting.getMeetingTopic());
        TextView info = findViewById(R.id.zm_meeting_info);
        info.setVisibility(showMeetingInfo && inMeeting.isMeetingConnected() ? View.VISIBLE : View.GONE);
        if (inMeeting.isMeetingConnected()) {
            info.setText(getString(R.string.zm_meeting_info_fmt, inMeeting.getConfNumber(), inMeeting.getMeetingPassword()));
        }
        CmmUser me = ConfMgr.getInstance().getMyself();
        ((TextView) findViewById(R.id.zm_meeting_people)).setText(getString(R.string.zm_meeting_people_fmt,
                inMeeting.getAttendeeCount(), me != null && me.isHost() ? getString(R.string.zm_role_host) : ""));
        ((TextView) findViewById(R.id.zm_btn_raise_hand)).setText(me != null && me.getRaiseHandState()
                ? R.string.zm_btn_lower_hand : R.string.zm_btn_raise_hand);
    }

    @Override
    public void onMeetingStatusChanged(MeetingStatus status, int errorCode, int internalErrorCode) {
        ((TextView) findViewById(R.id.zm_meeting_status)).setText(status.name());
        if (status == MeetingStatus.MEETING_STATUS_FAILED) {
            Toast.makeText(this, getString(R.string.zm_meeting_failed_fmt, errorCode), Toast.LENGTH_SHORT).show();
            finish();
        } else if (status == MeetingStatus.MEETING_STATUS_IDLE) {
            finish();
        } else {
            refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        meetings.removeMeetingStatusListener(this);
        inMeeting.removeListener(meetingEvents);
    }
}
