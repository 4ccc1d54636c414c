/*
 * Builds a title-less dialog in code: a message above a right-aligned row holding a Cancel button
 * and a positive button labeled OK by default. Callers set the message, the positive label and the
 * positive click action after construction.
 */
package lib.chat.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with Cancel and a confirming button.
 */
public class ConfirmDialog extends Dialog {
    private final TextView messageView;
    private final Button positiveButton;

    public ConfirmDialog(Context context) {
        super(context);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Bottom padding is half the rest, so it is 8 dp below the buttons against 16 dp on the
        // other sides.
        root.setPadding(padding, padding, padding, padding / 2);
        messageView = new TextView(context);
        root.addView(messageView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        // cancel() fires any cancel listener and dismisses the dialog.
        cancelButton.setOnClickListener(v -> cancel());
        positiveButton = new Button(context);
        positiveButton.setText(android.R.string.ok);
        buttons.addView(cancelButton);
        buttons.addView(positiveButton);
        root.addView(buttons);
        setContentView(root);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setPositiveText(String text) {
        positiveButton.setText(text);
    }

    /**
     * The positive button has no action until this is called. Clicking it does not dismiss the
     * dialog by itself, so the listener must do that.
     */
    public void setPositiveListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }
}
