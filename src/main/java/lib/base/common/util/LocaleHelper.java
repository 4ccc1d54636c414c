package lib.base.common.util;

import java.util.Locale;

public final class LocaleHelper {
    private LocaleHelper() {
    }

    /** The app's locale: the device's. */
    public static Locale getLocale() {
        return Locale.getDefault();
    }
}
