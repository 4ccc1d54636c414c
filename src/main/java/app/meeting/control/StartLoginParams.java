/*
 * Adds user type, user id, zak and user name to the inherited StartParams fields.
 */
package app.meeting.control;

public class StartLoginParams extends StartParams {
    public int userType;
    public String userId;
    public String zak;
    public String userName;
}
