package app.meeting.control;

/**
 * Audio and video the next meeting joins with; the meeting page reads them when it joins.
 */
public class InMeetingSettings {
    private boolean audioEnabled = true;
    private boolean videoEnabled;

    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public void setVideoEnabled(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }
}
