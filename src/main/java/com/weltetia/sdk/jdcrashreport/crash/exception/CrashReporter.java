/*
 * Collects non-fatal exceptions in a bounded in-memory queue and uploads them in batches.
 * reportException hands each throwable and the calling thread to an ExceptionTask, which builds a
 * CrashInfo, merges optional callback data, encodes it to a string and offers it to pendingQueue.
 * The lazily created singleton schedules a FlushTask every reportInterval milliseconds. That task
 * decodes all queued entries, clears the queue, resets queueFull and passes the list to
 * CrashUploader. queueFull and lastReportTime are static and shared by all tasks.
 */
package com.weltetia.sdk.jdcrashreport.crash.exception;

import android.util.Log;

import com.weltetia.sdk.jdcrashreport.CrashHandleCallback;
import com.weltetia.sdk.jdcrashreport.utils.CrashScheduler;
import com.weltetia.sdk.jdcrashreport.utils.CrashUploader;
import com.weltetia.sdk.jdcrashreport.utils.CrashCodec;
import app.log.ReportConfig;
import com.weltetia.sdk.jdcrashreport.common.CrashInfo;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;

/**
 * 非 crash 的异常通过 {@link #reportException(Throwable)} 接口进行上报
 */
public class CrashReporter {

    public static volatile CrashReporter instance;

    /**
     * Set when the last offer was rejected because the queue was at capacity, and reset only by
     * FlushTask after a flush.
     */
    public static volatile boolean queueFull;
    // 30秒上报一次或5秒上报一次(debug 模式)
    public static final int reportInterval = ReportConfig.isDebug() ? 5 * 1000 : 30 * 1000;
    /**
     * Time in milliseconds when an ExceptionTask last ran outside the throttle window; starting at
     * 0 means the first report always opens a new window.
     */
    public static volatile long lastReportTime = 0;
    /**
     * Capacity comes from the config, and reportException returns before creating the instance
     * when that value is zero or negative.
     */
    public final BlockingQueue<String> pendingQueue = new LinkedBlockingQueue<>(ReportConfig.getConfig().queueCapacity);

    /**
     * 定时批量上报暂存的异常
     */
    public CrashReporter() {
        final FlushTask task = new FlushTask();
        // The first flush runs one interval after construction and then every interval, for
        // example every 30000 ms outside debug mode.
        CrashScheduler.schedule(task, reportInterval, reportInterval);
    }

    public static CrashReporter getInstance() {
        return obtainInstance();
    }

    /**
     * Creates the single instance on the first call, which also starts the periodic flush; later
     * calls return the same object.
     */
    public static synchronized CrashReporter obtainInstance() {
        if (instance == null) {
            synchronized (CrashReporter.class) {
                if (instance == null) {
                    instance = new CrashReporter();
                }
            }
        }
        return instance;
    }

    private synchronized boolean isQueueFull() {
        return queueFull;
    }

    private synchronized void offerCrash(CrashInfo crash) {
        final String serialize = CrashCodec.encode(crash.toString());
        // A rejected offer drops this crash and sets the flag that makes later tasks in the same
        // window return early.
        queueFull = !pendingQueue.offer(serialize);
    }

    private synchronized void scheduleTask(ExceptionTask task) {
        CrashScheduler.execute(task);
    }

    public static synchronized void reportException(Throwable throwable) {
        if (ReportConfig.getConfig().queueCapacity <= 0) {
            return;
        }
        // 获取caller线程
        final Thread crashedThread = Thread.currentThread();
        CrashReporter.obtainInstance().scheduleTask(new ExceptionTask(throwable, crashedThread));
    }

    /**
     * 周期任务,从内存队列中读出所有的暂存异常,批量上报
     */
    public final class FlushTask implements Runnable {

        private FlushTask() {
        }

        @Override
        public void run() {
            synchronized (pendingQueue) {
                if (pendingQueue.isEmpty()) {
                    return;
                }

                final List<CrashInfo> infoList = new LinkedList<>();
                for (String pending : pendingQueue) {
                    try {
                        // Entries that fail to decode or parse are printed and skipped, yet the
                        // clear below still removes them.
                        final JSONObject obj = new JSONObject(CrashCodec.decode(pending));
                        infoList.add(CrashInfo.parse(obj));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                pendingQueue.clear();
                // Clearing frees space, so the flag is reset and new crashes are accepted again.
                queueFull = false;
                CrashUploader.upload(infoList);
            }
        }
    }

    public static final class ExceptionTask implements Runnable {
        public Throwable throwable;

        public Thread thread;

        public ExceptionTask(Throwable throwable, Thread thread) {
            this.throwable = throwable;
            this.thread = thread;
        }

        @Override
        public void run() {
            // 同一上报周期内队列已满时丢弃该异常
            boolean callerQueueFull = (System.currentTimeMillis() - getLastReportTime()) < getReportInterval();
            if (callerQueueFull) {
                if (checkQueueFull(getInstance())) {
                    return;
                }
            } else {
                // Outside the window the full check is skipped and a new window starts, but the
                // offer still fails if the queue has not been flushed.
                setLastReportTime(System.currentTimeMillis());
            }
            logCrash();

            CrashInfo crashInfo = CrashInfo.generateCrashInfo(this.thread, this.throwable);
            if (crashInfo == null) {
                return;
            }
            crashInfo.msgType = "3";
            crashInfo.busiType = "java";
            try {
                // Callback failures are swallowed so extra data cannot stop the crash from being
                // queued, and a null map leaves extraInfo and feedback unchanged.
                CrashHandleCallback callback = ReportConfig.getCrashHandleCallback();
                if (callback != null) {
                    final LinkedHashMap<String, String> extraInfo = callback.appendExtraData(crashInfo.crashType, crashInfo.crashStack);
                    if (extraInfo != null) {
                        crashInfo.extraInfo = extraInfo;
                        crashInfo.feedback.putAll(extraInfo);
                    }
                }
            } catch (Throwable t) {
            }

            enqueueCrash(getInstance(), crashInfo);
        }

        private void logCrash() {
            // Stack output goes to logcat only in debug mode.
            if (ReportConfig.isDebug()) {
                Log.e("JDCrashReport", "Caught the following uncaught exception:");
                Log.e("JDCrashReport", "--------------> print start <--------------");
                StringWriter sw = new StringWriter();
                throwable.printStackTrace(new PrintWriter(sw));
                Log.e("JDCrashReport", " \n " + sw.toString());
                Log.e("JDCrashReport", "--------------> print end <--------------");
            }
        }
    }

    public static boolean checkQueueFull(CrashReporter instance) {
        return instance.isQueueFull();
    }

    public static long setLastReportTime(long nowTime) {
        lastReportTime = nowTime;
        return nowTime;
    }

    public static long getLastReportTime() {
        return lastReportTime;
    }

    public static int getReportInterval() {
        return reportInterval;
    }

    public static BlockingQueue getPendingQueue(CrashReporter crashReporter) {
        return crashReporter.pendingQueue;
    }

    public static boolean setQueueFull(boolean queueFull) {
        CrashReporter.queueFull = queueFull;
        return queueFull;
    }

    public static void enqueueCrash(CrashReporter reportNativeException, CrashInfo crashInfo) {
        reportNativeException.offerCrash(crashInfo);
    }

}
