/*
 * Builds a dialog that can't be cancelled from the vf_dialog_retry layout and shows either the
 * cancel and retry pair or the lone confirm button. On a tap it dismisses itself first and then
 * reports the button to the host activity through OnFragmentInteractionListener.
 */
package com.selroza.risk.identity.face.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.selroza.risk.identity.face.R;

/**
 * The identity screens' retry dialog. Arguments: dialogTitle, buttonSize (2: cancel and retry,
 * 1: one confirm button) and retryType. The tapped button reaches the host activity as buttonType
 * (1 cancel, 2 retry, 3 confirm) with the retryType.
 */
public class VFRetryDialogFragment extends DialogFragment {

    /**
     * The host activity must implement this, because bind casts requireActivity() to it; any other
     * activity throws ClassCastException on the first tap.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Bundle bundle);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        View view = requireActivity().getLayoutInflater().inflate(R.layout.vf_dialog_retry, null);
        ((TextView) view.findViewById(R.id.vf_dialog_title)).setText(args.getString("dialogTitle"));
        // A missing buttonSize counts as 2, so only an explicit 1 shows the confirm button; for
        // example, buttonSize 1 hides both cancel and retry.
        boolean one = args.getInt("buttonSize", 2) == 1;
        view.findViewById(R.id.vf_dialog_cancel).setVisibility(one ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.vf_dialog_retry).setVisibility(one ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.vf_dialog_confirm).setVisibility(one ? View.VISIBLE : View.GONE);
        bind(view, R.id.vf_dialog_cancel, 1);
        bind(view, R.id.vf_dialog_retry, 2);
        bind(view, R.id.vf_dialog_confirm, 3);
        // Back presses and outside touches can't close the dialog, so the host always hears about
        // a button.
        setCancelable(false);
        return new AlertDialog.Builder(requireActivity()).setView(view).create();
    }

    private void bind(View view, int id, final int buttonType) {
        view.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("buttonType", buttonType);
                // retryType is read from the arguments at tap time; when it is absent it arrives
                // as 0.
                bundle.putInt("retryType", requireArguments().getInt("retryType"));
                dismiss();
                ((OnFragmentInteractionListener) requireActivity()).onFragmentInteraction(bundle);
            }
        });
    }
}
