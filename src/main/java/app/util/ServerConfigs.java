/*
 * Fetches server switches and stores them in PrefStore. When the network is up, fetchConfigs
 * builds base app and device parameters through the nested DeviceInfo, passes them through
 * LoadDoor, and asks LogoRequestHelper for a GlobalConfig. It then writes each field to PrefStore.
 * Any exception is reported, and the switches stored earlier stay as they were.
 */
package app.util;

import android.content.Context;
import android.os.Build;

import com.jd.sec.utils.LoadDoor;

import org.json.JSONObject;

public class ServerConfigs {
    public static final String TAG = "LogoServerConfigs";

    public ServerConfigs() {}

    public static class InstanceHolder {
        public static final ServerConfigs instance = new ServerConfigs();
    }

    public static ServerConfigs getInstance() {
        return InstanceHolder.instance;
    }

    public void fetchConfigs() {
        try {
            // Without a network the earlier switches are kept and no request is made.
            if (!HttpClient.isNetworkAvailable(DebugConfig.getAppContext())) {
                return;
            }

            String params = DeviceInfo.buildBaseParams(DebugConfig.getAppContext()).toString();
            if (DebugConfig.isDebug()) {
                Logger.debug(TAG, "getGreyParams = " + params);
            }
            String jniResult = LoadDoor.b().a(params);
            GlobalConfig greyConfig = LogoRequestHelper.fetchDatas(jniResult);
            // The fields map to switches by position: gatherInterval feeds the dynamic switch that
            // scheduleGatherInfo checks, verifyEid feeds the verify switch, and repairEid feeds
            // the repair switch.
            PrefStore.setGlobalSwitch(DebugConfig.getAppContext(), greyConfig.globalSwitch);
            PrefStore.setDynamicSwitch(DebugConfig.getAppContext(), greyConfig.gatherInterval);
            PrefStore.setVerifySwitch(DebugConfig.getAppContext(), greyConfig.verifyEid);
            PrefStore.setReportSwitch(DebugConfig.getAppContext(), greyConfig.reportError);
            PrefStore.setRepairSwitch(DebugConfig.getAppContext(), greyConfig.repairEid);
            PrefStore.setGatherCode(DebugConfig.getAppContext(), greyConfig.gather);
        } catch (Exception e) {
            if (DebugConfig.isDebug()) {
                e.printStackTrace();
            }
            ErrorReporter.getInstance().reportException(e);
        }
    }

    public static class DeviceInfo {
        /**
         * Sixteen arguments give eight keys. A null value, such as a null versionName, leaves its
         * key out instead of storing null.
         */
        public static JSONObject buildBaseParams(Context context) {
            JSONObject json = new JSONObject();
            putPairs(json,
                    "appPackage", getPackageName(context),
                    "appVersion", getVersionName(context),
                    "appVersionCode", getVersionCode(context),
                    "fpVersion", VersionInfo2.getVersionName(),
                    "uniqueId", DeviceIdProvider.getDeviceId(context),
                    "dModel", getModel(),
                    "dBrand", getBrand(),
                    "dVersion", getSdkVersion()
            );
            return json;
        }


        public static String getModel() {
            return android.os.Build.MODEL;
        }

        public static String getBrand() {
            return android.os.Build.BRAND;
        }

        /**
         * The int is boxed so putPairs can take it as an Object.
         */
        public static Integer getSdkVersion() {
            return Build.VERSION.SDK_INT;
        }

        public static String getPackageName(Context context) {
            return context.getPackageName();
        }

        /**
         * Any failure to read package info yields "" so parameter building can continue.
         */
        public static String getVersionName(Context context) {
            try {
                return context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                if (DebugConfig.isDebug()) {
                    e.printStackTrace();
                }
                return "";
            }
        }

        /**
         * A failed lookup yields 0.
         */
        public static Integer getVersionCode(Context context) {
            try {
                return context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (Exception e) {
                if (DebugConfig.isDebug()) {
                    e.printStackTrace();
                }
                return 0;
            }
        }

        public static void putPairs(JSONObject json, Object... pairs) {
            try {
                // An empty or odd-length argument list adds nothing at all. For example, 15
                // arguments add no keys.
                if (pairs.length <= 0 || pairs.length % 2 != 0) {
                    return;
                }

                for (int i = 0; i < pairs.length; i += 2) {
                    // A key that is not a String is stored as "unknown", so a second such key
                    // overwrites the first.
                    String key = pairs[i] instanceof String ? (String) pairs[i] : "unknown";
                    Object value = pairs[i + 1];
                    if (value != null) {
                        json.put(key, value);
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
