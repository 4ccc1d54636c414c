/*
 * Builds a plain AlertDialog from the CustomizeInfo title and description; OK starts recording
 * through MeetingUtils.startCMR, and Cancel only closes it.
 */
package com.belrozo.videobox.dialog;

import android.app.AlertDialog;

import com.belrozo.videobox.confapp.CustomizeInfo;

import conf.meeting.util.MeetingUtils;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * The notice shown before recording starts; recording starts when the host accepts it.
 */
public final class RecordingDisclaimerDialog {
    private RecordingDisclaimerDialog() {
    }

    public static void show(ZMActivity activity, CustomizeInfo info) {
        // Being a plain dialog rather than a DialogFragment, it is not recreated after a
        // configuration change.
        new AlertDialog.Builder(activity).setTitle(info.title).setMessage(info.description)
                .setPositiveButton(R.string.zm_btn_ok, (d, which) -> MeetingUtils.startCMR())
                .setNegativeButton(R.string.zm_btn_cancel, null).show();
    }
}
