package app.lib.common.core.base.util;

import android.content.Context;

public final class DisplayUtil {
    private DisplayUtil() {
    }

    /** Rounds to the nearest pixel. */
    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
