/*
 * Fills a DeviceInfo3 from the telephony and Wi-Fi services, leaving a field at its default when a
 * service is missing.
 */
package com.selroza.risk.device.util;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.selroza.risk.device.entity.DeviceInfo3;

public class DeviceInfoFactory {
    /** Operator and Wi-Fi facts that need no phone permission. */
    public static DeviceInfo3 create(Context context) {
        DeviceInfo3 info = new DeviceInfo3();
        TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (phone != null) {
            // String.valueOf turns a null answer into the text "null" rather than leaving "".
            info.gsm = String.valueOf(phone.getNetworkOperatorName());
            info.cgi = String.valueOf(phone.getNetworkOperator());
            info.ei = String.valueOf(phone.getNetworkCountryIso());
            info.pid = phone.getPhoneType();
            info.sid = phone.getSimState();
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifi == null ? null : wifi.getDhcpInfo();
        if (dhcp != null) {
            int ip = dhcp.serverAddress;
            info.serverIp = (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
        }
        return info;
    }
}
