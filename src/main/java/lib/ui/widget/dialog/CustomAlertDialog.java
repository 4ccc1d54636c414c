/*
 * Wraps an AlertDialog behind a small interface. DialogBuilder forwards each setting to an
 * AlertDialog.Builder and returns itself for chaining, and create builds the AlertDialog and wraps
 * it. The wrapper only shows the dialog, dismisses it and reports whether it is showing. Its
 * constructor is package-private, so outside code obtains one only through DialogBuilder.
 */
package lib.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * The app's alert dialog, built by DialogBuilder.
 */
public class CustomAlertDialog {
    private final AlertDialog dialog;

    CustomAlertDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public static class DialogBuilder {
        private final AlertDialog.Builder builder;

        public DialogBuilder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        /**
         * The int overloads take string resource ids; the CharSequence overloads take the text
         * itself.
         */
        public DialogBuilder setTitle(int title) { builder.setTitle(title); return this; }
        public DialogBuilder setTitle(CharSequence title) { builder.setTitle(title); return this; }
        public DialogBuilder setMessage(int message) { builder.setMessage(message); return this; }
        public DialogBuilder setMessage(CharSequence message) { builder.setMessage(message); return this; }
        public DialogBuilder setPositiveButton(int text, DialogInterface.OnClickListener l) { builder.setPositiveButton(text, l); return this; }
        public DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener l) { builder.setPositiveButton(text, l); return this; }
        public DialogBuilder setNegativeButton(int text, DialogInterface.OnClickListener l) { builder.setNegativeButton(text, l); return this; }
        public DialogBuilder setCancelable(boolean cancelable) { builder.setCancelable(cancelable); return this; }
        public DialogBuilder setView(View view) { builder.setView(view); return this; }

        /**
         * checked is the index of the preselected item, and -1 leaves none selected. The listener
         * gets the tapped item's index.
         */
        public DialogBuilder setSingleChoiceItems(CharSequence[] items, int checked, DialogInterface.OnClickListener l) {
            builder.setSingleChoiceItems(items, checked, l);
            return this;
        }

        /**
         * Each call builds a new AlertDialog from the settings made so far, so one builder can
         * produce several dialogs.
         */
        public CustomAlertDialog create() {
            return new CustomAlertDialog(builder.create());
        }
    }
}
