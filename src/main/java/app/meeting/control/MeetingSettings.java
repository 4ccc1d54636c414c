package app.meeting.control;

/**
 * The account's meeting settings: the dial-in countries offered to scheduled meetings.
 */
public class MeetingSettings {
    private final DialinCountryInfo dialinCountryInfo = new DialinCountryInfo();

    public DialinCountryInfo getDialinCountryInfo() {
        return dialinCountryInfo;
    }
}
