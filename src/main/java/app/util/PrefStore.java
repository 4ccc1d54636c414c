/*
 * Wraps one private SharedPreferences file, so every getter and setter here reads and writes the
 * same store. Typed put/get helpers commit each write synchronously. Switch accessors map integer
 * flags to booleans. Per-item status keys are built by joining a prefix with ids. Identifier lists
 * are kept as one string joined by SEPARATOR: an add reads the list, splits it, skips duplicates,
 * rejoins it and writes it back. Defaults differ by accessor, so an unset key can mean on for one
 * switch and off for another.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class PrefStore {

    /**
     * Preference key names; gatherIndex is a prefix and gets a tag suffix.
     */
    public static String realRootFlag = "r_f_real_r";
    public static String flagRecord = "r_f_fl";
    public static String userAgentRecord = "r_f_ua";
    public static String gatherCode = "gather_c";
    public static String gatherIndex = "gather_i";

    /**
     * Joins the entries of each stored identifier list; a stored value must not contain it, or it
     * reads back as several entries.
     */
    public static final String SEPARATOR = ":::";

    public static final String LESS_CREATE_TIME_KEY = "less_create_time";
    public static final String CHECK_CREATE_KEY = "c_f_c";
    public static final String NEW_CREATE_KEY = "n_f_c";
    public static final String CONFIG_LIST_KEY = "c_l";
    public static final String REPORT_TIME_KEY = "report_ct";


    // 设备id key
    public static final String DEVICE_ID_KEY = "device_id";
    // 全局开关key
    public static final String SWITCH_GLOBAL_KEY = "switch_global";
    // 动态开关key
    public static final String SWITCH_DYNAMIC_KEY = "switch_dynamic";
    // 校验开关key
    public static final String SWITCH_VERIFY_KEY = "switch_verify";
    // 上报开关key
    public static final String SWITCH_REPORT_KEY = "switch_report";
    // 校验过key
    public static final String VERIFY_KEY = "verify";
    // 执行成功key
    public static final String EXEC_SUCCESS_KEY = "exec_success";
    // 是否已经上报key
    public static final String HAS_REPORT_KEY = "has_report";
    // 灰度开关key
    public static final String SWITCH_GRAY_KEY = "switch_gray";
    // 修复开关key
    public static final String SWITCH_REPAIR_KEY = "switch_repair";
    // 关联eid key
    public static final String RELATE_EID_KEY = "relate_eid";

    /**
     * Keys for the stored identifier lists; only the MAC, IMEI, Android ID and SN keys have
     * accessors in this class.
     */
    public static String macRecord = "r_f_mac";
    public static String androidIdRecord = "r_f_a_i";
    public static String imeiRecord = "r_f_imei";
    public static String snRecord = "r_f_sn";
    public static String wifiRecord = "r_f_w";
    public static String fsRecord = "r_f_fs";
    public static String romRecord = "r_f_roms";
    public static String alRecord = "r_f_al";
    public static String fpRecord = "r_f_fp";


    public static String getGatherCode(Context context) {
        return getString(context, gatherCode);
    }

    public static void setGatherCode(Context context, String code) {
        putString(context, gatherCode, code);
    }

    /**
     * One counter is stored per tag, e.g. tag "x" is stored under "gather_i_x"; getGatherIndex
     * returns 0 for a tag never set.
     */
    public static void setGatherIndex(Context context, String tag, long index) {
        putLong(context, gatherIndex + "_" + tag, index);
    }

    public static long getGatherIndex(Context context, String tag) {
        return getLong(context, gatherIndex + "_" + tag);
    }

    /**
     * commit() writes synchronously; its success result is dropped here, unlike in putString.
     */
    public static void putInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPrefs(context).getInt(key, defValue);
    }

    /**
     * Returns the commit result, which addMac and the other add methods pass back to their
     * callers.
     */
    public static boolean putString(Context context, String key, String value) {
        return getPrefs(context).edit().putString(key, value).commit();
    }

    /**
     * 获取全局开关
     *
     * @return
     */
    public static boolean isGlobalOn(Context context) {
        // Defaults to 1, so the global switch counts as on until it is explicitly set to another
        // value.
        return getInt(context, SWITCH_GLOBAL_KEY, 1) == 1;
    }


    public static String getString(Context context, String key) {
        // A missing key yields "" instead of null, which the list getters rely on when they check
        // length.
        return getPrefs(context).getString(key, "");
    }

    public static SharedPreferences getPrefs(Context context) {
        // Every accessor opens this same named file in private mode.
        return context.getSharedPreferences("jdlogo", Context.MODE_PRIVATE);
    }

    public static void setGlobalSwitch(Context context, int isOn) {
        putInt(context, SWITCH_GLOBAL_KEY, isOn);
    }

    /**
     * 存储的是基本类型
     *
     * @param context
     * @param key
     * @param value
     */
    public static void putFloat(Context context, String key, float value) {
        getPrefs(context).edit().putFloat(key, value).commit();
    }

    public static float getFloat(Context context, String key) {
        // The long default 0L widens to 0.0f, so a missing key reads as zero.
        return getPrefs(context).getFloat(key, 0L);
    }


    /**
     * 存储种的是基本类型
     *
     * @param context
     * @param key
     * @param value
     */
    public static void putLong(Context context, String key, long value) {
        getPrefs(context).edit().putLong(key, value).commit();
    }

    public static long getLong(Context context, String key) {
        return getPrefs(context).getLong(key, 0L);
    }


    /**
     * 获取动态开关
     *
     * @return
     */
    public static boolean isDynamicSwitchOn(Context context) {
        // Unlike the other switches, any nonzero value counts as on, e.g. 2 is on here but would
        // be off for isVerifyOn.
        return getInt(context, SWITCH_DYNAMIC_KEY, 0) != 0;
    }

    /**
     * 设置动态开关
     *
     * @param status
     */
    public static void setDynamicSwitch(Context context, int status) {
        putInt(context, SWITCH_DYNAMIC_KEY, status);
    }

    /**
     * 获取校验开关
     *
     * @return
     */
    public static boolean isVerifyOn(Context context) {
        return getInt(context, SWITCH_VERIFY_KEY, 0) == 1;
    }

    /**
     * 设置校验开关
     *
     * @param status
     */
    public static void setVerifySwitch(Context context, int status) {
        putInt(context, SWITCH_VERIFY_KEY, status);
    }

    /**
     * 是否校验过内容
     *
     * @param key
     * @return
     */
    public static boolean isVerified(Context context, String key) {
        // Each content key has its own flag, e.g. key "a" is stored as "verify_a"; unmarked keys
        // read as not verified.
        return getInt(context, VERIFY_KEY + "_" + key, 0) == 1;
    }

    /**
     * 标记已校验过key
     *
     * @param key
     */
    public static void markVerified(Context context, String key) {
        putInt(context, VERIFY_KEY + "_" + key, 1);
    }

    /**
     * 获取上报开关
     *
     * @return
     */
    public static boolean isReportOn(Context context) {
        return getInt(context, SWITCH_REPORT_KEY, 0) == 1;
    }

    /**
     * 设置上报开关
     *
     * @param status
     */
    public static void setReportSwitch(Context context, int status) {
        putInt(context, SWITCH_REPORT_KEY, status);
    }

    /**
     * 获取修复开关
     *
     * @return
     */
    public static boolean isRepairOn(Context context) {
        return getInt(context, SWITCH_REPAIR_KEY, 0) == 1;
    }

    /**
     * 设置修复开关
     *
     * @param status
     */
    public static void setRepairSwitch(Context context, int status) {
        putInt(context, SWITCH_REPAIR_KEY, status);
    }

    /**
     * 执行是否成功
     *
     * @param id
     * @param version
     * @param patchId
     * @return
     */
    public static boolean isExecSuccess(Context context, String id, int version, String patchId) {
        // Key example: id "p", version 3, patchId "x" gives "exec_success_p_3_x". An unrecorded
        // combination defaults to true.
        return getBoolean(context, EXEC_SUCCESS_KEY + "_" + id + "_" + version + "_" + patchId, true);
    }

    /**
     * 标记是否执行成功
     *
     * @param id
     * @param version
     * @param patchId
     * @param success
     */
    public static void setExecSuccess(Context context, String id, int version, String patchId, boolean success) {
        putBoolean(context, EXEC_SUCCESS_KEY + "_" + id + "_" + version + "_" + patchId, success);
    }

    /**
     * 是否已经上报
     *
     * @param id
     * @param version
     * @param patchId
     * @return
     */
    public static boolean hasReported(Context context, String id, int version, String patchId) {
        // Uses the same key layout as isExecSuccess, but an unrecorded combination defaults to
        // false.
        return getBoolean(context, HAS_REPORT_KEY + "_" + id + "_" + version + "_" + patchId, false);
    }

    /**
     * 标记是否已上报
     *
     * @param id
     * @param version
     * @param patchId
     * @param hasReport
     */
    public static void setReported(Context context, String id, int version, String patchId, boolean hasReport) {
        putBoolean(context, HAS_REPORT_KEY + "_" + id + "_" + version + "_" + patchId, hasReport);
    }

    /**
     * 获取灰度开关
     *
     * @return
     */
    public static boolean isGrayEnabled(Context context) {
        return getInt(context, SWITCH_GRAY_KEY, 0) == 1;
    }

    /**
     * 设置灰度开关
     *
     * @param status
     */
    public static void setGrayFlag(Context context, int status) {
        putInt(context, SWITCH_GRAY_KEY, status);
    }

    /**
     * 获取设备ID
     *
     * @return
     */
    public static String getDeviceId(Context context) {
        return getString(context, DEVICE_ID_KEY);
    }

    /**
     * 设置设备ID
     *
     * @param deviceId
     */
    public static void setDeviceId(Context context, String deviceId) {
        putString(context, DEVICE_ID_KEY, deviceId);
    }

    /**
     * 获取保存的MAC
     *
     * @return
     */
    public static String[] getMacList(Context context) {
        // The stored string is split on ":::" (colons are not regex metacharacters); an empty
        // store returns an empty array, not {""}.
        String list = getString(context, macRecord);
        if (list.length() != 0) {
            return list.split(SEPARATOR);
        } else {
            return new String[0];
        }
    }

    /**
     * 添加一个MAC
     *
     * @param value
     */
    public static boolean addMac(Context context, String value) {
        // Null, empty and already-present values return false and write nothing; otherwise the
        // value is appended, e.g. "m1" plus "m2" is stored as "m1:::m2".
        if (value != null && value.length() > 0) {
            List<String> list = new ArrayList<String>(Arrays.asList(getMacList(context)));
            if (!list.contains(value)) {
                list.add(value);
                return putString(context, macRecord, join(list, SEPARATOR));
            }
        }
        return false;
    }

    /**
     * 取得保存的IMEI
     *
     * @return
     */
    public static String[] getImeiList(Context context) {
        String list = getString(context, imeiRecord);
        if (list.length() != 0) {
            return list.split(SEPARATOR);
        } else {
            return new String[0];
        }
    }


    /**
     * 添加一个IMEI
     *
     * @param value
     */
    public static boolean addImei(Context context, String value) {
        if (value != null && value.length() > 0) {
            // Same read, dedupe, append and rewrite steps as addMac, applied to the IMEI list.
            List<String> list = new ArrayList<String>(Arrays.asList(getImeiList(context)));
            if (!list.contains(value)) {
                list.add(value);
                return putString(context, imeiRecord, join(list, SEPARATOR));
            }
        }
        return false;
    }

    /**
     * 取得保存的androidid
     *
     * @return
     */
    public static String[] getAndroidIdList(Context context) {
        String list = getString(context, androidIdRecord);
        if (list.length() != 0) {
            return list.split(SEPARATOR);
        } else {
            return new String[0];
        }
    }


    /**
     * 添加一个androidid
     *
     * @param value
     */
    public static boolean addAndroidId(Context context, String value) {
        if (value != null && value.length() > 0) {
            // Same dedupe and append steps as addMac, applied to the Android ID list.
            List<String> list = new ArrayList<String>(Arrays.asList(getAndroidIdList(context)));
            if (!list.contains(value)) {
                list.add(value);
                return putString(context, androidIdRecord, join(list, SEPARATOR));
            }
        }
        return false;
    }

    /**
     * 取得保存的sn
     *
     * @return
     */
    public static String[] getSnList(Context context) {
        String list = getString(context, snRecord);
        if (list.length() != 0) {
            return list.split(SEPARATOR);
        } else {
            return new String[0];
        }
    }


    /**
     * 添加一个sn
     *
     * @param value
     */
    public static boolean addSn(Context context, String value) {
        if (value != null && value.length() > 0) {
            // Same dedupe and append steps as addMac, applied to the SN list.
            List<String> list = new ArrayList<String>(Arrays.asList(getSnList(context)));
            if (!list.contains(value)) {
                list.add(value);
                return putString(context, snRecord, join(list, SEPARATOR));
            }
        }
        return false;
    }

    /**
     * 从存储中读取关联的eid，如果有的话
     *
     * @return eid字符串
     */
    public static String getRelateEid(Context context) {
        // Returns "" when no eid has been stored.
        return getString(context, RELATE_EID_KEY);
    }

    /**
     * 设置eid到spf
     *
     * @param eid eid字符串
     * @return 是否存储成功
     */
    public static boolean setRelateEid(Context context, String eid) {
        return putString(context, RELATE_EID_KEY, eid);
    }

    /**
     * 将list，转成string，用某个分隔符做分割
     *
     * @param values
     * @param separator
     * @return
     */
    public static String join(Collection<String> values, String separator) {
        // Example: ["a","b"] gives "a:::b"; an empty collection gives "".
        StringBuilder builder = new StringBuilder();
        int i = 0;
        for (String value : values) {
            builder.append(value);
            // The counter leaves out the separator after the last element, so the result never
            // ends with ":::".
            if (++i < values.size()) {
                builder.append(separator);
            }
        }

        return builder.toString();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    /**
     * The caller supplies the default, which lets isExecSuccess and hasReported use different
     * defaults.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }
}
