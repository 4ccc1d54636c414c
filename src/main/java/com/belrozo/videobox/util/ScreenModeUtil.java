/*
 * Tells from the screen layout size class whether the device counts as large.
 */
package com.belrozo.videobox.util;

import android.content.Context;
import android.content.res.Configuration;

public final class ScreenModeUtil {
    private ScreenModeUtil() {
    }

    /** A tablet-sized screen (large or bigger). */
    public static boolean isLargeMode(Context context) {
        // The mask keeps only the size bits, so large and xlarge pass while undefined, small and
        // normal do not.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
