package com.belrozo.videobox;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.RecordMgr;
import com.belrozo.videobox.confapp.SdkConfUIBridge;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.util.PTUtils;
import com.belrozo.videobox.view.ConfToolbar;

import java.util.List;

import app.meeting.control.InMeetingService;
import app.meeting.control.InMeetingSettings;
import app.meeting.control.MeetingConfig;
import app.meeting.control.MeetingControl;
import app.meeting.control.MeetingStatusListener;
import conf.meeting.util.MeetingUtils;
import us.zoom.sdk.InMeetingServiceListener;
import us.zoom.sdk.MeetingStatus;
import us.zoom.videomeetings.R;

/**
 * The meeting page: opens the start or join link MeetingManager builds
 * (scheme://domain/start|join?confno=..&uname=..&pwd=..&sdkVanityID=..&meeting_views_options=..),
 * joins, connects the audio as the auto-connect setting says (when joining with audio), and shows
 * the meeting through the in-meeting service until the meeting is left or fails.
 */
public class JoinByURLActivity extends ConfActivity implements MeetingStatusListener, PTUI.ICallMeListener {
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

    /** My audio and the chat's unread count change the toolbar. */
    private final SdkConfUIBridge.ISDKConfUIListener confEvents = new SdkConfUIBridge.ISDKConfUIListener() {
        @Override
        public boolean onUserStatusChanged(int type, long node, int reason) {
            refresh();
            return true;
        }

        @Override
        public boolean onChatMessageReceived(String senderId, long senderUserId, String senderName, long receiverId,
                                             String receiverName, String content, long time) {
            refresh();
            return true;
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
        SdkConfUIBridge.getInstance().addListener(confEvents);
        PTUI.getInstance().addCallMeListener(this);
        findViewById(R.id.zm_btn_participants).setOnClickListener(v -> inMeeting.openParticipantList(this, 1));
        findViewById(R.id.zm_btn_qa).setOnClickListener(v -> inMeeting.openQAActivity(this, 2));
        findViewById(R.id.zm_btn_raise_hand).setOnClickListener(v -> MeetingUtils.toggleRaiseHand(this, v));
        findViewById(R.id.btnChat).setOnClickListener(v -> MeetingUtils.showChat(this, 0));
        findViewById(R.id.btnJoinAudio).setOnClickListener(v -> MeetingUtils.connectVoIP());
        findViewById(R.id.zm_btn_call_me).setOnClickListener(v -> MeetingUtils.showCallMyPhone(this));
        findViewById(R.id.zm_btn_mute).setOnClickListener(v -> {
            if (MeetingUtils.isAudioMuted()) {
                MeetingUtils.unmuteMyAudio();
            } else {
                MeetingUtils.muteMyAudio(ConfMgr.getInstance().getAudioObj());
            }
        });
        findViewById(R.id.btnMore).setOnClickListener(v -> {
            RecordMgr record = ConfMgr.getInstance().getRecordMgr();
            if (record != null && record.isCMRInProgress()) {
                MeetingUtils.stopRecord(false);
            } else {
                MeetingUtils.startRecordWithDisclaimer(this);
            }
            refresh();
        });
        findViewById(R.id.zm_btn_leave).setOnClickListener(v -> inMeeting.leaveConference(true));
        Uri link = getIntent().getData();
        if (link != null) {
            String views = link.getQueryParameter("meeting_views_options");
            showMeetingInfo = views == null || (Integer.parseInt(views) & MeetingControl.MEETING_VIEW_NO_INFO) == 0;
            String number = link.getQueryParameter("confno");
            InMeetingSettings settings = MeetingConfig.getInstance().getInMeetingSettings();
            boolean joined = ConfMgr.getInstance().joinConf(number == null ? 0 : Long.parseLong(number),
                    link.getQueryParameter("sdkVanityID"), link.getQueryParameter("uname"), link.getQueryParameter("pwd"),
                    "/start".equals(link.getPath()), settings.isAudioEnabled(), settings.isVideoEnabled());
            if (joined) {
                getRetainedFragment().setInitialized(true);
                if (settings.isAudioEnabled()) {
                    MeetingUtils.autoConnectAudio(this);
                }
            }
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
        long audioType = MeetingUtils.getMyAudioType();
        ((TextView) findViewById(R.id.zm_meeting_audio)).setText(getResources().getStringArray(R.array.zm_audio_types)[(int) audioType]);
        ((TextView) findViewById(R.id.zm_btn_mute)).setText(MeetingUtils.isAudioMuted() ? R.string.zm_btn_unmute : R.string.zm_btn_mute);
        findViewById(R.id.zm_btn_mute).setVisibility(MeetingUtils.isAudioConnected() ? View.VISIBLE : View.GONE);
        RecordMgr record = ConfMgr.getInstance().getRecordMgr();
        ((TextView) findViewById(R.id.btnMore)).setText(record != null && record.isCMRInProgress()
                ? R.string.zm_btn_stop_record : R.string.zm_btn_more_record);
        MeetingUtils.updateToolbarButtons((ConfToolbar) findViewById(R.id.zm_conf_toolbar), me);
    }

    @Override
    public void onCallMeStatusChanged(int status) {
        MeetingUtils.handleCallOutStatusChanged(this, status);
        refresh();
    }

    @Override
    public void onMeetingStatusChanged(MeetingStatus status, int errorCode, int internalErrorCode) {
        ((TextView) findViewById(R.id.zm_meeting_status)).setText(status.name());
        if (status == MeetingStatus.MEETING_STATUS_FAILED) {
            String message = PTUtils.getJoinErrorMessage(getResources(), errorCode, internalErrorCode);
            Toast.makeText(this, message.isEmpty() ? getString(R.string.zm_meeting_failed_fmt, errorCode) : message,
                    Toast.LENGTH_SHORT).show();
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
        SdkConfUIBridge.getInstance().removeListener(confEvents);
        PTUI.getInstance().removeCallMeListener(this);
    }
}
