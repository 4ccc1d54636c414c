/*
 * Lists the audio outputs from a string array resource and, on a tap, passes the conference number
 * and the matching output code to MeetingUtils.changeAudioOutput.
 */
package com.belrozo.videobox.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.ConfMgr;

import conf.meeting.util.MeetingUtils;
import us.zoom.videomeetings.R;

/**
 * Picks where the meeting sounds: speaker (0), earpiece (1), wired headset (2), Bluetooth (3).
 */
public class SwitchAudioSourceDialog extends DialogFragment {
    /**
     * Maps list position to output code, so the array resource must list its entries in this
     * order; more than four entries would index past the end.
     */
    private static final int[] OUTPUTS = {0, 1, 2, 3};

    public static void show(FragmentManager manager) {
        new SwitchAudioSourceDialog().show(manager, SwitchAudioSourceDialog.class.getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setItems(R.array.zm_audio_sources, (d, which) -> {
                    CmmConfContext context = ConfMgr.getInstance().getConfContext();
                    // Without a conference context, the conference number falls back to 0.
                    MeetingUtils.changeAudioOutput(requireContext(), context == null ? 0 : context.getConfNumber(), OUTPUTS[which]);
                })
                .create();
    }
}
