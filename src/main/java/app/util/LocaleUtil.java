package app.util;

import java.util.Locale;

/**
 * The locale the app shows text in.
 */
public final class LocaleUtil {
    private LocaleUtil() {
    }

    public static Locale getLocale() {
        return Locale.getDefault();
    }
}
