/*
 * Robolectric tests that drive the meeting pages end to end through AppDriver. Each test starts
 * from a reset, signed-in environment and mostly enters through openHome, which launches TestMain
 * and waits for a logged-in home page. The tests then click and type by view id and use
 * settleUntil to wait for the expected activity, connection or meeting state. They cover creating,
 * leaving and rejoining a scheduled meeting, joining by number or by a text id, the participant
 * list and Q&A, instant meetings, a call from the launcher, an unknown number and the launcher's
 * buttons.
 */
package cn.valtavo.ui;

import static cn.valtavo.MeetingTestSupport.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belrozo.videobox.JoinByURLActivity;
import com.belrozo.videobox.PListActivity;
import com.belrozo.videobox.SimpleInMeetingActivity;
import com.belrozo.videobox.confapp.ConfMgr;
import com.quanorio.csa.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.meeting.control.MeetingConfig;
import cn.valtavo.MeetingTestSupport;
import cn.valtavo.handler.sdkhelper.ValtaVoSDKHelper;
import cn.valtavo.interfaces.page.PageEventCenter;
import cn.valtavo.message.ChatMessage;
import cn.valtavo.message.PersonnelBean;
import cn.valtavo.ui.activity.ServiceTradeHomeActivity;
import lib.json.util.JsonUtil;
import us.zoom.sdk.MeetingStatus;

