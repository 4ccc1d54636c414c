/*
 * Android logging wrappers that send every message under the single tag AndroidFp and put the
 * caller's tag in brackets at the front of the text. The exception variants append the full stack
 * trace to the message.
 */
package app.util;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Logger {
    public static final String TAG = "AndroidFp";

    public static void verbose(String tag, String message) {
        Log.v(TAG, format(tag, message));
    }

    public static void debug(String tag, String message) {
        Log.d(TAG, format(tag, message));
    }

    public static void info(String tag, String message) {
        Log.i(TAG, format(tag, message));
    }

    public static void warn(String tag, String message) {
        Log.w(TAG, format(tag, message));
    }

    public static void error(String tag, String message) {
        Log.e(TAG, format(tag, message));
    }

    /**
     * For example, tag "Net" and message "up" give "[Net] up".
     */
    public static String format(String tag, String message) {
        return "[" + tag + "] " + message;
    }

    public static void warnWithException(String tag, String message, Throwable throwable) {
        Log.w(TAG, format(tag, message + " Exception: " + stackTraceToString(throwable)));
    }

    public static void errorWithException(String tag, String message, Throwable throwable) {
        Log.e(TAG, format(tag, message + " Exception: " + stackTraceToString(throwable)));
    }

    /**
     * Prints the trace into an in-memory writer; closing the PrintWriter flushes it before the
     * text is read. A null throwable throws NullPointerException.
     */
    public static String stackTraceToString(Throwable aThrowable) {
        StringWriter stringWriter = new StringWriter(1024);
        PrintWriter printWriter = new PrintWriter(stringWriter);
        aThrowable.printStackTrace(printWriter);
        printWriter.close();
        return stringWriter.toString();
    }
}
