package lib.common.util;

import lib.base.util.DatasResponse;

/**
 * Reads the meeting module's stored numbers (the one store DatasResponse keeps).
 */
public class ConfigUtil {
    public static long getNumber(String key) {
        return DatasResponse.getLong(key);
    }
}
