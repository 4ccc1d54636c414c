/*
 * Posts one notification per message session on the sip_messages channel. It is titled with
 * SipMessageManager's session title, or with the session id when that title is null.
 */
package app.cylenia.data;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import us.zoom.videomeetings.R;

/**
 * System notifications of the phone: a new PBX message, one notification per conversation.
 */
public final class SipNotifier {
    public static final String CHANNEL_MESSAGES = "sip_messages";

    private SipNotifier() {
    }

    public static void showMessageNotification(Context context, String sessionId, String text, PendingIntent contentIntent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26 on. The channel is created on every call,
        // and re-creating an existing id keeps its importance.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_MESSAGES,
                    context.getString(R.string.zm_sip_sms_notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        String title = SipMessageManager.getSessionTitle(sessionId);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_MESSAGES)
                .setSmallIcon(R.drawable.zm_sip_ic_message)
                .setContentTitle(title != null ? title : sessionId)
                .setContentText(text)
                .setAutoCancel(true);
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        // The session id is the tag and 0 the id, so a new message replaces that session's
        // notification while other sessions keep theirs.
        manager.notify(sessionId, 0, builder.build());
    }
}
