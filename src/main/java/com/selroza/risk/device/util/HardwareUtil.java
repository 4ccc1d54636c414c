/*
 * Reads the wlan0 hardware address directly from the network interfaces.
 */
package com.selroza.risk.device.util;

import java.net.NetworkInterface;
import java.util.Collections;

public class HardwareUtil {
    /** The hardware address of wlan0 as "aa:bb:..", "" when it cannot be read. */
    public static String getMac() {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = face.getHardwareAddress();
                // Only an interface named wlan0 with a readable address counts; every other
                // interface is skipped.
                if ("wlan0".equals(face.getName()) && mac != null) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac) {
                        // %02x prints a byte unsigned and in lower case, so byte -85 gives "ab",
                        // and bytes 2, 0, 171 give "02:00:ab".
                        sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", b));
                    }
                    return sb.toString();
                }
            }
        } catch (Exception ignored) {
            // no readable interface
        }
        return "";
    }
}
