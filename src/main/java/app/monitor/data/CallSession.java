package app.monitor.data;

/**
 * The meeting session a phone call was taken into: its line while it lasts.
 */
public final class CallSession {
    private Object line;
    private boolean ended;

    /** Takes the other session's line and end state where it has them. */
    public void merge(CallSession other) {
        if (other == null) {
            return;
        }
        if (other.line != null) {
            line = other.line;
        }
        ended = other.ended;
    }

    public boolean isEnded() {
        return ended;
    }

    public Object getLine() {
        return line;
    }
}
