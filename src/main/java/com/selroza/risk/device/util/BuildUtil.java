package com.selroza.risk.device.util;

public class BuildUtil {
    /** The runtime, e.g. "2.1.0" for ART. */
    public static String getRunTime() {
        return String.valueOf(System.getProperty("java.vm.version"));
    }
}
