package com.jd.sentry.performance.block.core;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Printer;

import com.jd.sentry.Sentry;

import java.lang.reflect.Field;

/**
 * Receives the Looper's logging lines. Each message gives one line before dispatch and one after,
 * and this class pairs them to time the message.
 */
public class LooperPrinter implements Printer {

    public final long creationTime;
    public long threshold = 1000L;
    public long messageStartTime = 0L;
    public long messageStartCpuTime = 0L;
    public BlockListener listener = null;
    public boolean dispatching = false;
    public Printer originalPrinter = null;

    public LooperPrinter(BlockListener listener, long creationTime) {
        this.listener = listener;
        this.creationTime = creationTime;
        // Captures the printer the main looper had at construction so its output keeps flowing. It
        // is null if none was set or the reflection failed.
        this.originalPrinter = getLoggingPrinter();
    }

    public static BlockListener listenerOf(LooperPrinter printer) {
        return printer.listener;
    }

    private boolean isBlocked(long endTime) {
        // The test is strictly greater than. With a threshold of 1000 ms, a message from 0 to 1000
        // is not a block and 0 to 1001 is. Times are wall-clock milliseconds.
        return Sentry.getSentryConfig().isEnableBlockDetect() && endTime - messageStartTime > Sentry.getSentryConfig().getBlockContext().getBlockThreshold();
    }

    private void startMonitors() {
        if (Sentry.getSentryConfig().isEnableBlockDetect()) {
            if (BlockManager.getInstance().threadMonitor != null)
                BlockManager.getInstance().threadMonitor.start();
            if (BlockManager.getInstance().statsCollector != null)
                BlockManager.getInstance().statsCollector.start();
        }

    }

    private void reportBlock(final long endTime) {
        // Copied into finals before posting because the next message on the main thread overwrites
        // these fields.
        final long startTime = messageStartTime;
        final long startThreadTime = messageStartCpuTime;
        final long endThreadTime = SystemClock.currentThreadTimeMillis();
        ThreadHandlers.getWriterHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    listenerOf(LooperPrinter.this).onBlock(startTime, endTime, startThreadTime, endThreadTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stops even when detection is disabled, so monitors started before the config changed are not
     * left running.
     */
    private void stopMonitors() {
        if (BlockManager.getInstance().threadMonitor != null)
            BlockManager.getInstance().threadMonitor.stop();
        if (BlockManager.getInstance().statsCollector != null)
            BlockManager.getInstance().statsCollector.stop();
    }

    public Printer getLoggingPrinter() {
        Printer loggingPrinter = null;
        try {
            Field field = Looper.class.getDeclaredField("mLogging");
            field.setAccessible(true);

            loggingPrinter = (Printer) field.get(Looper.getMainLooper());
            if (loggingPrinter != null) {
                return loggingPrinter;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loggingPrinter;
    }

    /**
     * <p>Events from message queue will call this method at the begin of the message's invoke, and call this
     * method too at the end of it.</p>
     *
     * A good example:
     * <pre>
     *     >>>>> Dispatching to Handler (android.os.Handler) {62d43f38} android.view.Choreographer$FrameHandler@62d43f38: 1
     *     <<<<< Finished to Handler (android.os.Handler) {62d43f38} android.view.Choreographer$FrameHandler@62d43f38
     * </pre>
     *
     * @see     android.util.Printer#println(String)
     * @see     android.os.Looper#loop()
     * @param   s  Event message description ,like ">>>>> Dispatching to Handler..."
     */
    @Override
    public void println(String s) {
        // Forwarded first so chained logging sees every line.
        if (originalPrinter != null) {
            originalPrinter.println(s);
        }

        // Relies on start and end lines strictly alternating. A missed line would swap the meaning
        // of every later pair.
        if (!dispatching) {
            dispatching = true;
            long msgStartTime = System.currentTimeMillis();
            messageStartTime = msgStartTime;
            // Thread CPU time. It is passed along with the end value so CPU time can be compared
            // with wall time.
            messageStartCpuTime = SystemClock.currentThreadTimeMillis();
            startMonitors();
        } else {
            dispatching = false;
            long endTime = System.currentTimeMillis();
            if (isBlocked(endTime)) {
                reportBlock(endTime);
            }
            stopMonitors();
        }
    }

    public interface BlockListener {

        /**
         * <p>if block detect,call this method.</p>
         *
         * @param startTime      Block started time.
         * @param endTime        Block finished time.
         * @param startThreadTime    Block started cpu execute time.
         * @param endThreadTime  Block finished cpu execute time. 
         */
        public void onBlock(long startTime, long endTime, long startThreadTime, long endThreadTime);
    }

}
