/*
 * Each method asks the PackageManager whether this app's own package holds one named Android
 * permission, comparing the answer with PERMISSION_GRANTED. A missing PackageManager counts as not
 * granted, so every method returns false then; a null context throws NullPointerException instead.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker {

    /**
     * True only when WRITE_EXTERNAL_STORAGE is granted to this package.
     */
    public static boolean hasWriteExternalStorage(Context context) {
        PackageManager pkgManager = context.getPackageManager();
        if (null == pkgManager) {
            return false;
        }
        return (PackageManager.PERMISSION_GRANTED
                == pkgManager.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE",
                context.getPackageName()));
    }

    /**
     * Same check, for READ_EXTERNAL_STORAGE.
     */
    public static boolean hasReadExternalStorage(Context context) {
        PackageManager pkgManager = context.getPackageManager();
        if (null == pkgManager) {
            return false;
        }
        return (PackageManager.PERMISSION_GRANTED
                == pkgManager.checkPermission("android.permission.READ_EXTERNAL_STORAGE",
                context.getPackageName()));
    }

    /**
     * Any answer other than PERMISSION_GRANTED, such as PERMISSION_DENIED, returns false.
     */
    public static boolean hasReadPhoneState(Context context) {
        PackageManager pkgManager = context.getPackageManager();
        if (null == pkgManager) {
            return false;
        }
        return (PackageManager.PERMISSION_GRANTED
                == pkgManager.checkPermission("android.permission.READ_PHONE_STATE",
                context.getPackageName()));
    }

    /**
     * Fine and coarse location are asked by their own names in two methods, so a caller that
     * accepts either must call both.
     */
    public static boolean hasFineLocation(Context context) {
        PackageManager pkgManager = context.getPackageManager();
        if (null == pkgManager) {
            return false;
        }
        return (PackageManager.PERMISSION_GRANTED
                == pkgManager.checkPermission("android.permission.ACCESS_FINE_LOCATION",
                context.getPackageName()));
    }

    public static boolean hasCoarseLocation(Context context) {
        PackageManager pkgManager = context.getPackageManager();
        if (null == pkgManager) {
            return false;
        }
        return (PackageManager.PERMISSION_GRANTED
                == pkgManager.checkPermission("android.permission.ACCESS_COARSE_LOCATION",
                context.getPackageName()));
    }

    /**
     * Checks only the BLUETOOTH permission name.
     */
    public static boolean hasBluetooth(Context context) {
        PackageManager pkgManager = context.getPackageManager();
        if (null == pkgManager) {
            return false;
        }
        return (PackageManager.PERMISSION_GRANTED
                == pkgManager.checkPermission("android.permission.BLUETOOTH",
                context.getPackageName()));
    }

    /**
     * Network state and wifi state are likewise separate permissions with separate checks.
     */
    public static boolean hasNetworkState(Context context) {
        PackageManager pkgManager = context.getPackageManager();
        if (null == pkgManager) {
            return false;
        }
        return (PackageManager.PERMISSION_GRANTED
                == pkgManager.checkPermission("android.permission.ACCESS_NETWORK_STATE",
                context.getPackageName()));
    }

    public static boolean hasWifiState(Context context) {
        PackageManager pkgManager = context.getPackageManager();
        if (null == pkgManager) {
            return false;
        }
        return (PackageManager.PERMISSION_GRANTED
                == pkgManager.checkPermission("android.permission.ACCESS_WIFI_STATE",
                context.getPackageName()));
    }
}
