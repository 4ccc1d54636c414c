package com.belrozo.videobox.util;

import com.belrozo.videobox.confapp.qa.ZoomQABuddy;

import us.zoom.videomeetings.R;

public final class ConfUserUtils {
    private ConfUserUtils() {
    }

    public static ZoomQABuddy getQABuddy(long nodeId) {
        return QAHelper.getBuddyByNodeId(nodeId);
    }

    /** The audio icon of a participant: phone or computer audio, on or off (type 2 no audio). */
    public static int getAudioIconRes(boolean inEditMode, boolean audioOn, long audioType, long nodeId) {
        if (audioType == 1) {
            return audioOn ? R.drawable.zm_phone_on : R.drawable.zm_phone_off;
        }
        return audioOn ? R.drawable.zm_audio_on : R.drawable.zm_audio_off;
    }
}
