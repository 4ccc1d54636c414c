/*
 * Wraps AlertDialog.Builder so that each setter returns this builder for chaining; create returns
 * the dialog without showing it, so callers still call show.
 */
package common.base.lib.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A confirmation dialog: title, message and buttons.
 */
public class ConfirmDialogBuilder {
    private final AlertDialog.Builder builder;

    public ConfirmDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public ConfirmDialogBuilder setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public ConfirmDialogBuilder setMessage(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    public ConfirmDialogBuilder setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    /**
     * Takes a string resource id, not text; with a null listener the button only dismisses the
     * dialog.
     */
    public ConfirmDialogBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textRes, listener);
        return this;
    }

    /**
     * Each call builds a new dialog from the current settings.
     */
    public AlertDialog create() {
        return builder.create();
    }
}
