package common.widgets.base.util;

import android.content.Context;

/**
 * Converts dp to px for the device's screen density.
 */
public class DensityUtils {
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
