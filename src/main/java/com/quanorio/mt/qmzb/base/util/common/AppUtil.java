package com.quanorio.mt.qmzb.base.util.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

public class AppUtil {

    /**
     * A dialog with a message and one button; the button closes it and then calls listener.
     */
    public static void showOneDialog(Activity activity, String msg, int btnTextRes, View.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(btnTextRes, null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            dialog.dismiss();
            listener.onClick(view);
        });
    }
}
