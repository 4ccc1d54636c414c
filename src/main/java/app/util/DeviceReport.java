package app.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device facts the eid requests carry. "deviceInfo" holds the identifiers (imei, android_id,
 * mac, serialno) the server ties an eid to.
 */
public class DeviceReport {

    /** imei, android_id, mac, serialno, in that order ("" where unknown). */
    public static String[] getDeviceIdentifiers(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String serial;
        try {
            serial = Build.getSerial();
        } catch (Exception e) {
            serial = "";
        }
        return new String[]{
                nonNull(DeviceUtil.getDeviceId(context)),
                nonNull(androidId),
                nonNull(DeviceUtil.getMacAddress2(context)),
                nonNull(serial)};
    }

    /** Everything the server needs to issue an eid. */
    public static JSONObject buildDeviceInfoJson(Context context) throws JSONException {
        JSONObject json = ServerConfigs.DeviceInfo.buildBaseParams(context);
        json.put("deviceInfo", identifiers(context, false));
        json.put("networkType", DeviceUtil.getNetworkType(context));
        json.put("operator", DeviceUtil.getNetworkOperator(context));
        json.put("screen", DeviceInfo.getScreenSize(context));
        json.put("root", RootDetector.checkRootLevel());
        return json;
    }

    /**
     * The current eid with the identifiers not yet reported for it, and an older eid still kept on
     * external storage; without either there is nothing to repair.
     */
    public static JSONObject buildEidJson(Context context) throws JSONException {
        String eid = EidStore.getInstance().read();
        JSONObject json = new JSONObject().put("eid", eid);
        JSONObject changed = identifiers(context, true);
        String older = EidStore.getInstance().readSecondary();
        if (!TextUtils.isEmpty(older) && !older.equals(eid)) {
            json.put("oldEid", older);
        }
        if (changed.length() > 0 || json.has("oldEid")) {
            json.put("deviceInfo", changed);
        }
        return json;
    }

    /** The eid and identifiers for a server verify. */
    public static String buildLogInfoString(Context context) {
        try {
            return ServerConfigs.DeviceInfo.buildBaseParams(context)
                    .put("eid", EidStore.getInstance().read())
                    .put("deviceInfo", identifiers(context, false))
                    .toString();
        } catch (JSONException e) {
            return "";
        }
    }

    private static JSONObject identifiers(Context context, boolean onlyUnreported) throws JSONException {
        String[] ids = getDeviceIdentifiers(context);
        String[][] recorded = {PrefStore.getImeiList(context), PrefStore.getAndroidIdList(context),
                PrefStore.getMacList(context), PrefStore.getSnList(context)};
        String[] names = {"imei", "android_id", "mac", "serialno"};
        JSONObject json = new JSONObject();
        for (int i = 0; i < ids.length; i++) {
            if (TextUtils.isEmpty(ids[i])) {
                continue;
            }
            if (!onlyUnreported || !Arrays.asList(recorded[i]).contains(HashUtil.md5Hex(ids[i]))) {
                json.put(names[i], ids[i]);
            }
        }
        return json;
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
