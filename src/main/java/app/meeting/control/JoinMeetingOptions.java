/*
 * Join options that add nothing to MeetingOptions.
 */
package app.meeting.control;

public class JoinMeetingOptions extends MeetingOptions {
}
