/*
 * Reads the device's local IPv4 address and its active connection type; getInstance lazily makes
 * one shared instance under the class lock.
 */
package com.selroza.risk.device.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class AddressUtil {
    private static AddressUtil instance;

    public static synchronized AddressUtil getInstance(Context context) {
        if (instance == null) {
            instance = new AddressUtil();
        }
        return instance;
    }

    /** The first IPv4 address of an interface that is up, not the loopback; "" when none. */
    public String getLocalIp() {
        try {
            // Interfaces and addresses are taken in the order NetworkInterface lists them, and the
            // first non-loopback IPv4 address wins; IPv6 addresses are skipped.
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // getNetworkInterfaces may return null when there are no interfaces; Collections.list
            // then throws, and like any other failure that gives "".
            return "";
        }
        return "";
    }

    /** "wifi", "mobile", "other" or "none". */
    public static String getNetType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No connectivity service, no active network, or a network that is not connected all give
        // "none".
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Only TYPE_WIFI and TYPE_MOBILE are named; an Ethernet connection, for example, gives
        // "other".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi"
                : info.getType() == ConnectivityManager.TYPE_MOBILE ? "mobile" : "other";
    }
}
