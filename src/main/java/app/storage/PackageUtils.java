/*
 * Passes the version lookup to AppUtils.getVersionName, so both return the same string.
 */
package app.storage;

import android.content.Context;

public class PackageUtils {

    public static String getVersionName(Context context) {
        return AppUtils.getVersionName(context);
    }
}
