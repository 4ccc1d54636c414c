/*
 * Abstract base for a keyed configuration entry: subclasses supply how versions are read, how the
 * entry is upgraded and how a config file is installed. The base class keeps the check time,
 * refresh interval and enabled flag in PreferenceStore under the entry's key. The public fields
 * are in-memory only, while the getters and setters go through the store, so two items with the
 * same key share those stored values.
 */
package app.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public abstract class ConfigItem {
    /**
     * 604800000 ms is 7 × 24 × 3600 × 1000, one week. The constructor sets it as the default that
     * getExpiryMillis returns until setExpiryMillis stores another value.
     */
    public static final long WEEK_MILLIS = 604800000;
    public long expiryMillis;
    public boolean ready;
    public String token;

    public abstract int getLatestVersion(Context context);

    public abstract void upgradeTo(Context context, int i);

    public abstract int getRemoteVersion(Context context);

    public abstract boolean install(Context context, File configFile) throws IOException;

    public boolean isAvailable(Context context) {
        return true;
    }

    public void onEnabledChanged(Context context, boolean enabled) {
    }

    public void onReadyChanged(Context context, boolean ready) {
    }

    public String key;
    public String label;
    public long timestamp;
    public int version;
    public boolean active;

    public ConfigItem(String key) {
        this.key = key;
        this.expiryMillis = WEEK_MILLIS;
    }

    public void setTimestamp(Context context, long timestamp) {
        PreferenceStore.setCheckTime(context, this.key, timestamp);
    }

    public long getExpiryMillis(Context context) {
        return PreferenceStore.getUpdateInterval(context, this.key, this.expiryMillis);
    }

    /**
     * 0 when none is stored.
     */
    public long getTimestamp(Context context) {
        return PreferenceStore.getCheckTime(context, this.key, 0L);
    }

    /**
     * Reads the same per-key flag that setEnabled writes; it is false until a value is stored.
     */
    public boolean isEnabled(Context context) {
        return PreferenceStore.getForceReset(context, this.key, false);
    }

    public void setExpiryMillis(Context context, long expiryMillis) {
        PreferenceStore.setUpdateInterval(context, this.key, expiryMillis);
    }

    public void setEnabled(Context context, boolean enabled) {
        PreferenceStore.setForceReset(context, this.key, enabled);
    }
}
