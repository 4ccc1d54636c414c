/*
 * Stores search keywords in a SQLite table keyed by user id and keyword, so each user sees only
 * their own history. addTag, removeTag and clearTags each write and then call the change listener.
 * Reads and writes run on the calling thread. close releases the database, while release only
 * drops the listener.
 */
package app.main.common.feature.search.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One user's recent search keywords, newest first, kept in a local database. Every change is
 * reported to the change listener.
 */
public class SearchHistoryManager {

    public interface OnChangeListener {
        void onChange();
    }

    private static final String TABLE = "search_history";

    private final SQLiteOpenHelper helper;
    private final String userId;
    private OnChangeListener listener;

    public SearchHistoryManager(Context context, String userId) {
        // A null user id becomes "", so such history is shared under one empty id.
        this.userId = userId == null ? "" : userId;
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "search_history.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The primary key on (user_id, tag) allows one row per keyword per user, which is
                // what lets addTag replace an existing keyword.
                db.execSQL("CREATE TABLE " + TABLE
                        + " (user_id TEXT NOT NULL, tag TEXT NOT NULL, time INTEGER NOT NULL,"
                        + " PRIMARY KEY (user_id, tag))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    /** The newest {@code limit} keywords. */
    public List<String> queryTags(int limit) {
        List<String> tags = new ArrayList<>();
        // Ties in time are broken by rowid, newest first; since a replaced row gets a new rowid, a
        // keyword re-added in the same millisecond still comes first.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"tag"}, "user_id = ?",
                new String[]{userId}, null, null, "time DESC, rowid DESC", String.valueOf(limit))) {
            while (cursor.moveToNext()) {
                tags.add(cursor.getString(0));
            }
        }
        return tags;
    }

    /** Adds the keyword, or moves it to the front when it is already there. */
    public void addTag(String tag) {
        ContentValues values = new ContentValues();
        values.put("user_id", userId);
        values.put("tag", tag);
        values.put("time", System.currentTimeMillis());
        // CONFLICT_REPLACE deletes the old row and inserts a new one with the current time, moving
        // an existing keyword to the front.
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        changed();
    }

    public void removeTag(String tag) {
        helper.getWritableDatabase().delete(TABLE, "user_id = ? AND tag = ?", new String[]{userId, tag});
        // The listener is called even when no row matched.
        changed();
    }

    public void clearTags() {
        helper.getWritableDatabase().delete(TABLE, "user_id = ?", new String[]{userId});
        changed();
    }

    /**
     * Runs on the thread that made the change.
     */
    private void changed() {
        if (listener != null) {
            listener.onChange();
        }
    }

    public void close() {
        helper.close();
    }

    public void release() {
        // Only drops the listener; the database stays open until close.
        listener = null;
    }
}
