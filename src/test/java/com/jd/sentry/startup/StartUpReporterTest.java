/*
 * Clears the reporter singleton and StartUpTrace's launch page through reflection, so this run
 * starts like a new process. It then creates MainActivity, moves the looper 400 ms on and resumes
 * the page. That first resume must produce exactly two start-up rows carrying the 400 ms: the
 * reporter's row with launchPage and the trace's row with traceName. Both rows must share one
 * sessionId. A second page set up later must add no rows.
 */
package com.jd.sentry.startup;

import static com.jd.sentry.Reports.await;
import static com.jd.sentry.Reports.field;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.jd.sentry.performance.activity.core.trace.StartUpTrace;
import com.quanorio.csa.AppDriver;
import com.quanorio.csa.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartUpReporterTest {

    /**
     * Sets a static field, which may be private, to null through reflection.
     */
    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** The first page's resume ends the start-up: one report per process, the collector's row and the page's trace. */
    @Test
    public void firstResumeSendsTheStartUpReportOnce() throws Exception {
        // a fresh process: the tests before this one ran in the same JVM
        clearStatic(StartUpReporter.class, "instance");
        clearStatic(StartUpTrace.class, "launchPage");
        AppDriver.startServer();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).create();
        // The 400 ms between create and resume is the start-up time that each row must report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        first.start().resume();

        // The two rows name the time differently, startUpTime and duration, so either one matches;
        // the reporter's row is expected first and the trace's second.
        List<JsonObject> rows = await("startup", "startUpData", row -> "400".equals(field(row, "startUpTime"))
                || "400".equals(field(row, "duration")));
        assertEquals(2, rows.size());
        assertEquals(MainActivity.class.getName(), field(rows.get(0), "launchPage"));
        assertEquals(MainActivity.class.getName(), field(rows.get(1), "traceName"));
        assertEquals(field(rows.get(0), "sessionId"), field(rows.get(1), "sessionId"));

        // Counts every row now, then sets up another page; the count must stay the same.
        int sent = await("startup", "startUpData", row -> true).size();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits so that a late second report would have arrived.
        Thread.sleep(300);
        assertEquals(sent, await("startup", "startUpData", row -> true).size());
    }
}
