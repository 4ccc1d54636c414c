package app.common.core.data.track;

import android.util.Log;

import java.util.Map;

/**
 * Records the app's analytics events (event id, the page or view it came from, its parameters).
 */
public class EventTracker {
    private static final String TAG = "EventTracker";
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void track(String eventId) {
        track(eventId, "", null);
    }

    public void onEvent(String eventId) {
        track(eventId);
    }

    public void track(String eventId, String page, Map<String, String> params) {
        Log.d(TAG, eventId + " " + page + " " + params);
    }

    public void trackEvent(String eventId, String page, Map<String, String> params) {
        track(eventId, page, params);
    }
}
