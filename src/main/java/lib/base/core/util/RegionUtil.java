package lib.base.core.util;

import java.util.Locale;

public final class RegionUtil {
    private RegionUtil() {
    }

    /** The device's region is mainland China. */
    public static boolean isChinaRegion() {
        return "CN".equalsIgnoreCase(Locale.getDefault().getCountry());
    }
}
