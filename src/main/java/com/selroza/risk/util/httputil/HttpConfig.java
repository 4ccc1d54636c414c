package com.selroza.risk.util.httputil;

public class HttpConfig {
    /** Where the biometric (sensor) samples are reported. */
    public static String getReportUrl() {
        return "https://identify.example/f/biometric";
    }
}
