/*
 * Gathers device, telephony, Bluetooth and network details on Android, each returned as a string,
 * an int or a WifiData. The public static methods of DeviceUtil are wrappers that call the
 * matching DeviceInfoImpl method and turn any exception into an empty string, -1 or a fresh
 * WifiData, so exceptions never reach callers. DeviceInfoImpl keeps two pieces of static shared
 * state: a lazily fetched WifiManager, which isWifiAvailable must set before the Wi-Fi readers use
 * it, and one cached WifiData. MAC lookup runs a chain of sources and moves on while the result is
 * empty or 02:00:00:00:00:00.
 */
package app.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;

/**
 * Every wrapper below has the same shape: the try returns the DeviceInfoImpl result unchanged,
 * including any null it gives, and the empty catch falls through to the default, so a missing
 * permission and a thrown exception can look the same to a caller.
 */
public class DeviceUtil {

    /**
     * i picks the DNS server, 1 for dns1 and 2 for dns2; any other value gives an empty string.
     */
    public static String getDnsAddress(Context context, int i) {
        try {
            return DeviceInfoImpl.getDnsAddress(context, i);
        } catch (Exception e) {
        }
        return "";
    }

    public static String getIpAddress() {
        try {
            return DeviceInfoImpl.getIpAddress();
        } catch (Exception e) {
        }
        return "";
    }

    public static String readMacAddressFromSys() {
        try {
            return DeviceInfoImpl.readMacAddressFromSys();
        } catch (Exception e) {
        }
        return "";
    }

