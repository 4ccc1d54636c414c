// Stand-in for the com.maple.msdialog dialog library (no registry serves it): a plain dialog with
// a title, a message and up to two buttons (android.R.id.button2 negative, button1 positive), set
// through the library's short method names: a/b(CharSequence) title/message, a(String[, click]) and
// b(String, click) negative/positive button, a(boolean) cancelable. (A one-argument b(String) would
// take Kotlin's b("text") message calls, so there is none.)
package com.maple.msdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertDialog extends Dialog {
    private final TextView title;
    private final TextView message;
    private final Button negative;
    private final Button positive;

    public AlertDialog(Context context, int theme) {
        super(context, theme);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        title = add(content, new TextView(context), android.R.id.title);
        message = add(content, new TextView(context), android.R.id.message);
        LinearLayout buttons = new LinearLayout(context);
        content.addView(buttons);
        negative = add(buttons, new Button(context), android.R.id.button2);
        positive = add(buttons, new Button(context), android.R.id.button1);
        setContentView(content);
    }

    private static <T extends View> T add(LinearLayout parent, T child, int id) {
        child.setId(id);
        child.setVisibility(View.GONE);
        parent.addView(child);
        return child;
    }

    private void show(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(View.VISIBLE);
    }

    private AlertDialog button(Button button, String text, View.OnClickListener listener) {
        show(button, text);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
        return this;
    }

    @Override
    public void setTitle(CharSequence text) {
        show(title, text);
    }

    public AlertDialog a(CharSequence text) {
        show(title, text);
        return this;
    }

    public AlertDialog b(CharSequence text) {
        show(message, text);
        return this;
    }

    public AlertDialog a(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public AlertDialog a(String text) {
        return a(text, null);
    }

    public AlertDialog a(String text, View.OnClickListener listener) {
        return button(negative, text, listener);
    }

    public AlertDialog b(String text, View.OnClickListener listener) {
        return button(positive, text, listener);
    }
}
