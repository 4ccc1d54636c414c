/*
 * Starts activities and adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because
 * Android requires that flag to start an activity from any other kind of context.
 */
package com.belrozo.videobox.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class ActivityStartHelper {
    private ActivityStartHelper() {
    }

    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
