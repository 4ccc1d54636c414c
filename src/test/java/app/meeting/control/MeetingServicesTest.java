/*
 * Drives the meeting services: scheduling, listing, editing and deleting a meeting along with
 * their result callbacks, and the errors scheduling returns for bad input or when signed out. It
 * also covers host commands inside a joined meeting with the listener events they cause, and
 * leaving a meeting on app event 58. Results arrive through listeners that append text to a
 * synchronized list, which waitFor polls. MeetingTestSupport.reset runs before each test, and each
 * test signs in itself before using the services.
 */
package app.meeting.control;

import static cn.valtavo.MeetingTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import cn.valtavo.MeetingTestSupport;
import cn.valtavo.handler.sdkhelper.ValtaVoSDKHelper;
import us.zoom.sdk.InMeetingServiceListener;
import us.zoom.sdk.MeetingItem;
import us.zoom.sdk.MeetingItemImpl;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.PreMeetingService.ScheduleOrEditMeetingError;

@RunWith(RobolectricTestRunner.class)
public class MeetingServicesTest {
    /**
     * Synchronized so listener callbacks can append while the test thread reads the list in
     * waitFor.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        MeetingTestSupport.reset();
    }

    private PreMeetingServiceImpl preMeeting() {
        // Fetched anew from the MeetingConfig singleton on each call.
        return MeetingConfig.getInstance().getPreMeetingService();
    }

    private MeetingItem newItem(String topic, int minutes) {
        // Every item starts now, in the default time zone, so only topic and length vary between
        // tests. A length of zero is used below as an invalid item.
        MeetingItem item = preMeeting().g();
        item.setMeetingTopic(topic);
        item.setStartTime(System.currentTimeMillis());
        item.setDurationInMinutes(minutes);
        item.setTimeZoneId(TimeZone.getDefault().getID());
        return item;
    }

    @Test
    public void scheduleGetListEditDelete() throws Exception {
        MeetingTestSupport.signIn("planner", "Pat");
        // Each callback appends a short line of text. The schedule line reads "scheduled <result>
        // <number>", which is split below to get the number.
        preMeeting().a(new MeetingScheduleListener() {
            @Override public void onListMeeting(int result, List<Long> numbers) { events.add("list " + numbers); }
            @Override public void onScheduleMeeting(int result, long number) { events.add("scheduled " + result + " " + number); }
            @Override public void onUpdateMeeting(int result, long number) { events.add("updated " + result); }
            @Override public void onDeleteMeeting(int result) { events.add("deleted " + result); }
        });
        MeetingItem budget = newItem("Budget", 45);
        DialinCountryInfo dialin = new DialinCountryInfo();
        dialin.setSelectedCountries(List.of("US"));
        dialin.setIncludedTollfree(true);
        budget.setAvailableDialinCountry(dialin);
        assertEquals(ScheduleOrEditMeetingError.SUCCESS, preMeeting().a(budget));
        waitFor(() -> events.stream().anyMatch(e -> e.startsWith("scheduled 0")));
        // Splitting, for example, "scheduled 0 8123" on spaces puts the number at index 2. The
        // first event must be the schedule result, because nothing else was requested before it.
        long number = Long.parseLong(events.get(0).split(" ")[2]);
        assertEquals("Budget", preMeeting().f(number).getMeetingTopic());
        assertEquals(45, preMeeting().f(number).getDurationInMinutes());
        // the dial-in settings read back as scheduled
        assertTrue(preMeeting().f(number).getAvailableDialinCountry().isIncludedTollfree());

        // The listing call returns at once. Its callback later reports a list holding only the new
        // number.
        assertEquals(MobileRTCSDKError.SDKERR_SUCCESS, preMeeting().e());
        waitFor(() -> events.contains("list [" + number + "]"));

        MeetingItemImpl edited = (MeetingItemImpl) preMeeting().f(number);
        edited.setMeetingTopic("Budget 2");
        edited.setSpecifiedDomains(List.of("example.com", "example.org"));
        assertEquals(ScheduleOrEditMeetingError.SUCCESS, preMeeting().b(edited));
        waitFor(() -> events.contains("updated 0"));
        assertEquals("Budget 2", preMeeting().f(number).getMeetingTopic());
        // The stored domains come back joined with ";", so the two-element list reads as one
        // string.
        assertEquals("example.com;example.org", PTApp.getInstance().getMeetingHelper().getMeetingItemByNumber(number).getSpecifiedDomains());
        // the edit keeps toll-free dial-in on
        assertTrue(PTApp.getInstance().getMeetingHelper().getMeetingItemByNumber(number).getAvailableDialinCountry().getIncludedTollfree());

        // Once "deleted 0" arrives, the number no longer yields an item.
        assertEquals(MobileRTCSDKError.SDKERR_SUCCESS, preMeeting().q(number));
        waitFor(() -> events.contains("deleted 0"));
        assertNull(preMeeting().f(number));
    }

    @Test
    public void scheduleErrors() throws Exception {
        MeetingTestSupport.signIn("planner", "Pat");
        // Each bad field gets its own error: an empty topic, zero minutes, and a domain containing
        // spaces. A fresh item that was never scheduled returns INVALID_PARAMETER from b.
        assertEquals(ScheduleOrEditMeetingError.INVAILD_MEETING_TOPIC, preMeeting().a(newItem("", 30)));
        assertEquals(ScheduleOrEditMeetingError.OTHER_ERROR, preMeeting().a(newItem("No time", 0)));
        MeetingItemImpl otherDomain = (MeetingItemImpl) newItem("Domains", 30);
        otherDomain.setSpecifiedDomains(List.of("not a domain"));
        assertEquals(ScheduleOrEditMeetingError.INVAILD_SPECIFIED_DOMAINS, preMeeting().a(otherDomain));
        assertEquals(ScheduleOrEditMeetingError.INVALID_PARAMETER, preMeeting().b(newItem("Made here", 30)));

        // Logging out completes later, so the test waits for the logged-in flag to drop before
        // expecting WRONG_USAGE_ERROR.
        ValtaVoSDKHelper.getInstance().logout();
        waitFor(() -> !MeetingConfig.getInstance().isLoggedIn());
        assertEquals(ScheduleOrEditMeetingError.WRONG_USAGE_ERROR, preMeeting().a(newItem("Signed out", 30)));
        // This callback fires before the call returns: by the next line the list already holds one
        // entry with an empty result text and the code 2.
        ValtaVoSDKHelper.getInstance().scheduleMeeting(RuntimeEnvironment.getApplication(), "planner", 30, "", "Signed out", "",
                (result, id) -> events.add("result '" + result + "' " + id));
        assertEquals(List.of("result '' 2"), events);
    }

    @Test
    public void hostCommandsAndTheirEvents() throws Exception {
        MeetingTestSupport.signIn("testID", "Tom");
        InMeetingService inMeeting = MeetingConfig.getInstance().getInMeetingService();
        // joined with no in-meeting listener: the meeting-end notices find none and pass
        assertTrue(ConfMgr.getInstance().joinConf(558686, null, "Tom", "", false, true, false));
        // The listener is added only after the status reaches in-meeting.
        waitFor(() -> MeetingConfig.getInstance().getMeetingService().getMeetingStatus() == us.zoom.sdk.MeetingStatus.MEETING_STATUS_INMEETING);
        inMeeting.addListener2(new InMeetingServiceListener() {
            @Override public void e(List<Long> users) { events.add("joined " + users); }
            @Override public void b(List<Long> users) { events.add("left " + users); }
            @Override public void b(long userId) { events.add("cohost " + userId); }
            @Override public void a(long userId, boolean raised) { events.add("hand " + userId + " " + raised); }
        });
        // Both ids are kept so the event text can be matched exactly.
        long me = inMeeting.getMyNodeId();
        long ann = ConfMgr.getInstance().onRemoteUserJoined("Ann");
        waitFor(() -> events.contains("joined [" + ann + "]"));
        // Two attendees: this user and the one remote user.
        assertEquals(2, inMeeting.getAttendeeCount());
        assertTrue(inMeeting.isHost());
        assertEquals("Demo team meeting", inMeeting.getMeetingTopic());

        assertEquals(MobileRTCSDKError.SDKERR_SUCCESS, inMeeting.makeCoHost(ann));
        assertEquals(MobileRTCSDKError.SDKERR_SUCCESS, inMeeting.raiseHand());
        waitFor(() -> events.contains("cohost " + ann) && events.contains("hand " + me + " true"));
        Thread.sleep(550);
        // lowering my hand lowers it (command 37) and leaves me in the meeting
        assertEquals(MobileRTCSDKError.SDKERR_SUCCESS, inMeeting.lowerHand());
        waitFor(() -> events.contains("hand " + me + " false"));
        assertEquals(2, inMeeting.getAttendeeCount());

        // Expelling oneself is refused with SDKERR_NO_PERMISSION. Expelling the remote user
        // succeeds and reports them as left.
        assertEquals(MobileRTCSDKError.SDKERR_NO_PERMISSION, inMeeting.expelUser(me));
        assertEquals(MobileRTCSDKError.SDKERR_SUCCESS, inMeeting.expelUser(ann));
        waitFor(() -> events.contains("left [" + ann + "]"));
        assertEquals(MobileRTCSDKError.SDKERR_SUCCESS, inMeeting.setMeetingLock(true));
        assertTrue(inMeeting.isConfLocked());

        // After leaving, the status returns to idle and the meeting reports no connection.
        inMeeting.leaveConference(true);
        waitFor(() -> MeetingConfig.getInstance().getMeetingService().getMeetingStatus() == us.zoom.sdk.MeetingStatus.MEETING_STATUS_IDLE);
        assertFalse(inMeeting.isMeetingConnected());
    }

    @Test
    public void appEvent58FailsAndLeavesTheMeeting() throws Exception {
        MeetingTestSupport.signIn("testID", "Tom");
        assertTrue(ConfMgr.getInstance().joinConf(558686, null, "Tom", "", false, true, false));
        waitFor(() -> MeetingConfig.getInstance().getMeetingService().getMeetingStatus() == us.zoom.sdk.MeetingStatus.MEETING_STATUS_INMEETING);
        // the app event 58 fails the meeting and leaves the conference, so a new join goes through
        PTUI.getInstance().sinkPTAppEvent(58, 5);
        // The conference is disconnected right after the event, with no wait, and joinConf then
        // accepts the same meeting number again.
        assertFalse(ConfMgr.getInstance().isConfConnected());
        assertTrue(ConfMgr.getInstance().joinConf(558686, null, "Tom", "", false, true, false));
    }
}
