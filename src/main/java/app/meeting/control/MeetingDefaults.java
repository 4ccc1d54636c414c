package app.meeting.control;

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

    public MeetingItem.AudioType getAudioType() {
        return MeetingItem.AudioType.AUDIO_TYPE_VOIP;
    }
}
