/*
 * Adapts a DeviceInfo2 for licence requests: toJson serialises it afresh on each call, and a null
 * DeviceInfo2 gives an empty JSON object.
 */
package com.selroza.risk.crypto.license;

import com.selroza.risk.device.entity.DeviceInfo2;

import org.json.JSONObject;

/**
 * The device a licence request speaks for.
 */
public class LicenseDeviceInfo {
    private final DeviceInfo2 deviceInfo;

    public LicenseDeviceInfo(DeviceInfo2 deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public JSONObject toJson() {
        return deviceInfo == null ? new JSONObject() : deviceInfo.toJson();
    }
}
