/*
 * Shows a message as a timed dialog fragment under a tag chosen by the caller, replacing any tip
 * already shown under that tag. The arguments bundle carries the message, duration and gravity
 * from show to onCreateDialog, so they survive the fragment being recreated. onCreateDialog
 * schedules its own dismissal on the main looper.
 */
package com.belrozo.videobox.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A short tip over the meeting, gone after its time; one tip per name.
 */
public class NormalMessageTip extends DialogFragment {
    public static void show(FragmentManager manager, String tag, String message, long durationMs) {
        show(manager, tag, message, durationMs, Gravity.CENTER);
    }

    /** The tip shows at the given gravity of the screen, such as Gravity.TOP. */
    public static void show(FragmentManager manager, String tag, String message, long durationMs, int gravity) {
        // Any previous tip with the same tag is dismissed first, so the new tip replaces it.
        // Allowing state loss lets this run even after the activity has saved its state.
        Fragment old = manager.findFragmentByTag(tag);
        if (old instanceof NormalMessageTip) {
            ((NormalMessageTip) old).dismissAllowingStateLoss();
        }
        NormalMessageTip tip = new NormalMessageTip();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putLong("duration", durationMs);
        args.putInt("gravity", gravity);
        tip.setArguments(args);
        tip.show(manager, tag);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The timer starts when the dialog is created, not when it appears, and a recreated
        // fragment starts a new full-length timer. A duration of 0 dismisses the tip on the next
        // turn of the main loop.
        new Handler(Looper.getMainLooper()).postDelayed(this::dismissAllowingStateLoss, requireArguments().getLong("duration"));
        Dialog dialog = new AlertDialog.Builder(requireActivity()).setMessage(requireArguments().getString("message")).create();
        // Sets where the window sits; for example, Gravity.TOP pins the dialog to the top edge.
        dialog.getWindow().setGravity(requireArguments().getInt("gravity"));
        return dialog;
    }
}
