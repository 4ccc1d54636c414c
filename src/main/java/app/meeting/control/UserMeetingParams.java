/*
 * Adds only a call-me flag to the inherited ApiUrls fields.
 */
package app.meeting.control;

public class UserMeetingParams extends ApiUrls {
    public boolean callMeFlag;
}
