/*
 * Queues error reports for sending and hands out unique timestamps. A lazily built singleton owns
 * one EventQueue. init must run first: it stores the key as the queue's server URL, sets the
 * shared DebugConfig context and attaches a CountlyStore. recordError then builds a report, passes
 * it through LoadDoor, and enqueues the result, which persists it and may start a send.
 */
package app.util;

import android.content.Context;

import com.jd.sec.utils.LoadDoor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import logo.ErrorCode;

public class Countly {
    public static final String TAG = "Countly";

    /**
     * Generator for unique timestamps: a single run of the
     * program never hands out the same value twice.
     */
    public static class UniqueTimeGenerator {
        // most important thing is to keep a history
        // of past IDs.
        public final List<Long> timestamps =
                new ArrayList<Long>(10);
        public final long base = 0L;

        public long currentTime() {
            return base + System.currentTimeMillis();
        }

        // avoids collision with past times
        public synchronized long nextUnique() {
            // the clock went back before every recorded time: start a new history
            long now = currentTime();
            // The reset needs at least three recorded values. With history [1000, 1001, 1002] and
            // the clock at 900, the history is cleared and 900 is returned at once.
            if ((timestamps.size() > 2) &&
                    (now < Collections.min(timestamps))) {
                timestamps.clear();
                timestamps.add(now);
                return now;
            }
            // A taken value is bumped one millisecond at a time. With history [500, 501] and now =
            // 500, the loop yields 502.
            while (timestamps.contains(now)) {
                now++;
            }
            // and finally, insert it into our ordered lists.
            // keep only a small history available for checks
            while (timestamps.size() >= 10) {
                timestamps.remove(0);
            }
            timestamps.add(now);
            return now;
        }
    }


    public static final UniqueTimeGenerator timer =
            new UniqueTimeGenerator();

    public static synchronized long uniqueTime() {
        return timer.nextUnique();
    }

    public static String appKey;
    /**
     * This is read once when the singleton is built. It only decides whether recordError logs the
     * report.
     */
    public boolean enabled = DebugConfig.isDebugMode();
    public EventQueue queue = new EventQueue();

    public Countly() {
    }

    public static class InstanceHolder {
        public static final Countly instance = new Countly();
    }

    public static Countly getInstance() {
        return InstanceHolder.instance;
    }

    private void setAppKey(String appKey) {
        Countly.appKey = appKey;
    }

    public Countly setDebug(boolean debug) {
        DebugConfig.setDebugMode(debug);
        return this;
    }


    public Countly setDeviceId(String deviceId) {
        DebugConfig.setChannel(deviceId);
        return this;
    }

    /**
     * Order matters: sendIfNeeded reads the queue's context and store, so both are set before it
     * runs. Without init, enqueue's checkConfig throws IllegalStateException.
     */
    public synchronized Countly init(Context context, String appKey) {
        if (context == null) {
            throw new IllegalArgumentException("valid mContext is required");
        }

        setAppKey(appKey);
        DebugConfig.setAppContext(context);

        CountlyStore store = new CountlyStore(context);
        queue.setServerUrl(Countly.appKey);
        queue.setStore(store);
        queue.setContext(context);
        queue.sendIfNeeded();

        return this;
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }

    public synchronized Countly recordError(ErrorCode errorCode) {
        Context context = DebugConfig.getAppContext();
        // When reporting is switched off in PrefStore, the call returns without building or
        // queuing anything, and chaining still works.
        if (!PrefStore.isReportOn(context)) {
            return this;
        }

        String sendString = DeviceReport2.buildErrorReport(errorCode);
        if (getInstance().isEnabled()) {
            Logger.debug(TAG, sendString);
        }

        // The report is passed through LoadDoor before queuing. enqueue then stores it and
        // triggers a send when the network allows.
        String jniEncrypted = LoadDoor.b().a(sendString);
        getInstance().queue.enqueue(jniEncrypted);
        return this;
    }


}
