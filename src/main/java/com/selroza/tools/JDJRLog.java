/*
 * Thin wrappers that send info and error messages to logcat under the given tag.
 */
package com.selroza.tools;

import android.util.Log;

public class JDJRLog {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
