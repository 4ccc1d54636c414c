/*
 * An interface with no methods, handed out by InMeetingService.getFeedbackController.
 */
package app.meeting.control;

public interface FeedbackController {
}
