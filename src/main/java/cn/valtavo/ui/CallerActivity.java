/*
 * Places an outgoing one-to-one call. onCreate shows the callee's name and a calling text,
 * registers this page as a meeting status listener, marks the SDK helper as in a meeting, and
 * starts an instant meeting. When the status reaches in-meeting, the page removes the listener and
 * builds the callee from the intent extras. It then sends a ChatMessage invite with session type 0
 * and state 0 through PageEventCenter. Hanging up removes the listener, leaves the conference and
 * closes the page.
 */
package cn.valtavo.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.jd.sentry.performance.block.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import app.meeting.control.InMeetingService;
import app.meeting.control.MeetingConfig;
import app.meeting.control.MeetingStatusListener;
import cn.valtavo.R;
import cn.valtavo.handler.sdkhelper.ValtaVoSDKHelper;
import cn.valtavo.interfaces.page.PageEventCenter;
import cn.valtavo.message.ChatMessage;
import cn.valtavo.message.PersonnelBean;
import cn.valtavo.statusbar.BaseActivity;
import lib.base.util.DatasResponse;
import lib.base.util.UiHandler;
import lib.json.util.JsonUtil;
import us.zoom.sdk.MeetingStatus;

/**
 * The outgoing 1:1 call page (extras toUser, teamId, app, toUserName, toUserPortaitUrl): starts an
 * instant meeting and, once in it, sends the callee the call (session type 0) with its number.
 */
public class CallerActivity extends BaseActivity implements MeetingStatusListener {
    @Override
    public int getLayoutId() {
        return R.layout.cu_call_layout;
    }

    /** The other side of the call. */
    private String peerName() {
        return getIntent().getStringExtra("toUserName");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.cu_call_name)).setText(peerName());
        ((TextView) findViewById(R.id.cu_call_state)).setText(R.string.cu_calling_str);
        // Removes the listener before leaving, so leaving the conference does not reach
        // onMeetingStatusChanged.
        findViewById(R.id.cu_call_hang_up).setOnClickListener(v -> {
            MeetingConfig.getInstance().getMeetingService().removeMeetingStatusListener(this);
            MeetingConfig.getInstance().getInMeetingService().leaveConference(true);
            finish();
        });
        MeetingConfig.getInstance().getMeetingService().addMeetingStatusListener(this);
        ValtaVoSDKHelper.getInstance().setMeeting(true);
        ValtaVoSDKHelper.getInstance().instantMeeting(this);
    }

    @Override
    public void onMeetingStatusChanged(MeetingStatus status, int errorCode, int internalErrorCode) {
        // Connecting and every other status are ignored; only entering the meeting sends the
        // invite.
        if (status != MeetingStatus.MEETING_STATUS_INMEETING) {
            return;
        }
        // Removed before sending, so a repeated in-meeting status cannot send the invite twice.
        MeetingConfig.getInstance().getMeetingService().removeMeetingStatusListener(this);
        InMeetingService inMeeting = MeetingConfig.getInstance().getInMeetingService();
        PersonnelBean callee = new PersonnelBean();
        callee.setPin(getIntent().getStringExtra("toUser"));
        callee.setTeamId(getIntent().getStringExtra("teamId"));
        callee.setApp(getIntent().getStringExtra("app"));
        callee.setName(peerName());
        callee.setAvatar(getIntent().getStringExtra("toUserPortaitUrl"));
        List<PersonnelBean> toUsers = new ArrayList<>();
        toUsers.add(callee);
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setFromUser(ValtaVoSDKHelper.getInstance().getPersonnelBean());
        chatMessage.setToUsers(toUsers);
        chatMessage.setSessionType(0);
        chatMessage.setSessionState(0);
        // The start time is now, offset by the long stored under TIME_INTERVAL, which is narrowed
        // to int first, and then formatted by UiHandler.
        chatMessage.setStartTime(UiHandler.format(
                UiHandler.offset(TimeUtil.parse(TimeUtil.now()), (int) DatasResponse.getLong("TIME_INTERVAL")), null));
        chatMessage.setMeetingTopic(inMeeting.getMeetingTopic());
        chatMessage.setMeetingID(inMeeting.getMeetingId());
        chatMessage.setMeetingNumber(String.valueOf(inMeeting.getConfNumber()));
        chatMessage.setMeetingPassword(inMeeting.getMeetingPassword());
        // The topic doubles as the text shown with the message. needCallback is true, and nothing
        // is sent when the host has registered no MessageEvent.
        PageEventCenter.getNetInstance().sendMessage(toUsers, JsonUtil.toJson(chatMessage), chatMessage.getMeetingTopic(), true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also covers a page closed before the meeting began, when the status handler never
        // removed the listener.
        MeetingConfig.getInstance().getMeetingService().removeMeetingStatusListener(this);
    }
}
