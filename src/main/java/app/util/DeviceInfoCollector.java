/*
 * Builds one JSON object on top of ServerConfigs' base parameters, tagged with the current eid and
 * gather code. It adds browser, screen, disk, wallpaper, font, package, network, Bluetooth, root
 * and motion readings taken from DeviceInfo, DeviceUtil, RootDetector and MotionSampler. Only the
 * disk and wallpaper reads have fallbacks here; any other failure propagates to the caller,
 * including a JSONException.
 */
package app.util;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The device facts of a gather sample, sent after the eid is known. Runs off the main thread. */
public class DeviceInfoCollector {
    public static JSONObject collectDeviceInfo(Context context) throws JSONException {
        JSONObject json = ServerConfigs.DeviceInfo.buildBaseParams(context);
        json.put("eid", EidStore.getInstance().read());
        json.put("gather", PrefStore.getGatherCode(context));
        json.put("userAgent", DeviceInfo.getUserAgent(context));
        json.put("fontScale", DeviceInfo.getFontScale(context));
        json.put("screen", DeviceInfo.getScreenSize(context));
        float diskFree = DeviceInfo.getDiskUsage();
        // JSONObject.put throws on NaN, so an unreadable disk figure is sent as 0.
        json.put("diskFree", Float.isNaN(diskFree) ? 0 : diskFree);
        String wallpaper;
        try {
            wallpaper = DeviceInfo.getWallpaperHash(context);
        } catch (LinkageError e) {
            // a platform without the wallpaper service's classes
            wallpaper = "";
        }
        json.put("wallpaper", wallpaper);
        json.put("fonts", new JSONArray(DeviceInfo.getSystemFonts()));
        // Only the number of installed packages is sent, not their names.
        json.put("packages", DeviceInfo.getInstalledPackages(context).size());
        json.put("ip", DeviceUtil.getIpAddress());
        json.put("dns1", DeviceUtil.getDnsAddress(context, 1));
        json.put("dns2", DeviceUtil.getDnsAddress(context, 2));
        json.put("mac", DeviceUtil.getMacAddress2(context));
        json.put("bssids", DeviceUtil.getScanResultBssids(context));
        json.put("cellId", DeviceUtil.getCellId(context));
        json.put("networkType", DeviceUtil.getNetworkType(context));
        json.put("operatorName", DeviceUtil.getNetworkOperatorName(context));
        json.put("bluetooth", DeviceUtil.getBluetoothName(context));
        // Both the root level and whether an su binary exists are sent, as separate fields.
        json.put("root", RootDetector.checkRootLevel());
        json.put("su", RootDetector.hasSuBinary());
        MotionSampler motion = MotionSampler.getInstance(context, false);
        json.put("acceleration", motion.getAcceleration());
        json.put("rotationRate", motion.getRotationRate());
        json.put("magnetometer", motion.getMagnetometer());
        return json;
    }
}
