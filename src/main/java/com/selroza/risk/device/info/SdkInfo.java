/*
 * Version part of the fingerprint: one string, null until set.
 */
package com.selroza.risk.device.info;

public class SdkInfo {
    public String sdkVersion;

    public void setSdkVersion(String v) { sdkVersion = v; }
}
