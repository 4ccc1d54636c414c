/*
 * Process-wide static settings kept in volatile fields, so a value set on one thread is seen on
 * others.
 */
package app.util;

import android.content.Context;

/**
 * The fingerprint module's settings: the application context it works with, debug output, and the
 * channel it reports under.
 */
public class DebugConfig {
    private static volatile Context appContext;
    private static volatile boolean debug;
    /**
     * Starts as "", so getChannel returns null only after setChannel(null).
     */
    private static volatile String channel = "";

    /**
     * isDebug, isDebugMode and isEnabled all read this same flag.
     */
    public static boolean isDebug() {
        return debug;
    }

    public static boolean isDebugMode() {
        return debug;
    }

    public static boolean isEnabled() {
        return debug;
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void setChannel(String name) {
        channel = name;
    }

    public static String getChannel() {
        return channel;
    }

    public static void setAppContext(Context context) {
        // Stores the application context rather than the caller's, so a passed activity is not
        // kept. A null context throws NullPointerException.
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
