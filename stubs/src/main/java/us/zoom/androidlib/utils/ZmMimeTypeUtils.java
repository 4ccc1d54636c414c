// Stand-in for the meeting SDK's intent helper (us.zoom.androidlib.utils.ZmMimeTypeUtils).
package us.zoom.androidlib.utils;

import android.content.Context;
import android.content.Intent;

public class ZmMimeTypeUtils {
    /** Some activity of the device answers the intent. */
    public static boolean isIntentResolvable(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
