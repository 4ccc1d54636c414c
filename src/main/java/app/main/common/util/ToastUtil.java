/*
 * Short toasts that any thread may request: every form reaches show(Context, String), which posts
 * the toast to the main looper. The text form uses the app-wide context from AppBase, and the
 * resource form resolves the string on the calling thread first.
 */
package app.main.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.AppBase;

/**
 * Short toasts, shown on the main thread whichever thread asks.
 */
public class ToastUtil {
    /**
     * Bound to the main looper, so each posted toast runs on the UI thread whichever thread
     * called.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(String text) {
        show(AppBase.getAppContext(), text);
    }

    public static void show(Context context, String text) {
        // The application context is captured, so a pending toast keeps no activity alive after
        // that activity finishes.
        Context app = context.getApplicationContext();
        MAIN.post(() -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show());
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }
}
