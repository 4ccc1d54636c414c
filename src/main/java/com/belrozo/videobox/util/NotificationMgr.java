package com.belrozo.videobox.util;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Removes a chat session's notification.
 */
public final class NotificationMgr {
    private NotificationMgr() {
    }

    public static void removeSessionNotification(Context context, String sessionId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && sessionId != null) {
            manager.cancel(sessionId, 0);
        }
    }
}