    public static String getScanResultBssids(Context context) {
        try {
            return DeviceInfoImpl.getScanResultBssids(context);
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Returns -1 both when no cell id can be read and when reading throws.
     */
    public static int getCellId(Context context) {
        try {
            return DeviceInfoImpl.getCellId(context);
        } catch (Exception e) {
        }
        return -1;
    }

    public static String getSimSerialNumber(Context context) {
        try {
            return DeviceInfoImpl.getSimSerialNumber(context);
        } catch (Exception e) {
        }
        return "";
    }

    public static String getNetworkOperator(Context context) {
        try {
            return DeviceInfoImpl.getNetworkOperator(context);
        } catch (Exception e) {
        }
        return "";
    }

    public static String getBluetoothName(Context context) {
        try {
            return DeviceInfoImpl.getBluetoothName(context);
        } catch (Exception e) {
        }
        return "";
    }

    public static String getBluetoothAddress(Context context) {
        try {
            return DeviceInfoImpl.getBluetoothAddress(context);
        } catch (Exception e) {
        }
        return "";
    }

    public static String getDeviceId(Context context) {
        try {
            return DeviceInfoImpl.getDeviceId(context);
        } catch (Exception e) {
        }
        return "";
    }

    public static String getSubscriberId(Context context) {
        try {
            return DeviceInfoImpl.getSubscriberId(context);
        } catch (Exception e) {
        }
        return "";
    }

    public static String getNetworkOperatorName(Context context) {
        try {
            return DeviceInfoImpl.getNetworkOperatorName(context);
        } catch (Exception e) {
        }
        return "";
    }

    public static String getNetworkType(Context context) {
        try {
            return DeviceInfoImpl.getNetworkType(context);
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * On failure a new, empty WifiData is returned instead of the shared cached one, so its fields
     * are zeros and empty strings.
     */
    public static WifiData getWifiData(Context context) {
        try {
            return DeviceInfoImpl.getWifiData(context);
        } catch (Exception e) {
        }
        return new WifiData();
    }

    /**
     * Plain holder for values read from WifiInfo and DhcpInfo. The int address fields keep the raw
     * Android form, with the first octet in the lowest byte, which is how getDnsAddress decodes
     * them.
     */
    public static class WifiData {
        public String bssid;
        public int dns1;
        public int dns2;
        public int gateway;
        public int ipAddress;
        public int linkSpeed;
        public int netmask;
        public int rssi;
        public String ssid;
        /**
         * 1 when Wi-Fi was enabled at the time of reading, else 0.
         */
        public int wifiEnabled;

        /**
         * The strings start empty so getWifiData can call equals on ssid of a new object without a
         * null check.
         */
        public WifiData() {
            bssid = "";
            ssid = "";
        }
    }

    /**
     * Delegates to getMacAddress3, which never returns an empty string itself, so an empty result
     * here comes only from an exception.
     */
    public static String getMacAddress2(Context context) {
        try {
            return DeviceInfoImpl.getMacAddress3(context);
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Does the actual reads; its methods may throw, and the DeviceUtil wrappers catch that.
     */
    public static class DeviceInfoImpl {
        /**
         * Shared cache filled by getWifiData; every caller gets this same object, so a change made
         * by one caller is seen by all.
         */
        public static WifiData wifiData = new WifiData();
        /**
         * Set lazily by isWifiAvailable and then reused; getWifiData, getScanResultBssids and
         * getDnsAddress read it only after isWifiAvailable returned true, which is what guarantees
         * it is non-null there.
         */
        public static WifiManager wifiManager;

        /**
         * True only when a WifiManager exists, Wi-Fi is enabled and the Wi-Fi state permission is
         * granted.
         */
        public static boolean isWifiAvailable(Context context) {
            if (wifiManager == null) {
                wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            }
            return (wifiManager == null || !wifiManager.isWifiEnabled() || !PermissionChecker.hasWifiState(context)) ? false : true;
        }

        /**
         * No permission check; the result is whatever TelephonyManager gives, and it is empty only
         * when the manager is missing.
         */
        public static String getNetworkOperator(Context context) {
            String networkOperator = "";
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                networkOperator = telephonyManager.getNetworkOperator();
            }
            return networkOperator;
        }

        public static String getNetworkOperatorName(Context context) {
            String networkOperatorName = "";
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                networkOperatorName = telephonyManager.getNetworkOperatorName();
            }
            return networkOperatorName;
        }

        /**
         * Empty when the Bluetooth permission is missing, when there is no adapter, or when the
         * adapter is off.
         */
        public static String getBluetoothName(Context context) {
            if (!PermissionChecker.hasBluetooth(context)) {
                return "";
            }
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            return (defaultAdapter == null || !defaultAdapter.isEnabled()) ? "" : defaultAdapter.getName();
        }

        /**
         * Reads the secure settings key bluetooth_address instead of asking the adapter, and does
         * not check whether Bluetooth is on.
         */
        public static String getBluetoothAddress(Context context) {
            return !PermissionChecker.hasBluetooth(context) ? "" : Settings.Secure.getString(context.getContentResolver(), "bluetooth_address");
        }

        /**
         * Requires the read-phone-state permission; without it, or when no TelephonyManager
         * exists, returns an empty string.
         */
        public static String getDeviceId(Context context) {
            if (!PermissionChecker.hasReadPhoneState(context)) {
                return "";
            }
            String str = "";
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager != null ? telephonyManager.getDeviceId() : str;
        }

        public static String getSubscriberId(Context context) {
            if (!PermissionChecker.hasReadPhoneState(context)) {
                return "";
            }
            String str = "";
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager != null ? telephonyManager.getSubscriberId() : str;
        }

        /**
         * Reads connection and DHCP values only while the cached ssid is empty, so after one
         * successful read later calls return the stored values without refreshing them, even if
         * the network changed. When Wi-Fi is not available the cache is returned as it is.
         */
        public static WifiData getWifiData(Context context) {
            if (isWifiAvailable(context) && wifiData.ssid.equals("")) {
                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                wifiData.bssid = connectionInfo.getBSSID();
                wifiData.ssid = connectionInfo.getSSID();
                wifiData.rssi = connectionInfo.getRssi();
                wifiData.linkSpeed = connectionInfo.getLinkSpeed();
                wifiData.ipAddress = connectionInfo.getIpAddress();
                // isWifiAvailable has just checked that Wi-Fi is enabled, so this normally records
                // 1.
                wifiData.wifiEnabled = wifiManager.isWifiEnabled() ? 1 : 0;
                DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
                wifiData.gateway = dhcpInfo.gateway;
                wifiData.netmask = dhcpInfo.netmask;
                wifiData.dns1 = dhcpInfo.dns1;
                wifiData.dns2 = dhcpInfo.dns2;
            }
            return wifiData;
        }

        /**
         * Uses its own WifiManager lookup and leaves the shared field unset; unlike
         * isWifiAvailable it does not require Wi-Fi to be enabled.
         */
        public static String getWifiMacAddress(Context context) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return (wifiManager == null || !PermissionChecker.hasWifiState(context)) ? "" : wifiManager.getConnectionInfo().getMacAddress();
        }

        /**
         * Walks interfaces in enumeration order and returns the text of the first IPv4 address
         * that is not loopback; IPv6 addresses are skipped. Returns an empty string when none is
         * found or when the interface list cannot be read.
         */
        public static String getIpAddress() {
            try {
                Enumeration interfaces = NetworkInterface.getNetworkInterfaces();
                while (interfaces.hasMoreElements()) {
                    Enumeration inetAddresses = ((NetworkInterface) interfaces.nextElement()).getInetAddresses();
                    while (inetAddresses.hasMoreElements()) {
                        InetAddress inetAddress = (InetAddress) inetAddresses.nextElement();
                        if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            } catch (SocketException e) {
                if (DebugConfig.isDebug()) {
                    e.printStackTrace();
                }
            }
            return "";
        }

        /**
         * Starts from 02:00:00:00:00:00 as the meaning of no result and takes the first line
         * printed by cat for the wlan0 address file. Only if the value is still that default is
         * the eth0 address file tried.
         */
        public static String readMacAddressFromSys() {
            String str = "02:00:00:00:00:00";
            InputStreamReader inputStreamReader = null;
            LineNumberReader lineNumberReader = null;
            Process process = null;
            try {
                process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
                inputStreamReader = new InputStreamReader(process.getInputStream());
                lineNumberReader = new LineNumberReader(inputStreamReader);
                String readLine = "";
                // Only the first line is wanted, so the loop stops at it or at end of output; with
                // no output the default stays. An empty first line sets the result to an empty
                // string, which skips the eth0 attempt.
                while (readLine != null) {
                    readLine = lineNumberReader.readLine();
                    if (readLine != null) {
                        str = readLine.trim();
                        break;
                    }
                }
            } catch (IOException e) {
                if (DebugConfig.isDebug()) {
                    e.printStackTrace();
                }
            } finally {
                // The readers are closed and the process destroyed whether or not reading failed.
                FileUtils2.closeQuietly(lineNumberReader);
                FileUtils2.closeQuietly(inputStreamReader);
                if (process != null) {
                    process.destroy();
                }
            }
            // wlan0 gave nothing usable, try the eth0 address file
            if ("02:00:00:00:00:00".equals(str)) {
                // When readBytes gives null the fixed default stays the result.
                byte[] readBytes = FileUtils2.readBytes(new File("/sys/class/net/eth0/address"));
                if (readBytes != null) {
                    String address = new String(readBytes).trim();
                    // 17 is the length of six two-digit hex groups joined by five colons, so
                    // longer content is cut to that; content shorter than 17 gives an empty string
                    // rather than the default.
                    str = address.length() >= 17 ? address.substring(0, 17) : "";
                }
            }
            return str;
        }

        public static String getSimSerialNumber(Context context) {
            if (!PermissionChecker.hasReadPhoneState(context)) {
                return "";
            }
            String str = "";
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager != null ? telephonyManager.getSimSerialNumber() : str;
        }

        /**
         * Needs coarse location permission. Phone type 2 is CDMA and gives the base station id,
         * and type 1 is GSM and gives the cell id; any other type, or a GSM location of null,
         * yields -1.
         */
        public static int getCellId(Context context) {
            if (!PermissionChecker.hasCoarseLocation(context)) {
                return -1;
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                if (telephonyManager.getPhoneType() == 2) {
                    return ((CdmaCellLocation) telephonyManager.getCellLocation()).getBaseStationId();
                }
                if (telephonyManager.getPhoneType() == 1) {
                    GsmCellLocation gsmCellLocation = (GsmCellLocation) telephonyManager.getCellLocation();
                    if (gsmCellLocation != null) {
                        return gsmCellLocation.getCid();
                    }
                }
            }
            return -1;
        }

        /**
         * Concatenates the BSSID of every scan result, each followed by two spaces, so two results
         * give the first BSSID, two spaces, the second BSSID, two spaces.
         */
        public static String getScanResultBssids(Context context) {
            StringBuilder stringBuilder = new StringBuilder();
            if (!isWifiAvailable(context)) {
                return "";
            }
            // These are the results the system last stored; no new scan is started here.
            List scanResults = wifiManager.getScanResults();
            if (scanResults == null || scanResults.isEmpty()) {
                return "";
            }
            for (int i = 0; i < scanResults.size(); i++) {
                stringBuilder.append(((ScanResult) scanResults.get(i)).BSSID);
                stringBuilder.append("  ");
            }
            return stringBuilder.toString();
        }

        /**
         * Decodes the int address with its lowest byte as the first octet: 0x0101A8C0 gives 192,
         * 168, 1 and 1, that is 192.168.1.1.
         */
        public static String getDnsAddress(Context context, int type) {
            int reverseBytes;
            String str = "";
            if (!isWifiAvailable(context)) {
                return str;
            }
            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
            if (type == 1) {
                reverseBytes = dhcpInfo.dns1;
            } else if (type != 2) {
                return str;
            } else {
                reverseBytes = dhcpInfo.dns2;
            }

            // Each value is masked with 255 after shifting, so the sign extension of >> on a
            // negative int does not leak into the top octet.
            return (reverseBytes & 255) + "." + ((reverseBytes >> 8) & 255) + "." + ((reverseBytes >> 16) & 255) + "." + ((reverseBytes >> 24) & 255);
        }

        /**
         * Empty when there is no manager, no network-state permission, no connected active
         * network, or a connection type other than Wi-Fi and mobile.
         */
        public static String getNetworkType(Context context) {
            String str = "";
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null || !PermissionChecker.hasNetworkState(context)) {
                return str;
            }
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                return str;
            }

            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                str = "wifi";
            } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // The subtype name becomes the result for unknown subtypes that do not match a 3G
                // name.
                str = activeNetworkInfo.getSubtypeName();
                switch (activeNetworkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return "2G";
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        // These subtypes leave the switch and reach the 3G assignment below.
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return "4G";
                    // Unlisted subtypes are judged by name: TD-SCDMA, WCDMA or CDMA2000 in any
                    // letter case become 3G, and anything else returns the raw subtype name.
                    default:
                        if (!str.equalsIgnoreCase("TD-SCDMA") && !str.equalsIgnoreCase("WCDMA") && !str.equalsIgnoreCase("CDMA2000")) {
                            return str;
                        }
                        break;
                }
                str = "3G";
            }
            return str;
        }

        /**
         * Tries four sources in order, moving on while the result is empty or 02:00:00:00:00:00:
         * the WifiInfo MAC, the wlan0 and eth0 sysfs files, the hardware address of the interface
         * named wlan0, then that of the interface holding the local IPv4 address. When the last
         * step gives empty or null, 02:00:00:00:00:00 is returned, so the result is never empty.
         */
        public static String getMacAddress3(Context context) {
            String deviceId = getWifiMacAddress(context);
            if (TextUtils.isEmpty(deviceId) || deviceId.equals("02:00:00:00:00:00")) {
                deviceId = readMacAddressFallback();
            }
            if (TextUtils.isEmpty(deviceId) || deviceId.equals("02:00:00:00:00:00")) {
                deviceId = getWlan0MacAddress();
            }
            if (TextUtils.isEmpty(deviceId) || deviceId.equals("02:00:00:00:00:00")) {
                deviceId = getHardwareMacAddress();
            }
            return TextUtils.isEmpty(deviceId) ? "02:00:00:00:00:00" : deviceId;
        }

        /**
         * Reads wlan0 and then eth0 the same way readMacAddressFromSys does, but the default is an
         * empty string and the eth0 file is tried when the result is empty rather than when it
         * equals the fixed address.
         */
        public static String readMacAddressFallback() {
            String str = "";
            InputStreamReader inputStreamReader = null;
            LineNumberReader lineNumberReader = null;
            Process process = null;
            try {
                process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
                inputStreamReader = new InputStreamReader(process.getInputStream());
                lineNumberReader = new LineNumberReader(inputStreamReader);
                String str2 = "";
                while (str2 != null) {
                    str2 = lineNumberReader.readLine();
                    if (str2 != null) {
                        str = str2.trim();
                        break;
                    }
                }
            } catch (IOException e) {
                if (DebugConfig.isDebug()) {
                    e.printStackTrace();
                }
            } finally {
                FileUtils2.closeQuietly(lineNumberReader);
                FileUtils2.closeQuietly(inputStreamReader);
                if (process != null) {
                    process.destroy();
                }
            }

            // wlan0 gave nothing, try the eth0 address file
            if (TextUtils.isEmpty(str)) {
                byte[] readBytes = FileUtils2.readBytes(new File("/sys/class/net/eth0/address"));
                if (readBytes != null) {
                    String address = new String(readBytes).trim();
                    str = address.length() >= 17 ? address.substring(0, 17) : "";
                }
            }
            return str;
        }

        /**
         * Returns the HashUtil.toColonHex form of the first interface named wlan0 that has a
         * non-empty hardware address, or an empty string otherwise. The conversion runs for every
         * interface with an address, though only the wlan0 result is used.
         */
        public static String getWlan0MacAddress() {
            String str = "";
            try {
                Enumeration networkInterfaces = NetworkInterface.getNetworkInterfaces();
                if (networkInterfaces != null) {
                    while (networkInterfaces.hasMoreElements()) {
                        NetworkInterface networkInterface = (NetworkInterface) networkInterfaces.nextElement();
                        byte[] hardwareAddress = networkInterface.getHardwareAddress();
                        if (!(hardwareAddress == null || hardwareAddress.length == 0)) {
                            String colonHex = HashUtil.toColonHex(hardwareAddress);
                            if (networkInterface.getName().equals("wlan0")) {
                                return colonHex;
                            }
                        }
                    }
                }
            } catch (SocketException e) {
                if (DebugConfig.isDebug()) {
                    e.printStackTrace();
                }
            }
            return str;
        }

        /**
         * Looks up the interface that owns the address from getLocalInetAddress and formats its
         * hardware address as lower-case hex pairs joined by colons. Returns an empty string when
         * the interface has no hardware address and null when anything in the lookup throws.
         */
        public static String getHardwareMacAddress() {
            String str;
            String str2 = null;
            try {
                byte[] hardwareAddress = NetworkInterface.getByInetAddress(getLocalInetAddress()).getHardwareAddress();
                if (hardwareAddress == null) {
                    return "";
                }
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < hardwareAddress.length; i++) {
                    if (i != 0) {
                        stringBuilder.append(':');
                    }
                    // Masking with 255 turns the signed byte into 0 to 255, so byte -1 becomes ff
                    // rather than a sign-extended string; a single digit gets a leading zero, so
                    // 10 becomes 0a.
                    String toHexString = Integer.toHexString(hardwareAddress[i] & 255);
                    if (toHexString.length() == 1) {
                        toHexString = '0' + toHexString;
                    }
                    stringBuilder.append(toHexString);
                }
                str = stringBuilder.toString();
                return str;
            } catch (Exception e) {
                // str2 is null, so the exception path returns null, which getMacAddress3 treats as
                // empty.
                str = str2;
                Exception exception2 = e;
                if (DebugConfig.isDebug()) {
                    exception2.printStackTrace();
                }
                return str;
            }
        }

        // first non-loopback address that is not IPv6, or null
        public static InetAddress getLocalInetAddress() {
            try {
                Enumeration networkInterfaces = NetworkInterface.getNetworkInterfaces();
                InetAddress inetAddress = null;
                while (networkInterfaces.hasMoreElements()) {
                    Enumeration inetAddresses = ((NetworkInterface) networkInterfaces.nextElement()).getInetAddresses();
                    while (inetAddresses.hasMoreElements()) {
                        inetAddress = (InetAddress) inetAddresses.nextElement();
                        // A colon in the host address text marks IPv6. A rejected candidate resets
                        // the variable to null, so the return after the loops gives null.
                        if (inetAddress.isLoopbackAddress() || inetAddress.getHostAddress().contains(":")) {
                            inetAddress = null;
                        } else if (inetAddress != null) {
                            return inetAddress;
                        }
                    }
                }
                return inetAddress;
            } catch (SocketException e) {
                if (DebugConfig.isDebug()) {
                    e.printStackTrace();
                }
                return null;
            }
        }
    }

}
