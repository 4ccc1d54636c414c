package app.lib.common.core.base.util;

import android.content.Context;

/**
 * Converts between dp and pixels.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
