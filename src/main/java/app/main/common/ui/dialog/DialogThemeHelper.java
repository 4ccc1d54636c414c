/*
 * Every method returns AppDialogTheme, whatever context is passed.
 */
package app.main.common.ui.dialog;

import android.content.Context;

import com.quanorio.csa.R;

/**
 * The theme the app's dialogs are shown with.
 */
public class DialogThemeHelper {
    public static int getTheme(Context context) {
        return R.style.AppDialogTheme;
    }

    public static int getDialogTheme(Context context) {
        return getTheme(context);
    }

    public static int createConfig(Context context) {
        return getTheme(context);
    }
}
