/*
 * Keeps the fraction: at density 2.75, 3 dp gives 8.25 px, not 8.
 */
package lib.app.core.util;

import android.content.Context;

public class PixelUtil {
    /** dp as exact pixels. */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
