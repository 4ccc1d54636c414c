package common.event.bus;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands events from lists and managers to the pages that registered for them, on the posting
 * thread.
 */
public final class EventDispatcher {
    private static final EventDispatcher DEFAULT = new EventDispatcher();

    public interface Subscriber {
        void onEvent(Object event);
    }

    private final List<Subscriber> subscribers = new ArrayList<>();

    public static EventDispatcher getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Subscriber subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        List<Subscriber> copy;
        synchronized (this) {
            copy = new ArrayList<>(subscribers);
        }
        for (Subscriber subscriber : copy) {
            subscriber.onEvent(event);
        }
    }
}
