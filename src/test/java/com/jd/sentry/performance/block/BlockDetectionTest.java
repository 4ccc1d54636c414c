/*
 * Feeds the main looper's installed Printer the ">>>>> Dispatching" and "<<<<< Finished" lines
 * that Looper.loop writes around each message, so the block monitor times two messages run by
 * hand: one of 300 ms and one of 1400 ms. The slow message's report must fall inside the recorded
 * wall-clock window, carry a stack holding slowDrawing, and be marked as an app block on
 * MainActivity. No report may start in the quick message's time. The cache is flushed explicitly
 * before await reads the reports.
 */
package com.jd.sentry.performance.block;

import static com.jd.sentry.Reports.await;
import static com.jd.sentry.Reports.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.util.Printer;

import com.google.gson.JsonObject;
import com.jd.sentry.performance.block.cache.BlockCacheMemory;
import com.jd.sentry.performance.block.core.BlockManager;
import com.quanorio.csa.AppDriver;
import com.quanorio.csa.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BlockDetectionTest {

    /** Runs one main-looper message the way Looper.loop does: logged before and after dispatch. */
    private static void dispatch(Printer looperLog, Runnable message) {
        Handler handler = new Handler(Looper.getMainLooper());
        looperLog.println(">>>>> Dispatching to " + handler + " " + message + ": 0");
        message.run();
        looperLog.println("<<<<< Finished to " + handler + " " + message);
    }

    /**
     * Sleeps 1400 ms inside the dispatch, over the 1 s threshold, so the stack taken during the
     * block holds this method's name.
     */
    private static void slowDrawing() {
        try {
            Thread.sleep(1400);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A main-thread message over the 1 s threshold is reported with the stack it was caught in; a quick one is not. */
    @Test
    public void slowMainThreadMessageIsReportedWithItsStack() throws Exception {
        AppDriver.startServer();
        new AppDriver().start(MainActivity.class, new android.content.Intent());
        // Reads Looper's private mLogging field to get the Printer in use and checks that it is
        // the block manager's, so the lines written below reach the monitor.
        Field logging = Looper.class.getDeclaredField("mLogging");
        logging.setAccessible(true);
        Printer looperLog = (Printer) logging.get(Looper.getMainLooper());
        assertSame(BlockManager.getInstance().looperPrinter, looperLog);

        // window[0] and window[1] bracket the slow dispatch in wall-clock time; its report must
        // start and end inside them.
        final long[] window = new long[2];
        dispatch(looperLog, () -> {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        window[0] = System.currentTimeMillis();
        dispatch(looperLog, BlockDetectionTest::slowDrawing);
        window[1] = System.currentTimeMillis();
        Thread.sleep(200); // the report is put together on the writer thread
        BlockCacheMemory.flush(BlockManager.getInstance().cache);

        List<JsonObject> rows = await("block", "blockData", row -> Long.parseLong(field(row, "startTime")) >= window[0]
                && Long.parseLong(field(row, "endTime")) <= window[1]);
        assertTrue(rows.size() >= 1);
        JsonObject row = rows.get(0);
        assertTrue(field(row, "stack"), field(row, "stack").contains("slowDrawing"));
        assertTrue(field(row, "appFrame").endsWith("BlockDetectionTest.slowDrawing"));
        assertEquals("true", field(row, "appBlock"));
        assertEquals(MainActivity.class.getName(), field(row, "pageName"));
        assertTrue(Long.parseLong(field(row, "duration")) >= 1400);
        // Checks every report, not only the matches: the quick message ran just before window[0],
        // so with window[0] = 10000, a start from 9600 to 9999 counts as the quick message having
        // been reported.
        for (JsonObject any : await("block", "blockData", r -> true)) {
            long start = Long.parseLong(field(any, "startTime"));
            assertTrue("the quick message was reported", start < window[0] - 400 || start >= window[0]);
        }
    }
}
