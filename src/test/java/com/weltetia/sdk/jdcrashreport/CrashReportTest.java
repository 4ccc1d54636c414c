/*
 * Logs an exception through LogUtil2.logError and waits until CrashReporter holds it in
 * pendingQueue. It then runs the reporter's FlushTask directly and checks that the server logged
 * the crash by its class name and that the queue is empty afterwards.
 */
package com.weltetia.sdk.jdcrashreport;

import static org.junit.Assert.assertTrue;

import com.quanorio.csa.AppDriver;
import com.selroza.risk.util.log.LogUtil2;
import com.weltetia.sdk.jdcrashreport.crash.exception.CrashReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;

import stub.server.IdentityRoutes;

/** A caught exception is queued and goes out with the next batch. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    @Test
    public void caughtExceptionIsSentInTheNextBatch() throws Exception {
        AppDriver.startServer();
        LogUtil2.logError(new IllegalStateException("camera busy"));
        CrashReporter reporter = CrashReporter.getInstance();
        // Waits up to 50 rounds of 20 ms, because the error may reach the queue after logError
        // returns. A flush on an empty queue would send nothing.
        for (int i = 0; i < 50 && reporter.pendingQueue.isEmpty(); i++) {
            Thread.sleep(20);
        }
        // the batch timer's task, run now instead of after the interval
        Constructor<CrashReporter.FlushTask> flush = CrashReporter.FlushTask.class.getDeclaredConstructor(CrashReporter.class);
        flush.setAccessible(true);
        flush.newInstance(reporter).run();
        assertTrue(IdentityRoutes.LOG.toString(), IdentityRoutes.LOG.contains("crash:java.lang.IllegalStateException"));
        assertTrue(reporter.pendingQueue.isEmpty());
    }
}
