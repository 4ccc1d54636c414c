/*
 * Declares one operation that sets whether video is muted.
 */
package app.meeting.control;

public interface VideoController {
    void setVideoMuted(boolean muted);
}
