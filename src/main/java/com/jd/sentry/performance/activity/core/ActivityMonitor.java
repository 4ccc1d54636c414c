/*
 * Collects per-activity performance metrics into PageSession objects keyed by activity class name,
 * and reports each session when its activity stops. Lifecycle events from the ActivityObserver
 * base fill in the data: create time on create; start time, traffic total and a memory sample on
 * start; the first resume time on resume; and stop time and traffic total on stop. On stop the
 * session is then removed from the map and reported on a thread pool. Resume and pause attach and
 * detach the frame trace recorder, and onChange records the current page name. Metric recording
 * depends on the instrumentation switch in the Sentry config.
 */
package com.jd.sentry.performance.activity.core;

import android.app.Activity;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.jd.sentry.Sentry;
import com.jd.sentry.lifecycle.ActivityObserver;
import com.jd.sentry.performance.activity.core.sampler.FrameSampler;
import com.jd.sentry.performance.activity.core.sampler.MemorySampler;
import com.jd.sentry.performance.activity.core.trace.StartUpTrace;
import com.jd.sentry.performance.activity.core.trace.TraceRecorder;
import com.jd.sentry.performance.activity.report.PageDataReporter;
import com.jd.sentry.performance.flow.FlowStats;
import com.jd.sentry.util.ThreadPool;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActivityMonitor extends ActivityObserver {
    /**
     * Lazily created with double-checked locking; volatile makes the fully constructed object
     * visible to other threads.
     */
    private static volatile ActivityMonitor instance;
    /**
     * Shared between the lifecycle callbacks, which create and remove sessions, and the report
     * task running on the thread pool.
     */
    private ConcurrentHashMap<String, PageSession> sessions = new ConcurrentHashMap<>();

    /**
     * 当前正在使用的 activity 名称
     */
    private String currentActivity;

    public static ActivityMonitor getInstance() {
        if (instance == null) {
            synchronized (ActivityMonitor.class) {
                if (instance == null) {
                    instance = new ActivityMonitor();
                }
            }
        }
        return instance;
    }

    public PageSession getOrCreateSession(String name) {
        PageSession session = null;
        // The first use of a name creates and stores a session. Later calls return the same object
        // until it is removed for reporting.
        session = sessions.get(name);
        if (session == null) {
            session = PageSession.SessionBuilder.build();
            session.pageName = name;
            // putIfAbsent keeps any session another thread stored after the get, so both callers
            // end up with the same object.
            PageSession existing = sessions.putIfAbsent(name, session);
            if (existing != null) {
                session = existing;
            }
        }
        return session;
    }

    public void stopTrace(Activity activity) {
        // The trace recorder is used only on API 16 and above. Detaching is not gated by the
        // config switches that guard startTrace.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            TraceRecorder.getInstance().detach(activity);
            TraceRecorder.getInstance().stop();
        }
    }

    public void startTrace(Activity activity) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Sentry.getSentryConfig().isEnableActivityInstrument()) {
            if(Sentry.getSentryConfig().getActivtyPerfContext().isFpsEnable()) {
                TraceRecorder.getInstance().attach(activity);
                TraceRecorder.getInstance().start();
            }
        }
    }

    /**
     * Returns the live map, not a copy, so callers see and can change the current sessions.
     */
    public Map<String, PageSession> getSessions() {
        return sessions;
    }

    public boolean hasSession(String name) {
        return sessions.containsKey(name);
    }

    public PageSession getCurrentSession() {
        // Null until onChange has named a page.
        if(TextUtils.isEmpty(currentActivity)) {
            return null;
        }
        return getOrCreateSession(currentActivity);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        PageSession session = getOrCreateSession(activity.getComponentName().getClassName());
        if(Sentry.getSentryConfig().isEnableActivityInstrument()) {
            session.getMetrics().createTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onActivityPause(Activity activity) {
        stopTrace(activity);
    }

    @Override
    public void onActivityResume(Activity activity) {
        PageSession session = getOrCreateSession(activity.getComponentName().getClassName());
        if(Sentry.getSentryConfig().isEnableActivityInstrument()) {
            StartUpTrace.recordActivityStartUpEndTime(activity.getComponentName().getClassName());
            // resumeTime is written only while it is still 0, so later resumes of the same session
            // keep the first value.
            if(session != null && session.getMetrics().resumeTime == 0) {
                session.getMetrics().resumeTime = SystemClock.elapsedRealtime();
            }
        }
        startTrace(activity);
    }

    @Override
    public void onChange(Activity activity, Fragment fragment) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Sentry.getSentryConfig().isEnableActivityInstrument()) {
            if(Sentry.getSentryConfig().getActivtyPerfContext().isFpsEnable()) {
                TraceRecorder.getInstance().setPageName(activity.getComponentName().getClassName());
            }
        }
        currentActivity = activity.getComponentName().getClassName();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        PageSession session = getOrCreateSession(activity.getComponentName().getClassName());
        if (Sentry.getSentryConfig().isEnableActivityInstrument()) {
            // 记录流量
            session.getMetrics().startFlow = FlowStats.getTotalFlow();
            session.getMetrics().startTime = SystemClock.elapsedRealtime();
            session.recordMemory(MemorySampler.sample());
        }
        // The frame sampler is started once and resumed on later starts; onAppBackground pauses
        // it.
        if (!FrameSampler.getInstance().isStarted()) {
            FrameSampler.getInstance().start();
        } else {
            FrameSampler.getInstance().resume();
        }
    }

    @Override
    public void onActivityStoped(Activity activity) {
        PageSession session = getOrCreateSession(activity.getComponentName().getClassName());
        if(Sentry.getSentryConfig().isEnableActivityInstrument()) {
            session.getMetrics().stopFlow = FlowStats.getTotalFlow();
            session.getMetrics().stopTime = SystemClock.elapsedRealtime();
            // A stop ends the page session. It is removed here and handed to the report task, so
            // the next start of this class begins a new session.
            submitReport(activity.getComponentName().getClassName());
        }
    }

    @Override
    public void onAppBackground() {
        FrameSampler.getInstance().pause();
    }

    @Override
    public void onAppForeground() {

    }

    private void submitReport(String name) {
        if(TextUtils.isEmpty(name)) {
            return;
        }
        // If no session is stored under the name, the task receives null and falls back to a
        // lookup by name.
        PageSession session = sessions.remove(name);
        ThreadPool.getInstance().execute(new ReportTask(name, session));
    }

    public class ReportTask implements Runnable {
        String name;
        PageSession session;
        /**
         * With this constructor the session stays null, and run looks it up by name.
         */
        public ReportTask(String name) {
            this.name = name;
        }
        public ReportTask(String name, PageSession session) {
            this.name = name;
            this.session = session;
        }
        @Override
        public void run() {
            if(TextUtils.isEmpty(name)) {
                return;
            }
            // With no session handed over, a fresh one is created and stored under the name here,
            // and the final remove drops it again.
            PageSession session = this.session != null ? this.session : getOrCreateSession(name);
            PageSession.SessionMetrics metrics = session.metrics;
            // Only metrics that pass the validity check produce a type 1 report with the flow,
            // stay, launch and maxMemoryIncr fields; the rest are dropped without a report.
            if(metrics != null && !metrics.isInvalid()) {
                HashMap<String, String> data = new HashMap<>();
                data.put("flow", String.valueOf(metrics.getFlow()));
                data.put("stay", String.valueOf(metrics.getStayTime()));
                data.put("launch", String.valueOf(metrics.getLaunchTime()));
                data.put("maxMemoryIncr", String.valueOf(session.getMaxMemoryIncr()));
                PageDataReporter.reportPageData(1, session, data);
            }
            // The two-argument remove deletes the entry only if it still maps to this session
            // object, so a newer session started for the same page after the stop is kept.
            sessions.remove(name, session);
        }
    }
}
