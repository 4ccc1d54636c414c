/*
 * Public join fields: display name, number, password and vanityId.
 */
package app.meeting.control;

public class JoinMeetingParams {
    public String displayName;
    public String meetingNo;
    public String password;
    public String vanityId;
}
