package app.util;

import java.util.List;

public final class CollectionUtil {
    private CollectionUtil() {
    }

    /**
     * Treats null like an empty list, so callers need no separate null check.
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
