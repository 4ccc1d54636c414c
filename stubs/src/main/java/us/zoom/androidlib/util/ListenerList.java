// Stand-in for the meeting SDK's listener list: a(add), b(remove), b() (all, null when empty).
package us.zoom.androidlib.util;

import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerList {
    private final CopyOnWriteArrayList<IListener> listeners = new CopyOnWriteArrayList<>();

    public void a(IListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void b(IListener listener) {
        listeners.remove(listener);
    }

    public IListener[] b() {
        return listeners.isEmpty() ? null : listeners.toArray(new IListener[0]);
    }
}
