package app.common.core.account;

import android.content.Context;

/**
 * Which user's pin this device receives push messages for: bound at login, unbound at logout.
 */
public class UserBinding {
    private static final String PREFS = "push_binding";
    private static final String KEY_PIN = "pin";

    public static void bind(Context context, String pin) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_PIN, pin).apply();
    }

    /** Unbinds pin when it is the bound one. */
    public static void unbind(Context context, String pin) {
        if (pin != null && pin.equals(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_PIN, null))) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY_PIN).apply();
        }
    }
}
