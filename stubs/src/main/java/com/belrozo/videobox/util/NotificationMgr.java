// Stand-in for the SDK's notification helper: removes a chat session's notification.
package com.belrozo.videobox.util;

import android.app.NotificationManager;
import android.content.Context;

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
