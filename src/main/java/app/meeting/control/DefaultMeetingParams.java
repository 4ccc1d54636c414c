package app.meeting.control;

/**
 * Starts the signed-in user's instant meeting (no number, no vanity id).
 */
public class DefaultMeetingParams extends StartParams {
}
