/*
 * Clears the meeting's status-bar notifications through the system NotificationManager.
 */
package com.belrozo.videobox.util;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The meeting's status-bar notification.
 */
public class NotificationMgr {
    /**
     * Id of the in-meeting notification. e cancels the untagged notification posted under this id.
     */
    public static final int NOTIFICATION_ID_MEETING = 5;

    /** Removes the in-meeting notification once the meeting has ended. */
    public static void e(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID_MEETING);
        }
    }


    public static void removeSessionNotification(Context context, String sessionId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A null session id does nothing.
        if (manager != null && sessionId != null) {
            // Cancels the notification tagged with the session id and posted under id 0.
            manager.cancel(sessionId, 0);
        }
    }
}
