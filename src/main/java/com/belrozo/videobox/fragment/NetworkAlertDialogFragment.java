/*
 * Shows a message, given as a string resource id, with an OK button that only closes the dialog.
 */
package com.belrozo.videobox.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import us.zoom.videomeetings.R;

/**
 * Tells that there is no network.
 */
public class NetworkAlertDialogFragment extends DialogFragment {
    public static NetworkAlertDialogFragment newInstance(int messageRes) {
        NetworkAlertDialogFragment fragment = new NetworkAlertDialogFragment();
        Bundle args = new Bundle();
        // The id is kept in the arguments so a recreated dialog shows the same text; creating the
        // fragment without newInstance makes requireArguments throw.
        args.putInt("message", messageRes);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity()).setMessage(requireArguments().getInt("message"))
                .setPositiveButton(R.string.zm_btn_ok, null).create();
    }
}
