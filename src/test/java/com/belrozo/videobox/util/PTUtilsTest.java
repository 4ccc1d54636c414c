/*
 * Robolectric tests of PTUtils and the home and join pages. Meetings are scheduled through PTApp's
 * meeting helper so the home page's "starting soon" list can be checked and joined.
 * getNextRecurrenceTime is traced on built repeating meetings, and getJoinErrorMessage on error
 * codes and counts. The join page is tested for its privacy link and for a full meeting link typed
 * as the number. Each test first signs in as pat/Pat.
 */
package com.belrozo.videobox.util;

import static cn.valtavo.MeetingTestSupport.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrozo.videobox.JoinByURLActivity;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.view.ScheduledMeetingItem;
import com.quanorio.csa.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.TimeZone;

import conf.meeting.util.InMeetingSupport;
import cn.valtavo.ui.activity.ServiceTradeHomeActivity;

@RunWith(RobolectricTestRunner.class)
public class PTUtilsTest {
    /**
     * Both are in milliseconds: MINUTE is 60,000 and DAY is 24 × 60 × 60,000 = 86,400,000.
     */
    private static final long MINUTE = 60_000L, DAY = 24 * 60 * MINUTE;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        InMeetingSupport.signedIn("pat", "Pat");
    }

    /**
     * The proto takes the start in seconds, so startMillis is divided by 1000; each meeting lasts
     * 30 and is scheduled in the default time zone.
     */
    private static void schedule(String topic, long startMillis) {
        PTApp.getInstance().getMeetingHelper().scheduleMeeting(MeetingInfoProtos.MeetingInfoProto.newBuilder().setTopic(topic)
                .setStartTime(startMillis / 1000).setDuration(30).build(), TimeZone.getDefault().getID(), null);
    }

    @Test
    public void homeListsMeetingsStartingSoonAndJoinsOne() {
        long now = System.currentTimeMillis();
        // Only the meeting 5 minutes ahead is expected in cu_home_soon; the one 40 minutes ahead
        // stays out, so the list settles at one row.
        schedule("Stand-up", now + 5 * MINUTE);
        schedule("Retro", now + 40 * MINUTE);
        InMeetingSupport.home(app);
        settleUntil(app, () -> ((LinearLayout) app.view("cu_home_soon")).getChildCount() == 1);
        String soon = ((TextView) ((LinearLayout) app.view("cu_home_soon")).getChildAt(0)).getText().toString();
        // startsWith is used because the row's text goes on after "Stand-up, " with a part this
        // test does not pin down.
        assertTrue(soon, soon.startsWith("Starting soon: Stand-up, "));
        ((LinearLayout) app.view("cu_home_soon")).getChildAt(0).performClick();
        settleUntil(app, () -> app.current() instanceof JoinByURLActivity && ConfMgr.getInstance().isConfConnected());
        assertEquals("Stand-up", ConfMgr.getInstance().getMeetingTopic());
    }

    /**
     * Builds a REPEAT-type item with the given repeat type; the start is stored in whole seconds.
     */
    private static ScheduledMeetingItem repeating(int repeatType, long start) {
        return ScheduledMeetingItem.fromMeetingInfo(MeetingInfoProtos.MeetingInfoProto.newBuilder().setTopic("r")
                .setType(MeetingInfoProtos.MeetingInfoProto.MeetingType.REPEAT).setRepeatType(repeatType).setStartTime(start / 1000).build());
    }

    @Test
    public void nextOccurrenceOfRecurringMeetings() {
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.MARCH, 2, 9, 30, 0);
        // Milliseconds are zeroed so the start survives the seconds conversion in repeating()
        // exactly.
        c.set(Calendar.MILLISECOND, 0);
        long start = c.getTimeInMillis();
        // The reference time is ten days and two hours after the start.
        long tenDaysLater = start + 10 * DAY + 2 * 60 * MINUTE;
        // With type 1 the result is start + 10 days, the occurrence on the reference's day,
        // although its time of day is two hours before the reference.
        assertEquals(start + 10 * DAY, PTUtils.getNextRecurrenceTime(tenDaysLater, repeating(1, start)));
        assertEquals(start + 14 * DAY, PTUtils.getNextRecurrenceTime(tenDaysLater, repeating(2, start)));
        // Types 2 and 3 both give start + 14 days from the same reference; from start + 15 days,
        // type 3 gives start + 28 days.
        assertEquals(start + 14 * DAY, PTUtils.getNextRecurrenceTime(tenDaysLater, repeating(3, start)));
        assertEquals(start + 28 * DAY, PTUtils.getNextRecurrenceTime(start + 15 * DAY, repeating(3, start)));
        c.add(Calendar.MONTH, 2);
        // For type 4 the expected value comes from Calendar.add of two months, so the result
        // follows calendar month lengths rather than a fixed day count.
        assertEquals(c.getTimeInMillis(), PTUtils.getNextRecurrenceTime(start + 61 * DAY, repeating(4, start)));
        // a start still ahead is kept as it is
        assertEquals(start, PTUtils.getNextRecurrenceTime(start - DAY, repeating(2, start)));
    }

    @Test
    public void joinErrorTexts() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // The count argument changes the text: code 9 with 50 names the limit, code 9 with 0 falls
        // back to the generic text with the code, 5003 gives the connection text, and code 2 gives
        // an empty string.
        assertEquals("The meeting is full (50 participants).", PTUtils.getJoinErrorMessage(res, 9, 50));
        assertEquals("The meeting could not be joined (error 9).", PTUtils.getJoinErrorMessage(res, 9, 0));
        assertEquals("Unable to connect (5003).", PTUtils.getJoinErrorMessage(res, 5003, 0));
        assertEquals("", PTUtils.getJoinErrorMessage(res, 2, 0));
        // the join page shows the engine's failure as its text
        InMeetingSupport.home(app);
        app.click("cu_home_join").type("cu_join_number", "123").click("cu_join_btn");
        settleUntil(app, () -> app.current() instanceof ServiceTradeHomeActivity);
        // The join of an unknown number ends back on the home page, and the reason appears only as
        // the latest toast.
        assertEquals("This meeting number does not exist.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void joinPageTakesLinksOfTheOtherServiceAndShowsThePolicies() {
        InMeetingSupport.home(app);
        app.click("cu_home_join");
        Spanned policy = (Spanned) ((TextView) app.view("cu_join_privacy")).getText();
        // The privacy text is a Spanned, and the first ClickableSpan's onClick is called directly,
        // as a tap on that link would call it.
        ClickableSpan[] links = policy.getSpans(0, policy.length(), ClickableSpan.class);
        links[0].onClick(app.view("cu_join_privacy"));
        app.settle();
        // The opened page receives the web domain plus "/privacy" in its "url" extra.
        assertEquals(DomainUtil.getWebDomain() + "/privacy", app.current().getIntent().getStringExtra("url"));
        app.back();

        // A full meeting link is typed into the number field, and the join reaches conference
        // 558686, the "Demo team meeting".
        app.type("cu_join_number", "https://meet.conference.example.cn/j/558686").click("cu_join_btn");
        settleUntil(app, () -> app.current() instanceof JoinByURLActivity && ConfMgr.getInstance().isConfConnected());
        assertEquals(1, PTApp.getInstance().getVendor());
        assertEquals("Demo team meeting", ConfMgr.getInstance().getMeetingTopic());
    }
}
