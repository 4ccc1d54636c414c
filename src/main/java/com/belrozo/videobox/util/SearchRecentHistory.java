/*
 * Keeps a singleton list of at most five recent search strings, newest first, and persists it
 * through PreferenceUtil as one semicolon-joined string. addToFront records a new search, save
 * writes the list out, and restore reads it back by appending the entries in stored order.
 */
package com.belrozo.videobox.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class SearchRecentHistory {

    public static final String TAG = "SearchRecentHistoryHelper";

    public static final String PREF_KEY = "recent_search_key";

    public static final int MAX_HISTORY_SIZE = 5;

    @Nullable
    public SearchHistoryList history = new SearchHistoryList();

    public static final class InstanceHolder {
        public static final SearchRecentHistory INSTANCE = new SearchRecentHistory();

        public static SearchRecentHistory getInstance() {
            return INSTANCE;
        }
    }

    public static SearchRecentHistory getInstance() {
        // using inner class to maintain a lazy loaded singleton instance
        return InstanceHolder.getInstance();
    }

    public final void addToFront(@Nullable final String item) {
        if (history == null) {
            return;
        }
        history.addToFront(item);
    }

    public final ArrayList<String> getHistory() {
        if (history == null) {
            return null;
        }
        return history.items;
    }

    public final void save() {
        if (history == null) {
            return;
        }
        // Stored under the key PreferenceUtil derives from PREF_KEY; serialize turns items [b, a]
        // into "b;a;".
        PreferenceUtil.writeString(PreferenceUtil.getScopedKey(PREF_KEY), history.serialize());
    }

    public final void restore() {
        if (history == null) {
            return;
        }
        String serializedHistory = PreferenceUtil.readString(PreferenceUtil.getScopedKey(PREF_KEY), "");
        if (TextUtils.isEmpty(serializedHistory)) {
            return;
        }
        // split drops the trailing empty piece left by serialize, so "b;a;" gives [b, a]. add then
        // appends these in order to whatever the list already holds, skipping duplicates and
        // anything past maxSize.
        String[] historyItems = serializedHistory.split(";");
        for (int i = 0; i < historyItems.length; ++i) {
            history.add(historyItems[i]);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static final class SearchHistoryList {
        @Nullable
        public ArrayList<String> items = new ArrayList<>();

        public int maxSize = MAX_HISTORY_SIZE;

        public final void addToFront(@Nullable final String item) {
            if (!TextUtils.isEmpty(item) && items != null) {
                // An existing entry is moved to the front, so the size stays the same and nothing
                // is evicted.
                if (items.remove(item)) {
                    // for remove duplicated entries
                    items.add(0, item);
                    return;
                }
                // The list is full once it holds maxSize entries, and then the last one is dropped
                // before inserting; [a,b,c,d,e] plus f becomes [f,a,b,c,d].
                if (items.size() > maxSize - 1) {
                    items.remove(maxSize - 1);
                }
                items.add(0, item);
            }
        }

        /**
         * 和直接addToFront的区别在于，即使已经存在了，也会插在队头。而该接口发现元素重复，就不进行插入了
         * @param item 元素
         */
        public final void add(@Nullable final String item) {
            if (!TextUtils.isEmpty(item) && items != null) {
                if (items.contains(item)) {
                    return;
                }
                // New items go to the end and stop once maxSize is reached, which keeps restored
                // entries in their saved order.
                if (items.size() < maxSize) {
                    items.add(item);
                }
            }
        }

        public final void clear() {
            if (items != null) {
                items.clear();
            }
        }

        public final String serialize() {
            String serializedStr;

            if (items == null) {
                return "";
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < items.size(); ++i) {
                stringBuilder.append(items.get(i) + ";");
            }
            serializedStr = stringBuilder.toString();

            return serializedStr;
        }

    }
}
