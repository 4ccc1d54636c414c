// Stand-in for the meeting SDK's UI base activity (us.zoom.androidlib.app.ZMActivity): an AppCompat
// activity with the SDK's event task manager, which runs queued UI actions on the activity.
package us.zoom.androidlib.app;

import androidx.appcompat.app.AppCompatActivity;

import us.zoom.androidlib.util.EventTaskManager;

public class ZMActivity extends AppCompatActivity {
    private final EventTaskManager eventTaskManager = new EventTaskManager(this);

    public EventTaskManager getNonNullEventTaskManagerOrThrowException() {
        return eventTaskManager;
    }
}
