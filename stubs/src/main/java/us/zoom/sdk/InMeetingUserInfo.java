// Stand-in for the meeting SDK's participant info: c() the role, e() the user id.
package us.zoom.sdk;

public class InMeetingUserInfo {
    public enum InMeetingUserRole {
        USERROLE_HOST, USERROLE_COHOST, USERROLE_PANELIST, USERROLE_ATTENDEE
    }

    private final long userId;
    private final String userName;
    private final InMeetingUserRole role;

    public InMeetingUserInfo(long userId, String userName, InMeetingUserRole role) {
        this.userId = userId;
        this.userName = userName;
        this.role = role;
    }

    public InMeetingUserRole c() {
        return role;
    }

    public long e() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
