package common.lib.base.util;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Whether the display is dimmed: the night (dark) theme is on.
 */
public final class DisplayStateUtil {
    private DisplayStateUtil() {
    }

    public static boolean isDimmed(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }
}
