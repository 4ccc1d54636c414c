package common.base.lib.util;

import android.os.Build;

public final class OsUtil {
    private OsUtil() {
    }

    /** Vector drawables are drawn natively from Android 5.0. */
    public static boolean isVectorDrawableSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** The fingerprint API exists from Android 6.0. */
    public static boolean isFingerprintApiAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
