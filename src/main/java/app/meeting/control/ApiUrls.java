package app.meeting.control;

/**
 * The meeting page options sent with a start or join link.
 */
public class ApiUrls {
    public String participantId;
    public String customMeetingId;
    public boolean noDrivingMode, noInvite, noMeetingEndMessage, noMeetingErrorMessage, noTitlebar, noBottomToolbar;
    public boolean noDialInViaPhone, noWebinarRegisterDialog, noUnmuteDialog, noDialOutToPhone, noDisconnectAudio, noShare;
    public boolean callOutFlag;
    public int meetingViewsOptions;
    public int inviteOptions;
}
