package com.belrozo.videobox.dialog;

import android.app.AlertDialog;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Tells that the hand cannot be raised now (others call in by phone while I have no audio).
 */
public final class RaiseHandTipDialog {
    private RaiseHandTipDialog() {
    }

    public static void show(ZMActivity activity, long nodeId) {
        new AlertDialog.Builder(activity).setMessage(R.string.zm_msg_raise_hand_join_audio)
                .setPositiveButton(R.string.zm_btn_ok, null).show();
    }
}
