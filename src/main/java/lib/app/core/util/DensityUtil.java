/*
 * Rounds to whole pixels: at density 2.75, 3 dp is 8.25, giving 8 px.
 */
package lib.app.core.util;

import android.content.Context;

public class DensityUtil {
    /** dp as whole pixels (rounded). */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
