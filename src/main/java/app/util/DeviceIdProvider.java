/*
 * Returns the stored id if there is one. Otherwise it takes ANDROID_ID, or a random
 * 32-hex-character UUID when that is empty, and saves it so later calls return the same value.
 */
package app.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/** The app-install device id the module sends with its requests, kept once made. */
public class DeviceIdProvider {
    /**
     * Synchronized so two first calls cannot each create and save a different id.
     */
    public static synchronized String getDeviceId(Context context) {
        String id = PrefStore.getDeviceId(context);
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
            }
            PrefStore.setDeviceId(context, id);
        }
        return id;
    }
}