@RunWith(RobolectricTestRunner.class)
public class MeetingPagesTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own driver and
     * no activity stack carries over.
     */
    private final AppDriver app = new AppDriver();

    /**
     * The order matters: reset clears shared state, signIn sets the pin/name user, and logout
     * leaves the meeting config logged out, so openHome's wait for isLoggedIn only passes once the
     * home page has signed in again.
     */
    @Before
    public void setUp() throws Exception {
        MeetingTestSupport.reset();
        MeetingTestSupport.signIn("pin", "name");
        MeetingConfig.getInstance().logout();
    }

    /** TestMain (the demo launcher) opens the meeting home of its sample user, which signs in. */
    private void openHome() {
        app.start(TestMain.class, new Intent(RuntimeEnvironment.getApplication(), TestMain.class));
        // Both conditions are awaited together, so callers get the home activity on top with the
        // login finished, not only the activity.
        settleUntil(app, () -> app.current() instanceof ServiceTradeHomeActivity && MeetingConfig.getInstance().isLoggedIn());
    }

    /**
     * Casts the found view to TextView, so an id naming any other kind of view fails with
     * ClassCastException.
     */
    private String text(String id) {
        return ((android.widget.TextView) app.view(id)).getText().toString();
    }

    @Test
    public void createScheduleInviteJoinAndLeave() {
        openHome();
        // The returned list collects the messages sent from this point on; the asserts below
        // expect exactly one entry for the created meeting.
        List<String> sent = MeetingTestSupport.recordMessages();
        app.click("cu_home_create");
        assertTrue(app.current() instanceof CreateMeetingActivity);
        // The video toggle is clicked before the create button so the meeting starts with the
        // camera state checked further down.
        app.type("cu_create_topic", "Design review").click("cu_open_video_btn").click("cu_create_meeting_btn");
        settleUntil(app, () -> app.current() instanceof JoinByURLActivity && ConfMgr.getInstance().isConfConnected());

        // The one recorded line carries the typed topic, the signed-in pin "pin" and a 120 min
        // duration.
        assertEquals("0 Design review -> pin 120 min", sent.get(0));
        assertTrue(sent.size() == 1 && ValtaVoSDKHelper.getInstance().isMeeting());
        assertEquals("Design review", text("zm_meeting_topic"));
        // The status text only reaches the in-meeting value after the connection settles, so it is
        // polled rather than asserted at once.
        settleUntil(app, () -> text("zm_meeting_status").equals("MEETING_STATUS_INMEETING"));
        // the video toggle turns the camera on; the microphone stayed off
        assertTrue(ConfMgr.getInstance().getMyself().getVideoStatusObj().getIsSending());
        assertEquals(2, ConfMgr.getInstance().getMyself().getAudioStatusObj().getAudiotype());
        // The conference number is kept so the rejoin from the home list can be checked to land in
        // the same conference.
        long number = ConfMgr.getInstance().getConfContext().getConfNumber();

        app.click("zm_btn_leave");
        settleUntil(app, () -> app.current() instanceof ServiceTradeHomeActivity);
        assertFalse(ValtaVoSDKHelper.getInstance().isMeeting());
        assertEquals(MeetingStatus.MEETING_STATUS_IDLE, MeetingConfig.getInstance().getMeetingService().getMeetingStatus());
        // The home list of scheduled meetings fills after the return from the meeting, so the test
        // waits until it holds exactly one row.
        settleUntil(app, () -> ((android.widget.LinearLayout) app.view("cu_home_meetings")).getChildCount() == 1);
        // the scheduled meeting is listed; tapping it joins again (the status went back to idle)
        ((android.widget.LinearLayout) app.view("cu_home_meetings")).getChildAt(0).performClick();
        settleUntil(app, () -> app.current() instanceof JoinByURLActivity && ConfMgr.getInstance().isConfConnected());
        assertEquals(number, ConfMgr.getInstance().getConfContext().getConfNumber());
        // Leaves again so the test does not end inside a meeting.
        app.click("zm_btn_leave");
    }

    @Test
    public void joinByNumberAndByVanityIdThenParticipantsAndQA() {
        openHome();
        // Number 558686 is the meeting whose topic the next assert expects to be "Demo team
        // meeting".
        app.click("cu_home_join").type("cu_join_number", "558686").click("cu_join_btn");
        settleUntil(app, () -> app.current() instanceof JoinByURLActivity && ConfMgr.getInstance().isConfConnected());
        assertEquals("Demo team meeting", text("zm_meeting_topic"));
        app.click("zm_btn_participants");
        assertTrue(app.current() instanceof PListActivity);
        // The page dump is passed as the failure message, so a failing check prints what the
        // participant list showed; the list must include a "name" entry and the "(me)" marker.
        assertTrue(app.dump(), app.dump().contains("\"name\"") && app.dump().contains("\"(me)\""));
        // back() returns to the meeting page first, so the Q&A button is tapped there.
        app.back().click("zm_btn_qa");
        // Q&A is a webinar's: this meeting is not one
        assertTrue(app.current() instanceof JoinByURLActivity);
        app.click("zm_btn_leave");

        settleUntil(app, () -> app.current() instanceof ServiceTradeHomeActivity);
        // A text id is typed into the number field instead of digits; this meeting opens Q&A in
        // SimpleInMeetingActivity with its own title.
        app.click("cu_home_join").type("cu_join_number", "product-webinar").click("cu_join_btn");
        settleUntil(app, () -> app.current() instanceof JoinByURLActivity && ConfMgr.getInstance().isConfConnected());
        app.click("zm_btn_qa");
        assertTrue(app.current() instanceof SimpleInMeetingActivity);
        assertTrue(app.dump(), app.dump().contains("\"Q&A: Product webinar\""));
        app.back().click("zm_btn_leave");
    }

    @Test
    public void homeOpensOnceTheSdkIsInitialized() throws Exception {
        // The SDK is uninitialized before the home page is requested, so the wait below passes
        // only if the request still leads to the home page once initialization has run.
        MeetingTestSupport.uninitialize();
        app.start(JoinMeetingActivity.class, new Intent(RuntimeEnvironment.getApplication(), JoinMeetingActivity.class));
        PageEventCenter.getNetInstance().startMeetingHomePage(app.current(), "pin", "name", "en");
        settleUntil(app, () -> app.current() instanceof ServiceTradeHomeActivity);
    }

    @Test
    public void instantMeetingMakesMeHost() throws Exception {
        openHome();
        // instantMeeting returns 0 on this path; the meeting is then titled from the pin as "pin's
        // meeting", and the user is its host.
        assertEquals(0, ValtaVoSDKHelper.getInstance().instantMeeting(app.current()));
        settleUntil(app, () -> app.current() instanceof JoinByURLActivity && ConfMgr.getInstance().isConfConnected());
        assertEquals("pin's meeting", text("zm_meeting_topic"));
        assertTrue(ConfMgr.getInstance().getMyself().isHost());
        app.click("zm_btn_leave");
    }

    @Test
    public void callStartsMyMeetingAndInvitesTheCallee() {
        openHome();
        // Going back from the home page shows TestMain, whose caller_event button starts the call.
        app.back();
        List<ChatMessage> sent = new ArrayList<>();
        // Each outgoing message's JSON is parsed into a ChatMessage, so the fields of the call
        // invitation can be checked one by one.
        PageEventCenter.getNetInstance().registerMessageListener((to, json, text, needCallback) -> sent.add(JsonUtil.fromJson(json, ChatMessage.class)));
        app.click("caller_event");
        // Waits for both the meeting page and at least one message; the next assert then demands
        // exactly one.
        settleUntil(app, () -> app.current() instanceof JoinByURLActivity && !sent.isEmpty());
        assertEquals(1, sent.size());
        assertTrue(ConfMgr.getInstance().getMyself().isHost());
        ChatMessage call = sent.get(0);
        // The fields are joined with spaces: session type 0, session state 0, the topic, the
        // sender's pin, then the first callee's pin "demo".
        assertEquals("0 0 pin's meeting pin -> demo", call.getSessionType() + " " + call.getSessionState() + " "
                + call.getMeetingTopic() + " " + call.getFromUser().getPin() + " -> " + call.getToUsers().get(0).getPin());
        // The invitation carries the connected conference number as a decimal string.
        assertEquals(String.valueOf(ConfMgr.getInstance().getConfContext().getConfNumber()), call.getMeetingNumber());
        // Going back from the meeting shows CallerActivity; hanging up there ends the meeting and
        // returns to TestMain.
        app.back();
        assertTrue(app.current() instanceof CallerActivity);
        app.click("cu_call_hang_up");
        settleUntil(app, () -> !ValtaVoSDKHelper.getInstance().isMeeting());
        assertTrue(app.current() instanceof TestMain);
    }

    @Test
    public void joinUnknownMeetingFails() {
        openHome();
        // "123" is not a known meeting number, so the join falls back to the home page with no
        // connection and no meeting.
        app.click("cu_home_join").type("cu_join_number", "123").click("cu_join_btn");
        settleUntil(app, () -> app.current() instanceof ServiceTradeHomeActivity);
        assertFalse(ConfMgr.getInstance().isConfConnected());
        assertFalse(ValtaVoSDKHelper.getInstance().isMeeting());
    }

    @Test
    public void testMainButtons() {
        openHome();
        app.back();
        assertTrue(app.current() instanceof TestMain);
        // msg_event switches the helper's user to testuser122 and sets two invitees, which the
        // next lines check.
        app.click("msg_event");
        settleUntil(app, () -> ValtaVoSDKHelper.getInstance().getPersonnelBean().getPin().equals("testuser122"));
        List<PersonnelBean> invitees = ValtaVoSDKHelper.getInstance().getToPersonnels();
        assertEquals(2, invitees.size());

        app.click("single_event");
        assertTrue(app.current() instanceof SingleInvitationActivity);
        assertTrue(app.dump().contains("\"王五\""));
        app.click("cu_hang_up_btn");
        // The main looper is idled for 2 s after hanging up, so delayed work from the invitation
        // page runs before the next click.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        app.settle().click("create_event");
        assertTrue(app.current() instanceof CreateMeetingActivity);
        app.back().click("group_event");
        // A 3 s idle runs the delayed steps of group_event, and settleUntil then waits for the
        // group invitation page.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        settleUntil(app, () -> app.current() instanceof GroupInvitationActivity);
    }
}
