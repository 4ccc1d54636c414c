/*
 * Writes the SDK's own version string into an SdkInfo record; collectType 0 is the only type that
 * writes anything.
 */
package com.selroza.risk.device.collectors;

import android.content.Context;

import com.selroza.risk.device.info.SdkInfo;

public class SdkInfoCollector extends InfoCollector {

    public SdkInfoCollector() {
        super();
        super.info = new SdkInfo();
    }
    @Override
    public String getName() {
        return "device_sdk_info";
    }

    @Override
    public void collect(Context context, int collectType) {
        SdkInfo sdkInfo = (SdkInfo) super.info;
        if (0 == collectType) {
            // The version is a literal in this method, not read from any build configuration.
            String sdkVersion = "1.1.20";
            sdkInfo.setSdkVersion(sdkVersion);
        }
    }
}
