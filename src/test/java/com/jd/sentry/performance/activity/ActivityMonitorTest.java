/*
 * Drives MainActivity through Robolectric's lifecycle controller while moving the main looper's
 * clock on, then waits for the monitor's "activity" reports and checks the launch and stay times
 * in them. The first visit starts from create, so its launch runs from create to resume. The
 * second visit starts from restart, so its launch is 0 and only the stay is measured. The
 * monitor's sessions are cleared first, so visits from earlier tests in the same JVM do not mix
 * in.
 */
package com.jd.sentry.performance.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.jd.sentry.performance.activity.core.ActivityMonitor;
import com.quanorio.csa.AppDriver;
import com.quanorio.csa.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import static com.jd.sentry.Reports.await;
import static com.jd.sentry.Reports.field;

@RunWith(RobolectricTestRunner.class)
public class ActivityMonitorTest {

    /**
     * Moves the paused main looper's clock on by ms and runs any messages that come due; the test
     * expects exactly 300 and 700 back, so the reported times follow this clock.
     */
    private static void waitFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Each stop of the launcher reports its visit: launch (create to resume) only for a created page. */
    @Test
    public void pageTimingsAreReportedAtEachStop() throws Exception {
        AppDriver.startServer();
        ActivityMonitor.getInstance().getSessions().clear();
        ActivityController<MainActivity> page = Robolectric.buildActivity(MainActivity.class).create();
        waitFor(300);
        page.start().resume();
        waitFor(700);
        page.pause().stop();

        // Filters on pageName because other pages may also be reported; await returns every row
        // that matches.
        List<JsonObject> rows = await("activity", "pageData", row -> MainActivity.class.getName().equals(field(row, "pageName")));
        assertEquals(1, rows.size());
        assertEquals("common", field(rows.get(0), "metrics"));
        assertEquals("300", field(rows.get(0), "launch"));
        assertEquals("700", field(rows.get(0), "stay"));
        // The first row stays in the report, so the second visit's row is told apart by its
        // different sessionId.
        String firstSession = field(rows.get(0), "sessionId");

        page.restart().resume();
        waitFor(200);
        page.pause().stop();
        rows = await("activity", "pageData", row -> MainActivity.class.getName().equals(field(row, "pageName"))
                && !firstSession.equals(field(row, "sessionId")));
        assertEquals(1, rows.size());
        // Restart skips onCreate, so no create-to-resume interval is counted and launch is
        // reported as 0.
        assertEquals("0", field(rows.get(0), "launch"));
        assertEquals("200", field(rows.get(0), "stay"));
    }
}
