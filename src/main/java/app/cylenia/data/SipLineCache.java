/*
 * Maps line ids to lines gathered from every user CyleNiaManager reports, and refills the whole
 * map whenever a lookup misses.
 */
package app.cylenia.data;

import java.util.HashMap;
import java.util.Map;

/**
 * The shared lines by line id, read again from the phone system on refresh.
 */
public final class SipLineCache {
    private static SipLineCache instance;
    private final Map<String, SipLineInfo> lines = new HashMap<>();

    public static synchronized SipLineCache getInstance() {
        if (instance == null) {
            instance = new SipLineCache();
        }
        return instance;
    }

    public void refresh() {
        lines.clear();
        for (SipUserInfo user : CyleNiaManager.getInstance().getSipUsers()) {
            lines.putAll(user.getLines());
        }
    }

    public SipLineInfo getLine(String lineId) {
        // An id still absent after the refresh returns null, and every later lookup of it
        // refreshes again.
        if (!lines.containsKey(lineId)) {
            refresh();
        }
        return lines.get(lineId);
    }
}
