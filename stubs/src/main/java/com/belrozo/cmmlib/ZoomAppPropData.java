// Stand-in for the meeting engine's app property store (native in the original): string values
// under keys, kept in memory for the process.
package com.belrozo.cmmlib;

import java.util.HashMap;
import java.util.Map;

public class ZoomAppPropData {
    private static final ZoomAppPropData INSTANCE = new ZoomAppPropData();
    private final Map<String, String> values = new HashMap<>();

    public static ZoomAppPropData getInstance() {
        return INSTANCE;
    }

    public synchronized String queryWithKey(String key, String defaultValue) {
        String value = values.get(key);
        return value == null ? defaultValue : value;
    }

    public synchronized boolean setKeyValue(String key, String value) {
        values.put(key, value);
        return true;
    }
}
