/*
 * Wraps a ProgressDialog for one activity and posts every UI change through runOnUiThread, so any
 * thread may call it. create records the newest helper in a static field. The static setVisible
 * shows or hides that helper's most recent dialog, and does nothing before show has built one or
 * once the activity is finishing.
 */
package lib.mobile.framework.helper.util.media.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * A loading dialog over a page, shown and hidden on the page's thread whichever thread asks. The
 * last one created is the one setVisible acts on.
 */
public class LoadingDialogHelper {
    private static LoadingDialogHelper current;
    private final Activity activity;
    private ProgressDialog dialog;

    private LoadingDialogHelper(Activity activity) {
        this.activity = activity;
    }

    public static LoadingDialogHelper create(Activity activity) {
        current = new LoadingDialogHelper(activity);
        return current;
    }

    public void show(boolean cancelable, int messageRes) {
        activity.runOnUiThread(() -> {
            if (activity.isFinishing()) {
                return;
            }
            // A dialog that is already showing is dismissed before a new one replaces it, so two
            // never stack.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = new ProgressDialog(activity);
            dialog.setCancelable(cancelable);
            // A message resource of 0 leaves the dialog without text.
            if (messageRes != 0) {
                dialog.setMessage(activity.getString(messageRes));
            }
            dialog.show();
        });
    }

    public static void setVisible(boolean visible) {
        // Read into a local once, so the posted action uses the same helper even if create runs
        // again before it executes.
        LoadingDialogHelper helper = current;
        if (helper == null) {
            return;
        }
        helper.activity.runOnUiThread(() -> {
            if (helper.dialog == null || helper.activity.isFinishing()) {
                return;
            }
            if (visible) {
                helper.dialog.show();
            } else {
                helper.dialog.dismiss();
            }
        });
    }
}
