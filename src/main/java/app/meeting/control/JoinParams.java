/*
 * Public fields a join carries, each null until assigned.
 */
package app.meeting.control;

public class JoinParams {
    public String meetingNo;
    public String vanityId;
    public String userName;
    public String password;
    public String token;
}
