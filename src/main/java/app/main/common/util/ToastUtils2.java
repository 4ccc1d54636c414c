package app.main.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.widget.Toast;

/**
 * Toasts and app facts shared by the pages.
 */
public class ToastUtils2 {

    /** The installed version code, 0 when the package can't be read. */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    /** A toast from any thread (it shows on the main thread). */
    public static void showText(Context context, String text) {
        ToastUtil.show(context, text);
    }

    public static void showRes(Context context, int resId) {
        ToastUtil.show(context, resId);
    }

    /** The application id the app is installed under. */
    public static String getAppId(Context context) {
        return context.getPackageName();
    }

    /**
     * Starts the app anew from its main page (the manifest's mainActivityClassName) on a fresh task;
     * with killProcess the old process ends, so every setting is read again.
     */
    public static void restartApp(Activity activity, boolean killProcess) {
        String main;
        try {
            main = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("mainActivityClassName");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Intent intent = new Intent().setClassName(activity, main);
        activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
        if (killProcess) {
            Process.killProcess(Process.myPid());
        }
    }
}
