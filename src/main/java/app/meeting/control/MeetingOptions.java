/*
 * Plain mutable option set. Video for host and participants, auto audio, join-before-host, chat,
 * screen share and meeting info start on; the other flags start off, the ints start at 0 and
 * language starts null.
 */
package app.meeting.control;

/**
 * What a started or joined meeting shows and allows.
 */
public class MeetingOptions {
    public boolean hostVideo = true;
    public boolean participantVideo = true;
    public boolean autoAudio = true;
    public boolean waitingRoom;
    public boolean muteOnEntry;
    public boolean joinBeforeHost = true;
    public boolean recordingEnabled;
    public boolean chatEnabled = true;
    public boolean screenShareEnabled = true;
    public boolean showMeetingInfo = true;
    public boolean passwordRequired;
    public boolean startNow;
    public int meetingType;
    public String language;
    public int timeout;
}
