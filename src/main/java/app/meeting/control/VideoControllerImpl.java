/*
 * Passes the mute flag to the conference's VideoSessionMgr from ConfMgr. While ConfMgr returns no
 * video object, the call does nothing.
 */
package app.meeting.control;

import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.VideoSessionMgr;

public class VideoControllerImpl implements VideoController {
    @Override
    public void setVideoMuted(boolean muted) {
        VideoSessionMgr video = ConfMgr.getInstance().getVideoObj();
        if (video != null) {
            video.setVideoMuted(muted);
        }
    }
}
