/*
 * Converts dp and sp to pixels and back using the context's display metrics, and reads the screen
 * width and orientation; several methods are aliases of others.
 */
package app.lib.common.core.base.util;

import android.content.Context;

/**
 * Converts between dp (or sp) and pixels.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10 dp at
        // density 2.625 gives 26.25 + 0.5, cast to 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float sp2px(Context context, float sp) {
        return spToPx(context, sp);
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static float spToPx(Context context, float sp) {
        // scaledDensity includes the user's font-size setting, so the same sp gives more pixels
        // with larger system text.
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * The result stays a float with no rounding.
     */
    public static float pxToDp(Context context, int px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
