package app.meeting.control;

/**
 * The feedback asked at the meeting's end; reset when a meeting starts.
 */
public class FeedbackControllerImpl implements FeedbackController {
    public int feedback;

    public void reset() {
        feedback = 0;
    }
}
