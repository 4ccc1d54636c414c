/*
 * Drives the meeting module's incoming-call pages. A call message is delivered through
 * PageEventCenter while JoinMeetingActivity is in front, and each test follows which invitation
 * page opens, which status messages go back to the caller and whether the conference joins.
 * recordMessages turns every outgoing message into "state text -> pin", adding minutes when the
 * meeting has a duration. Each test starts from reset() with Amy signed in, so the SDK is ready
 * when a call is answered.
 */
package cn.valtavo.ui;

import static cn.valtavo.MeetingTestSupport.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belrozo.videobox.JoinByURLActivity;
import com.belrozo.videobox.confapp.ConfMgr;
import com.quanorio.csa.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import cn.valtavo.MeetingTestSupport;
import cn.valtavo.handler.sdkhelper.ValtaVoSDKHelper;
import cn.valtavo.interfaces.page.PageEventCenter;
import cn.valtavo.message.ChatMessage;
import cn.valtavo.message.PersonnelBean;
import lib.json.util.JsonUtil;

@RunWith(RobolectricTestRunner.class)
public class GroupInvitationActivityTest {
    private final AppDriver app = new AppDriver();
    /**
     * Tom, with pin testID, sends every received message, so every recorded status answer is
     * addressed to testID.
     */
    private final PersonnelBean caller = new PersonnelBean();
    private List<String> sent;

    @Before
    public void setUp() throws Exception {
        MeetingTestSupport.reset();
        MeetingTestSupport.signIn("amy", "Amy");
        caller.setPin("testID");
        caller.setName("Tom");
        app.start(JoinMeetingActivity.class, new Intent(RuntimeEnvironment.getApplication(), JoinMeetingActivity.class));
        // Recording starts only after the start page is open, so the list holds just the messages
        // caused by received calls.
        sent = MeetingTestSupport.recordMessages();
    }

    /** The host app delivers a call message from Tom (session type 0 single, 1 group). */
    private void receive(int sessionType) {
        ChatMessage message = new ChatMessage();
        message.setFromUser(caller);
        message.setSessionType(sessionType);
        message.setMeetingTopic("Demo team meeting");
        message.setMeetingNumber("558686");
        message.setMeetingPassword("");
        // The current activity serves as the message's context. settle() then lets the invitation
        // page that the call opens come to the front.
        PageEventCenter.getNetInstance().receiveMessage(app.current(), caller, JsonUtil.toJson(message), "");
        app.settle();
    }

    @Test
    public void groupInvitationRingsAndAnswersWithVideo() {
        receive(1);
        assertTrue(app.current() instanceof GroupInvitationActivity);
        assertTrue(app.dump().contains("\"Tom\""));
        // Ringing is sent as soon as the group invitation shows, and the helper marks the user as
        // in a meeting.
        assertEquals(List.of("180 Ringing -> testID"), sent);
        assertTrue(ValtaVoSDKHelper.getInstance().isMeeting());

        app.click("cu_group_video_answered");
        // Answering with video joins through JoinByURLActivity. The loop settles until the
        // conference reports connected, and by then the answered state follows ringing in the
        // list.
        settleUntil(app, () -> app.current() instanceof JoinByURLActivity && ConfMgr.getInstance().isConfConnected());
        assertEquals("200 Answered -> testID", sent.get(1));
        assertTrue(ConfMgr.getInstance().getMyself().getVideoStatusObj().getIsSending());
        app.click("zm_btn_leave");
    }

    @Test
    public void declineAndNoAnswer() {
        List<String> cards = new java.util.ArrayList<>();
        // The card listener records the first member's pin, the topic, and whether the deep link
        // has the join prefix. A declined group call shows up here as a card addressed to Amy.
        PageEventCenter.getNetInstance().mMeetingCard = (members, json, topic, subtitle, deeplink, meetingId) ->
                cards.add(members.get(0).getPin() + " " + topic + " " + deeplink.startsWith("openapp.example://meeting/join?mparam="));
        receive(1);
        app.click("cu_hang_up_btn");
        assertEquals("486 Declined -> testID", sent.get(1));
        assertEquals(List.of("amy Demo team meeting true"), cards);
        // Two seconds of main-looper time let the declined page close and the meeting flag clear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        app.settle();
        assertEquals(JoinMeetingActivity.class, app.current().getClass());
        assertFalse(ValtaVoSDKHelper.getInstance().isMeeting());

        receive(1);
        // Sixty-two seconds without an answer time the call out. The list then holds 180 and 486
        // from the first call, 180 from the second call at index 2, and the 408 timeout at index
        // 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        app.settle();
        assertTrue(sent.get(3).startsWith("408 "));
        assertEquals(JoinMeetingActivity.class, app.current().getClass());
    }

    @Test
    public void busyInAMeetingAndSingleCalls() {
        ValtaVoSDKHelper.getInstance().setMeeting(true);
        receive(1);
        // While the user is already in a meeting, a group call is refused at once with state 486
        // and its busy text, and no invitation page opens.
        assertEquals(List.of("486 用户暂时无法接通 -> testID"), sent);
        assertEquals(JoinMeetingActivity.class, app.current().getClass());

        ValtaVoSDKHelper.getInstance().setMeeting(false);
        // Session type 0 opens the single-call page rather than the group one, and the audio
        // answer joins the same way.
        receive(0);
        assertTrue(app.current() instanceof SingleInvitationActivity);
        assertTrue(app.dump().contains("\"Tom\""));
        app.click("cu_group_audio_answered");
        settleUntil(app, () -> app.current() instanceof JoinByURLActivity && ConfMgr.getInstance().isConfConnected());
        assertEquals(List.of("486 用户暂时无法接通 -> testID", "180 Ringing -> testID", "200 Answered -> testID"), sent);
        // The joined conference number is the message's meeting number "558686", read as a number.
        assertEquals(558686, ConfMgr.getInstance().getConfContext().getConfNumber());
        app.click("zm_btn_leave");
    }
}
