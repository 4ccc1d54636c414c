/*
 * Tracks activity lifecycle callbacks for the whole application, passes each one on to registered
 * LifecycleListener objects, and derives app-level events from them. A started-activity counter
 * yields onAppForeground and onAppBackground. Resume and pause post 600 ms delayed tasks on the
 * main looper that yield debounced onFront and onBackground, so moving between activities does not
 * count as leaving the app. onChange fires when the resumed activity differs from the last one
 * seen. Call init once with the Application before getInstance, which returns null until then.
 */
package com.jd.sentry.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jd.sentry.util.Log;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class LifecycleMonitor implements Application.ActivityLifecycleCallbacks {

    private static LifecycleMonitor instance;

    public static LifecycleMonitor getInstance() {
        return instance;
    }

    /**
     * Task most recently posted by onActivityResumed or onActivityPaused; each post overwrites
     * this field, so only the latest task can be cancelled.
     */
    private Runnable pendingRunnable;
    private final Handler handler;
    /**
     * Key of the last resumed activity. It is null before the first resume and after that activity
     * is destroyed, so the next resume then always reports onChange.
     */
    private String lastActivityKey;
    private final List<LifecycleListener> listeners = Collections.synchronizedList(new LinkedList<LifecycleListener>());

    /**
     * True from a resume that reached the front until a delayed pause task reports the background.
     */
    private boolean inFront;
    /**
     * True between a pause and the next resume; the delayed pause task reads it to see whether any
     * resume arrived in the meantime.
     */
    private boolean paused;
    /**
     * True while a resume's onFront task is still waiting to run; a pause in that window resets
     * inFront.
     */
    private boolean frontPending;
    /**
     * Number of activities currently between onActivityStarted and onActivityStopped.
     */
    private int startedCount = 0;

    /**
     * The handler is bound to the main looper, so its delayed tasks run on the thread Android
     * delivers these callbacks on.
     */
    public LifecycleMonitor(@NonNull Application application) {
        if(application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
            application.registerActivityLifecycleCallbacks(this);
        }
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Class name followed by the hash code, so two instances of one activity class normally get
     * different keys.
     */
    private String getActivityKey(Activity activity) {
        return activity.getClass().getName() + activity.hashCode();
    }

    /**
     * Only the first call creates the instance; later calls, even with another Application, are
     * ignored.
     */
    public static void init(Application application) {
        if (instance == null) {
            instance = new LifecycleMonitor(application);
        }
    }

    public void addListener(LifecycleListener listener) {
        if (listeners != null) {
            listeners.add(listener);
        }
    }

    public boolean isFront() {
        return inFront;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (Log.LOGSWITCH) {
            Log.d("onActivityCreated", "Lifecycle : "+System.currentTimeMillis());
        }
        for (LifecycleListener listener : listeners) {
            listener.onActivityCreated(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (LifecycleListener listener : listeners) {
            listener.onActivityStarted(activity);
        }
    // A count of 0 before the increment means this is the first started activity. Example: A
    // starts (0 to 1, foreground reported), then B starts (1 to 2, nothing reported).
    if (startedCount == 0) {
        if (Log.LOGSWITCH) {
        Log.v("SentryLifecycle", ">>>>>>>>>>>>>>>>>>>Foreground");
        }
        for (LifecycleListener listener : listeners) {
            listener.onAppForeground();
        }
    }
    startedCount++;
}

    @Override
    public void onActivityResumed(Activity activity) {
        if (Log.LOGSWITCH) {
            Log.d("SentryLifecycle", "onActivityResumed..");
        }
        for (LifecycleListener listener : listeners) {
            listener.onActivityResume(activity);
        }
        paused = false;
        // True only when the app was not in front before this resume; the posted task uses it to
        // decide whether to report onFront.
        final boolean wasInFront = !inFront;
        inFront = true;
        frontPending = wasInFront;
        final String activityKey = getActivityKey(activity);
        // onChange fires with a null fragment only when a different activity instance is resumed,
        // so resuming the same one again reports nothing.
        if (!activityKey.equals(lastActivityKey)) {
            for (LifecycleListener listener : listeners) {
                listener.onChange(activity, null);
            }
            lastActivityKey = activityKey;
        }
        // The weak reference stops the delayed task from keeping the activity alive; if it has
        // been collected by the time the task runs, the event is dropped and only logged.
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);
        handler.postDelayed(pendingRunnable = new Runnable() {
            @Override
            public void run() {
                frontPending = false;
                Activity front = activityRef.get();
                if (wasInFront) {
                    if (front == null) {
                        if(Log.LOGSWITCH) {
                            Log.e("onFront activity is null!");
                        }
                        return;
                    }
                    for (LifecycleListener listener : listeners) {
                        listener.onFront(front);
                    }
                }
            }
        }, 600);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (LifecycleListener listener : listeners) {
            listener.onActivityPause(activity);
        }
        paused = true;
        // Drops the task posted by the last resume or pause. A pause within 600 ms of a resume
        // therefore suppresses that resume's onFront, and the next resume reports it instead.
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
            if (frontPending) {
                frontPending = false;
                inFront = false;
            }
        }
        // Background is reported only if no resume arrived within 600 ms. Example: A pauses at t=0
        // and B resumes at t=100; the resume sets paused to false, so when this task runs at t=600
        // the check fails and no onBackground fires.
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);
        handler.postDelayed(pendingRunnable = new Runnable() {
            @Override
            public void run() {
                if (inFront && paused) {
                    inFront = false;
                    Activity back = activityRef.get();
                    if (back == null) {
                        if(Log.LOGSWITCH) {
                            Log.e("onBackground activity is null!");
                        }
                        return;
                    }
                    for (LifecycleListener listener : listeners) {
                        listener.onBackground(back);
                    }
                }
            }
        }, 600);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (LifecycleListener listener : listeners) {
            listener.onActivityStoped(activity);
        }
    // The stop that takes the count from 1 to 0 ends the last started activity, so the app is
    // reported as in the background.
    --startedCount;
    if (startedCount == 0) {
        if (Log.LOGSWITCH) {
        Log.v("SentryLifecycle", ">>>>>>>>>>>>>>>>>>>Background");
        }
        for (LifecycleListener listener : listeners) {
            listener.onAppBackground();
        }
    }
}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        String key = getActivityKey(activity);
        if(key.equals(lastActivityKey)) {
            lastActivityKey = null;
        }
    }

    /**
     * onChange is passed a null fragment by this class at every call.
     */
    public interface LifecycleListener {

        public void onActivityCreated(Activity activity);

        void onChange(Activity activity, Fragment fragment);

        void onFront(Activity activity);

        void onBackground(Activity activity);

        void onActivityResume(Activity activity);

        void onActivityPause(Activity activity);

        void onActivityStarted(Activity activity);

        void onAppForeground();

        void onAppBackground();

        void onActivityStoped(Activity activity);
    }

}
