/*
 * Shows toasts on AppBase's application context, so callers need no activity; showShort takes a
 * string resource and showLong takes plain text.
 */
package cn.com.libutils.utils;

import android.widget.Toast;

import app.AppBase;

/**
 * Toasts on the application context.
 */
public class Utils2Toast {

    public static void showShort(int resId) {
        Toast.makeText(AppBase.getAppContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String text) {
        Toast.makeText(AppBase.getAppContext(), text, Toast.LENGTH_LONG).show();
    }
}
