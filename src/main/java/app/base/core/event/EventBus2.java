/*
 * Wraps one GreenRobot EventBus behind a single shared instance, built so that an event with no
 * subscriber is neither logged nor reposted. Register and unregister check the bus first, so
 * calling either one twice does nothing.
 */
package app.base.core.event;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one event bus: what any module posts reaches every registered subscriber.
 */
public class EventBus2 {
    private static final EventBus2 INSTANCE = new EventBus2();
    private final EventBus bus = EventBus.builder().logNoSubscriberMessages(false).sendNoSubscriberEvent(false).build();

    public static EventBus2 getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    public void post(Object event) {
        bus.post(event);
    }
}
