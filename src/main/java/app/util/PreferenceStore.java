/*
 * Typed getters and setters over one private SharedPreferences file, fetched through getPrefs on
 * every call. Per-domain values get their keys by joining the domain to a fixed prefix or suffix,
 * so each domain keeps its own check time, update interval, format version and force-reset flag.
 * Every put commits synchronously on the calling thread.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    public static final String KEY_DATAS = "db_datas";
    public static final String KEY_LAST_CHECK_TIME = "db_datas_last_check_time";
    public static final String PREFIX_CHECK_TIME = "db_check_time_";
    public static final String SUFFIX_FORCE_RESET = "_db_force_reset";
    public static final String SUFFIX_FORMAT_VERSION = "_db_format_version";
    public static final String SUFFIX_UPDATE_INTERVAL = "_db_update_interval";

    /**
     * Prefix form: domain "abc" reads key "db_check_time_abc", returning dftInterval when nothing
     * is stored.
     */
    public static long getCheckTime(Context context, String domain, long dftInterval) {
        return getLong(context, new StringBuilder(PREFIX_CHECK_TIME).append(domain).toString(), dftInterval);
    }

    public static void setCheckTime(Context context, String domain, long checkTime) {
        putLong(context, new StringBuilder(PREFIX_CHECK_TIME).append(domain).toString(), checkTime);
    }

    /**
     * The argument is the default returned when no value is stored, not a value to save.
     */
    public static String getDatas(Context context, String datas) {
        return getString(context, KEY_DATAS, datas);
    }

    public static void setDatas(Context context, String datas) {
        putString(context, KEY_DATAS, datas);
    }

    public static long getLastCheckTime(Context context, long lastCheckTime) {
        return getLong(context, KEY_LAST_CHECK_TIME, lastCheckTime);
    }

    public static void setLastCheckTime(Context context, long lastCheckTime) {
        putLong(context, KEY_LAST_CHECK_TIME, lastCheckTime);
    }

    /**
     * Suffix form: domain "abc" gives key "abc_db_update_interval"; the format-version and
     * force-reset keys are built the same way.
     */
    public static long getUpdateInterval(Context context, String domain, long dftInterval) {
        return getLong(context, new StringBuilder(domain).append(SUFFIX_UPDATE_INTERVAL).toString(), dftInterval);
    }

    public static void setUpdateInterval(Context context, String domain, long updateInterval) {
        putLong(context, new StringBuilder(domain).append(SUFFIX_UPDATE_INTERVAL).toString(), updateInterval);
    }

    public static int getFormatVersion(Context context, String domain, int dftFormatVersion) {
        return getInt(context, new StringBuilder(domain).append(SUFFIX_FORMAT_VERSION).toString(), dftFormatVersion);
    }

    public static void setFormatVersion(Context context, String domain, int formatVersion) {
        putInt(context, new StringBuilder(domain).append(SUFFIX_FORMAT_VERSION).toString(), formatVersion);
    }

    public static boolean getForceReset(Context context, String domain, boolean dftForceReset) {
        return getBoolean(context, new StringBuilder(domain).append(SUFFIX_FORCE_RESET).toString(), dftForceReset);
    }

    public static void setForceReset(Context context, String domain, boolean forceReset) {
        putBoolean(context, new StringBuilder(domain).append(SUFFIX_FORCE_RESET).toString(), forceReset);
    }

    /**
     * Uses the key exactly as given, with no prefix or suffix, so it reads from the same namespace
     * as all keys above.
     */
    public static int getStoredInt(Context context, String key, int dfValue) {
        return getInt(context, key, dfValue);
    }

    public static void setStoredInt(Context context, String key, int value) {
        putInt(context, key, value);
    }

    /**
     * Android caches SharedPreferences instances by name, so repeated calls return the same object
     * rather than reopening the file.
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("jdlogohotfixupdate", Context.MODE_PRIVATE);
    }

    /**
     * SharedPreferences throws ClassCastException if the key holds another type, such as an int
     * written by putInt.
     */
    public static long getLong(Context context, String key, long dfValue) {
        return getPrefs(context).getLong(key, dfValue);
    }

    public static void putLong(Context context, String key, long value) {
        // The commit result is dropped here; only putString returns it.
        getPrefs(context).edit().putLong(key, value).commit();
    }

    public static int getInt(Context context, String key, int dfValue) {
        return getPrefs(context).getInt(key, dfValue);
    }

    /**
     * commit blocks until the write is done, so calling these setters on the main thread stalls it
     * for that time.
     */
    public static void putInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean dfValue) {
        return getPrefs(context).getBoolean(key, dfValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    public static String getString(Context context, String key, String dfValue) {
        return getPrefs(context).getString(key, dfValue);
    }

    /**
     * Returns commit's result, which is false when the write failed.
     */
    public static boolean putString(Context context, String key, String value) {
        return getPrefs(context).edit().putString(key, value).commit();
    }
}
