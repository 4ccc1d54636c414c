/*
 * Returns the app's version name by delegating to AppUtils.
 */
package app.main.common.storage;

import android.content.Context;

import app.storage.AppUtils;

public class AppUtil {

    public static String getVersionName(Context context) {
        return AppUtils.getVersionName(context);
    }
}
