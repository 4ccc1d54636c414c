/*
 * Shows the number being called in a DialogFragment registered under TAG, so dismissDialog can
 * later find and close that same instance. Cancel hangs up through the conference status object.
 */
package com.belrozo.videobox.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.ConfMgr;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * "Calling your phone" while the meeting calls the number; Cancel hangs up.
 */
public class CallingOutDialog extends DialogFragment {
    private static final String TAG = CallingOutDialog.class.getName();

    public static void showDialog(ZMActivity activity, String phoneNumber) {
        CallingOutDialog dialog = new CallingOutDialog();
        Bundle args = new Bundle();
        // The number travels in the arguments, so it survives the dialog being recreated.
        args.putString("phoneNumber", phoneNumber);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), TAG);
    }

    public static void dismissDialog(FragmentManager manager) {
        Fragment dialog = manager.findFragmentByTag(TAG);
        // The type check also covers the case where no fragment has this tag, so calling this when
        // nothing is shown does nothing. dismissAllowingStateLoss lets the dismiss work even after
        // the activity has saved its state, where a plain dismiss would throw.
        if (dialog instanceof CallingOutDialog) {
            ((CallingOutDialog) dialog).dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.zm_title_calling_out)
                .setMessage(requireArguments().getString("phoneNumber"))
                .setNegativeButton(R.string.zm_btn_cancel, (d, which) -> {
                    CmmConfStatus status = ConfMgr.getInstance().getConfStatusObj();
                    // When no status object exists, Cancel only closes the dialog.
                    if (status != null) {
                        status.hangUp();
                    }
                })
                .create();
    }
}
