/*
 * Emptiness checks where null counts as empty, sparing callers a separate null test.
 */
package lib.base.core.util;

import java.util.Collection;
import java.util.List;

public final class CollectionsUtil {
    private CollectionsUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Same test as isEmpty, only limited to lists.
     */
    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
