/*
 * Shows the current meeting's details in an alert with a single button. Every value is read from
 * MeetingUtils when the dialog is created. show tags the fragment with the class name.
 */
package com.belrozo.videobox.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import conf.meeting.util.MeetingUtils;
import us.zoom.videomeetings.R;

/**
 * The meeting's information: topic, number, password, host and invite link.
 */
public class MeetingInfoDialog extends DialogFragment {
    public static void show(FragmentManager manager) {
        new MeetingInfoDialog().show(manager, MeetingInfoDialog.class.getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The values are read when the dialog is built, so it shows a snapshot; a recreated
        // fragment reads them again. The format string takes the number, password, host name and
        // invite link in that order. The OK button has no listener, so it only dismisses the
        // dialog.
        return new AlertDialog.Builder(requireActivity()).setTitle(MeetingUtils.getMeetingTopic())
                .setMessage(getString(R.string.zm_meeting_info_detail_fmt, MeetingUtils.getMeetingNumber(),
                        MeetingUtils.getMeetingPassword(), MeetingUtils.getMeetingHostName(),
                        MeetingUtils.getJoinMeetingUrlForInviteCopy(MeetingUtils.getJoinMeetingUrl())))
                .setPositiveButton(R.string.zm_btn_ok, null).create();
    }
}
