/*
 * Reads package data from PackageManager through packageInfo, which turns an unknown package into
 * null. Callers then get a fallback (0, "" or false) instead of an exception.
 */
package app.storage;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Facts about this app and the other apps installed.
 */
public class AppUtils {

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context, context.getPackageName());
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context, context.getPackageName());
        return info == null ? "" : info.versionName;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // A null name gives false before PackageManager is asked.
        return packageName != null && packageInfo(context, packageName) != null;
    }

    /** Version, system release and device model, as the pages read them from the basic_info cookie. */
    public static String getBasicInfo(Context context) {
        // Fields are joined with "||", for example "1.2||13||Pixel" for version 1.2 on release 13.
        return getVersionName(context) + "||" + Build.VERSION.RELEASE + "||" + Build.MODEL;
    }

    private static PackageInfo packageInfo(Context context, String packageName) {
        try {
            // Flags 0 asks for the basic package record only. NameNotFoundException is the one
            // failure turned into null.
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
