package com.belrozo.videobox.confapp.meeting;

/**
 * What the app hides in the meeting UI: the share button, the meeting id title.
 */
public class ConfParams {
    private boolean shareButtonDisabled;
    private boolean meetingIdTextDisabled;

    public boolean isShareButtonDisabled() { return shareButtonDisabled; }
    public void setShareButtonDisabled(boolean disabled) { shareButtonDisabled = disabled; }
    public boolean isMeetingIdTextDisabled() { return meetingIdTextDisabled; }
    public void setMeetingIdTextDisabled(boolean disabled) { meetingIdTextDisabled = disabled; }
}
