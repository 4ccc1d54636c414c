/*
 * Relays two meeting UI events, recording status and a return to the meeting screen, to every
 * registered listener through one static list. A listener stays held until removeListener is
 * called with it. Adding the same listener twice makes it hear each event twice.
 */
package conf.meeting;

import java.util.ArrayList;
import java.util.List;

/**
 * Meeting UI events that the app's listeners hear: recording started or stopped, back to the meeting.
 */
public final class ConfEventHelper {
    public interface Listener {
        void onRecordStatusChanged(boolean started, boolean wasRecording);

        void onReturnToConfUI();
    }

    private static final List<Listener> LISTENERS = new ArrayList<>();

    private ConfEventHelper() {
    }

    public static void addListener(Listener listener) {
        LISTENERS.add(listener);
    }

    public static void removeListener(Listener listener) {
        LISTENERS.remove(listener);
    }

    public static void onRecordStatusChanged(boolean started, boolean wasRecording) {
        // Iterates over a copy, so a listener that adds or removes listeners during its callback
        // does not disturb this loop.
        for (Listener l : new ArrayList<>(LISTENERS)) {
            l.onRecordStatusChanged(started, wasRecording);
        }
    }

    public static void onReturnToConfUI() {
        for (Listener l : new ArrayList<>(LISTENERS)) {
            l.onReturnToConfUI();
        }
    }
}
