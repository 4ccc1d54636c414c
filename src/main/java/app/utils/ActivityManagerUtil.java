/*
 * Keeps a process-wide record of live activities in a static stack and finishes chosen subsets of
 * them. Once LifecycleCallbacks is registered, each created activity is pushed and each destroyed
 * one is removed, so the stack holds activities in creation order with the newest last. Each bulk
 * finish method first copies its targets into a separate list and then calls finishActivity, which
 * removes each one from the stack after the scan has ended. finishAllActivities drops both the
 * stack and the singleton, so the next getInstance builds a fresh, empty one. A foreground flag is
 * stored alongside it for callers to set and read.
 */
package app.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class ActivityManagerUtil {
    public static final String TAG = "a";
    /**
     * Created lazily by getInstance and reset to null by finishAllActivities.
     */
    public static ActivityManagerUtil instance;
    /**
     * Changed only through setForeground; the lifecycle callbacks below leave it untouched.
     */
    public boolean foreground;
    /**
     * Static, so every instance shares it; each constructor call replaces it with a new empty
     * stack and discards any activities recorded before.
     */
    public static Stack<Activity> activityStack;

    public ActivityManagerUtil() {
        activityStack = new Stack<Activity>();
    }

    /**
     * Double-checked creation: the unlocked null test skips locking once an instance exists, and
     * the second test inside the lock stops two threads that both saw null from each building an
     * instance.
     */
    public static ActivityManagerUtil getInstance() {
        if (instance == null) {
            synchronized (ActivityManagerUtil.class) {
                if (instance == null) {
                    instance = new ActivityManagerUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 结束其他Activity（仅留下指定的那个Activity）
     *
     * @param currentActivity 保留的Activity
     */
    public void finishOtherActivities(Activity currentActivity) {
        if (currentActivity == null) return;
        if (activityStack == null) return;
        if (activityStack.isEmpty()) return;
        // Matches are collected first and finished afterwards because finishActivity removes
        // entries from activityStack, which would shift the indexes this loop walks.
        List<Activity> leaveFinishActivities = new ArrayList<>();
        int count = activityStack.size();
        for (int i = 0; i < count; i++) {
            Activity activity = activityStack.get(i);
            // Only entries equal to currentActivity are kept. Null entries also land in the finish
            // list, but finishActivity returns early on null, so they stay in the stack.
            boolean isLeave = (activity == null || !currentActivity.equals(activity)) ? false : true;
            if (!isLeave) {
                leaveFinishActivities.add(activity);
            }
        }

        for (Activity leaveFinishActivity : leaveFinishActivities) {
            finishActivity(leaveFinishActivity);
        }
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity == null) return;
        if (activityStack == null) return;
        // Removing the activity before finishing it keeps the stack current at once; the later
        // onActivityDestroyed removal then finds nothing.
        activityStack.remove(activity);
        activity.finish();
    }

    /**
     * 判断app是否在前台
     */
    public boolean getForeground() {
        return foreground;
    }

    /**
     * 移除Activity
     */
    public void removeActivity(Activity activity) {
        if (activity == null) return;
        if (activityStack == null) return;
        activityStack.remove(activity);
    }

    /**
     * @return 当前Activity是否是最开始的MainActivity
     */
    public boolean isMainActivityClass(Context context, String activityClassName) {
        // Null or empty names return false before any package lookup.
        if (TextUtils.isEmpty(activityClassName)) return false;

        ApplicationInfo appInfo = getAppInfo(context);

        // The main class name comes from the application's manifest meta-data under
        // mainActivityClassName; getAppInfo returns null if the package lookup fails.
        String mainActivityClassName = appInfo.metaData.getString("mainActivityClassName");
        // Calling equals on the argument means a missing meta-data entry, which reads as null,
        // yields false.
        if (activityClassName.equals(mainActivityClassName)) {
            return true;
        }

        return false;
    }

    /**
     * @return activity是否是全屏
     */
    public boolean isFullScreen(Activity activity) {
        int mSystemUiVisibility;
        if (activity == null) return false;
        // Only the SYSTEM_UI_FLAG_FULLSCREEN bit of the decor view's system UI visibility is
        // tested; the mask ignores all other bits.
        mSystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        if ((mSystemUiVisibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN) {
            Log.d(TAG, "isFullScreen");
            return true;
        }
        Log.d(TAG, "isNotFullScreen");
        return false;
    }

    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    /**
     * GET_META_DATA is requested so that metaData is filled in; on NameNotFoundException the error
     * is logged and null is returned.
     */
    public static ApplicationInfo getAppInfo(Context pContext) {
        ApplicationInfo appInfo = null;

        try {
            appInfo = pContext.getPackageManager().getApplicationInfo(
                    pContext.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            String error = "NameNotFoundException";
            Log.e(TAG, error, e);
        }

        return appInfo;
    }

    /**
     * Activity是否是最开始的MainActivity
     */
    public boolean isMainActivity(Activity activity) {
        // A null activity returns false; otherwise the runtime class's fully qualified name is
        // compared with the same meta-data entry that isMainActivityClass uses.
        if (activity != null) {
            ApplicationInfo appInfo = getAppInfo(activity.getApplicationContext());
            String mainActivityClassName = appInfo.metaData.getString("mainActivityClassName");
            String currentActivityClassName = activity.getClass().getName();
            if (currentActivityClassName.equals(mainActivityClassName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     *
     * @return
     */
    public Activity getTopActivity() {
        // lastElement throws on an empty stack, and the call also fails once finishAllActivities
        // has set the stack to null; both cases end in the catch and return null. The top is the
        // most recently created activity, not necessarily the visible one.
        try {
            Activity activity = activityStack.lastElement();
            return activity;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 关闭除指定的Activity名称以外的所有Activity
     *
     * @param className
     */
    public void finishActivitiesByClassName(String className) {
        if (TextUtils.isEmpty(className)) return;
        if (activityStack == null) return;
        if (activityStack.isEmpty()) return;

        List<Activity> leaveFinishActivities = new ArrayList<Activity>();
        int count = activityStack.size();
        for (int i = 0; i < count; i++) {
            Activity activity = activityStack.get(i);
            // The comparison uses getClass().getName(), the fully qualified name. Every instance
            // of that exact class is kept, while subclasses and all other classes are finished:
            // with a.B, two B instances stay and an a.C is finished.
            boolean isLeave = (activity == null || !className.equals(activity.getClass().getName())) ? false : true;
            if (!isLeave) {
                leaveFinishActivities.add(activity);
            }
        }

        for (Activity leaveFinishActivity : leaveFinishActivities) {
            finishActivity(leaveFinishActivity);
        }
    }

    /**
     * 关闭除指定的Activity名称以外的所有Activity
     *
     * @param classNames
     */
    public void finishActivitiesByClassNames(ArrayList<String> classNames) {
        // A null or empty name list returns without finishing anything.
        if (classNames == null || classNames.isEmpty()) return;
        List<Activity> leaveFinishActivities = new ArrayList<Activity>();
        if (activityStack != null && !activityStack.isEmpty()) {
            int count = activityStack.size();
            for (int i = 0; i < count; i++) {
                Activity activity = activityStack.get(i);
                boolean isLeave = false;
                for (String className : classNames) {
                    // An activity is kept if its fully qualified class name matches any entry; the
                    // inner loop stops at the first match.
                    if (className.equals(activity.getClass().getName())) {
                        isLeave = true;
                        break;
                    }
                }
                if (!isLeave) {
                    leaveFinishActivities.add(activity);
                }
            }
        }

        for (Activity leaveFinishActivity : leaveFinishActivities) {
            finishActivity(leaveFinishActivity);
        }
    }

    /**
     * 关闭除指定的Activity以外的所有Activity
     *
     * @param activities
     */
    public void finishActivities(ArrayList<Activity> activities) {
        // A null or empty list finishes nothing.
        if (activities == null || activities.isEmpty()) return;
        List<Activity> leaveFinishActivities = new ArrayList<Activity>();
        if (activityStack != null && !activityStack.isEmpty()) {
            int count = activityStack.size();
            for (int i = 0; i < count; i++) {
                Activity activity = activityStack.get(i);
                boolean isLeave = false;
                for (Activity activityTmp : activities) {
                    // Activities are kept by equals against the given instances, so another
                    // instance of the same class is still finished.
                    if (activityTmp.equals(activity)) {
                        isLeave = true;
                        break;
                    }
                }
                if (!isLeave) {
                    leaveFinishActivities.add(activity);
                }
            }
        }

        for (Activity leaveFinishActivity : leaveFinishActivities) {
            finishActivity(leaveFinishActivity);
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivities() {
        if (activityStack == null) return;
        // Finishes activities in stack order, oldest first, and skips null slots.
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
        // Dropping the stack and the singleton makes the next getInstance build a new instance and
        // stack. Destroy callbacks that arrive for the activities just finished then go to that
        // empty stack and remove nothing.
        activityStack = null;
        instance = null;
    }

    /**
     * 是否在前台
     */
    public void setForeground(boolean isOrNotForeground) {
        Log.d("ActivityManagerUtil", "isOrNotForeground ：" + isOrNotForeground);
        foreground = isOrNotForeground;
    }

    /**
     * Keeps the stack as the app's pages are created and destroyed (registered by the application).
     */
    public static class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Pushing at creation gives creation order, so the top of the stack is the newest
            // created activity even if an older one is being shown.
            getInstance().pushActivity(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Pairs with the push above so destroyed activities leave the stack; if finishActivity
            // already removed the activity, this call does nothing.
            getInstance().removeActivity(activity);
        }

        /**
         * The remaining callbacks are empty, so started, resumed, paused and stopped events change
         * neither the stack nor the foreground flag.
         */
        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
