/*
 * Join parameters plus a public enforceLoginToken string.
 */
package app.meeting.control;

public class JoinTokenParams extends JoinParams {
    public String enforceLoginToken;
}
