// Stand-in for the SIP engine's audio player event sink (native callbacks in the original): hands
// the player's state changes to the listeners the app adds.
package com.belrozo.videobox.sip.server;

import java.util.ArrayList;
import java.util.List;

public class ISIPAudioFilePlayerEventSinkListenerUI {
    private static ISIPAudioFilePlayerEventSinkListenerUI instance;
    private final List<a> listeners = new ArrayList<>();

    public interface a {
        void onStateChanged(String path, int state, int position);
    }

    public static synchronized ISIPAudioFilePlayerEventSinkListenerUI d() {
        if (instance == null) {
            instance = new ISIPAudioFilePlayerEventSinkListenerUI();
        }
        return instance;
    }

    public void a(a listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void b(a listener) {
        listeners.remove(listener);
    }

    void onStateChanged(String path, int state, int position) {
        for (a listener : new ArrayList<>(listeners)) {
            listener.onStateChanged(path, state, position);
        }
    }
}
