/*
 * Holds two strings for a start: the meeting number and the vanity id.
 */
package app.meeting.control;

public class StartParams {
    public String meetingNo;
    public String vanityId;
}
