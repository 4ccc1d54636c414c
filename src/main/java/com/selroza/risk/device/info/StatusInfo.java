/*
 * Device status part of the fingerprint: six strings, numbers and booleans included, each null
 * until its setter runs.
 */
package com.selroza.risk.device.info;

public class StatusInfo {
    public String netType, memorySize, root, usbDebug, androidId, fingerprintSupported;

    public void setNetType(String v) { netType = v; }

    public void setMemorySize(String v) { memorySize = v; }

    public void setRoot(String v) { root = v; }

    public void setUsbDebug(String v) { usbDebug = v; }

    public void setAndroidId(String v) { androidId = v; }

    public void setFingerprintSupported(String v) { fingerprintSupported = v; }
}
