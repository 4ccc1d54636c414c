/*
 * Reads the package name from the Application held by Sentry.
 */
package com.jd.sentry.util;

import com.jd.sentry.Sentry;

public final class AppUtil2 {
    private AppUtil2() {
    }

    public static String getPackageName() {
        return Sentry.getApplication().getPackageName();
    }
}
