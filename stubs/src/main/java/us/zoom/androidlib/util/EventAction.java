// Stand-in for the meeting SDK's named UI action (us.zoom.androidlib.util.EventAction).
package us.zoom.androidlib.util;

public abstract class EventAction {
    private final String name;

    public EventAction(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract void run(IUIElement element);
}
