/*
 * Adds a token and a call-me flag to the inherited ApiUrls fields.
 */
package app.meeting.control;

public class StartMeetingParams extends ApiUrls {
    public String token;
    public boolean callMeFlag;
}
