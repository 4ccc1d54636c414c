// Stand-in for the meeting SDK's event task manager: runs each pushed action on the activity's main
// thread; an action pushed again under the same key before it ran replaces the earlier one.
package us.zoom.androidlib.util;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

public class EventTaskManager implements IUIElement {
    private final Activity activity;
    private final Map<String, EventAction> pending = new LinkedHashMap<>();

    public EventTaskManager(Activity activity) {
        this.activity = activity;
    }

    public void push(String key, EventAction action) {
        pending.put(key, action);
        activity.runOnUiThread(() -> {
            EventAction next = pending.remove(key);
            if (next != null && !activity.isFinishing()) {
                next.run(this);
            }
        });
    }
}
