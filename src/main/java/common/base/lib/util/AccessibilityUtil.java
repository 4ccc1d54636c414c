package common.base.lib.util;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

public final class AccessibilityUtil {
    private AccessibilityUtil() {
    }

    /** True while an accessibility service (a screen reader) is on. */
    public static boolean isEnabled(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled();
    }

    public static void announce(View view, String text) {
        if (view != null && text != null) {
            view.announceForAccessibility(text);
        }
    }
}
