/*
 * Inherits every MeetingOptions field and default unchanged and adds nothing.
 */
package app.meeting.control;

public class StartMeetingOptions extends MeetingOptions {
}
