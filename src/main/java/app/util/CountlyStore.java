/*
 * Persists queued strings in a private SharedPreferences file, as one value under CONNECTIONS_KEY
 * joined with ":::". addConnection and removeConnection each read the whole list, change it, and
 * write it back with a synchronous commit. Those methods and the value accessors are synchronized
 * on the instance. The list holds at most MAX_CONNECTIONS entries.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Persistent store for events.
 */

public class CountlyStore {
    public static final String STORE_NAME = "COUNTLY_STORE";
    public static final String CONNECTIONS_KEY = "CONNECTIONS";

    public static final String SEPARATOR = ":::";
    public static final int MAX_CONNECTIONS = 100;

    public final SharedPreferences prefs;


    public CountlyStore(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("must provide valid context");
        }
        prefs = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    public String[] getConnections() {
        String connections = prefs.getString(CONNECTIONS_KEY, "");

        // The check is needed because "".split(":::") returns one empty element, which would show
        // up as a phantom entry.
        if (connections.length() == 0) {
            return new String[0];
        } else {
            // An entry that itself contains the separator comes back as several entries.
            return connections.split(SEPARATOR);
        }
    }

    public boolean isConnectionsEmpty() {
        return prefs.getString(CONNECTIONS_KEY, "").length() == 0;
    }


    public synchronized String getValue(String text) {
        return prefs.getString(text, null);
    }

    public synchronized void removeConnection(String connection) {
        if (connection == null || connection.length() == 0) {
            return;
        }
        List<String> connections = new ArrayList<String>(Arrays.asList(getConnections()));
        // List.remove drops only the first equal entry, so a duplicate added twice needs two
        // removals. Nothing is written when the entry is absent.
        if (connections.remove(connection)) {
            prefs.edit().putString(CONNECTIONS_KEY, join(connections, SEPARATOR)).commit();
        }
    }

    public synchronized void clearAll() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(CONNECTIONS_KEY);
        // clear() empties every key in this preferences file, including values stored through
        // putValue, not just the connection list.
        editor.clear();
        editor.commit();
    }
    public synchronized void addConnection(String str) {
        if (str == null || str.length() == 0) {
            return;
        }

        List<String> strings = new ArrayList<String>(Arrays.asList(getConnections()));
        // Once 100 entries are stored, further entries are silently dropped rather than replacing
        // older ones.
        if (strings.size() < MAX_CONNECTIONS) {
            strings.add(str);
            prefs.edit().putString(CONNECTIONS_KEY, join(strings, SEPARATOR)).commit();
        }
    }

    /**
     * The separator goes only between items: ["a", "b", "c"] gives "a:::b:::c", one item gives
     * "a", and an empty collection gives "".
     */
    public static String join(Collection<String> str, String sep) {
        StringBuilder builder = new StringBuilder();
        int i = 0;
        for (String s : str) {
            builder.append(s);
            i++;
            if (i < str.size()) {
                builder.append(sep);
            }
        }
        return builder.toString();
    }

    public synchronized void putValue(String ts, String text) {
        // A null text deletes the key instead of storing null.
        if (text == null) {
            prefs.edit().remove(ts).commit();
        } else {
            prefs.edit().putString(ts, text).commit();
        }
    }
}
