package app.meeting.control;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTUserProfile;
import com.belrozo.videobox.util.PTUtils;

import us.zoom.sdk.MeetingItem;

/**
 * The values a new meeting item starts with.
 */
public class MeetingDefaults {
    public boolean isHostVideoOn() {
        return true;
    }

    public boolean isAttendeeVideoOn() {
        return true;
    }

    public boolean canJoinBeforeHost() {
        return false;
    }

    /** The user's saved audio option (0 VoIP, 1 telephone, 2 both, 3 third party); VoIP while nobody is signed in. */
    public MeetingItem.AudioType getAudioType() {
        PTUserProfile profile = PTApp.getInstance().getCurrentUserProfile();
        return MeetingItem.AudioType.values()[profile == null ? 0 : PTUtils.getDefaultAudioType(profile)];
    }
}
