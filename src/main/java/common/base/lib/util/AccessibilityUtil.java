/*
 * Checks the system accessibility state and speaks text through the view's accessibility
 * announcement; several methods only forward to isEnabled or announce.
 */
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
        // True when any service is enabled, not only screen readers; a missing manager counts as
        // off.
        return manager != null && manager.isEnabled();
    }

    public static void announce(View view, String text) {
        // A null view or text is ignored rather than failing.
        if (view != null && text != null) {
            view.announceForAccessibility(text);
        }
    }

    public static boolean isAccessibilityEnabled(Context context) {
        return isEnabled(context);
    }

    /** A spoken-feedback service (a screen reader) is on. */
    public static boolean isSpokenFeedbackEnabled(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Touch exploration is taken as the sign of a spoken-feedback service.
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    public static void announceForAccessibility(View view, String text) {
        announce(view, text);
    }

    public static void announceForAccessibility(View view, int textRes) {
        if (view != null) {
            // The resource is looked up only when the view exists, since the lookup needs its
            // context.
            announce(view, view.getContext().getString(textRes));
        }
    }

    public static void announceText(View view, String text) {
        announce(view, text);
    }
}
