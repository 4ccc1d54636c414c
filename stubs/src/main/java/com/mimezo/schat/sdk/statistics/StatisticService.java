// Stand-in for the chat SDK's statistics service: click events are logged and kept in memory.
package com.mimezo.schat.sdk.statistics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class StatisticService {
    private final List<String> events = new ArrayList<>();

    public void reportClickEvent(String eventId, String page, HashMap<String, String> params) {
        String event = eventId + " " + page + " " + params;
        events.add(event);
        Log.i("StatisticService", event);
    }
}
