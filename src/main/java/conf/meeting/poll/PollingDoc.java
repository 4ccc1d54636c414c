package conf.meeting.poll;

/**
 * A meeting poll; state 3 is closed.
 */
public class PollingDoc {
    private final int state;

    public PollingDoc(int state) {
        this.state = state;
    }

    public int getPollingState() {
        return state;
    }
}
