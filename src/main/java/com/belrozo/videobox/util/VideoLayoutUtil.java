package com.belrozo.videobox.util;

import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.ConfMgr;

/**
 * The gallery's layout mode: the meeting's attendee video layout (3 stretches the tiles to fill
 * their cells), 0 outside a meeting.
 */
public final class VideoLayoutUtil {
    private VideoLayoutUtil() {
    }

    public static int getLayoutMode() {
        CmmConfStatus status = ConfMgr.getInstance().getConfStatusObj();
        return status == null ? 0 : status.getAttendeeVideoLayoutMode();
    }
}
