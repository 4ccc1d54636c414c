/*
 * Builds the device fingerprint by running six collectors in a fixed order and storing each
 * collector's info under its name in a DeviceInfo2. The method is synchronized, so concurrent
 * callers wait rather than collect at the same time, and the result is kept in a static cache.
 */
package com.selroza.risk.crypto.device;

import android.content.Context;

import com.selroza.risk.device.collectors.InfoCollector;
import com.selroza.risk.device.collectors.NetworkInfoCollector;
import com.selroza.risk.device.collectors.OtherInfoCollector;
import com.selroza.risk.device.collectors.SafeInfoCollector;
import com.selroza.risk.device.collectors.SdkInfoCollector;
import com.selroza.risk.device.collectors.StatusInfoCollector;
import com.selroza.risk.device.collectors.SystemInfoCollector;
import com.selroza.risk.device.entity.DeviceInfo2;

/**
 * The device fingerprint: every collector run over all its types, for the identity business.
 */
public class DeviceInfoProvider {
    public static final String BIZ_TYPE = "identity";
    private static DeviceInfo2 cached;

    public static synchronized DeviceInfo2 getDeviceInfo(Context context, boolean useCache) {
        // With useCache true the last result is returned if there is one; with false a new
        // collection always runs, and either way a fresh result replaces the cache.
        if (useCache && cached != null) {
            return cached;
        }
        DeviceInfo2 info = new DeviceInfo2();
        InfoCollector[] collectors = {new NetworkInfoCollector(), new StatusInfoCollector(), new SafeInfoCollector(),
                new SystemInfoCollector(), new SdkInfoCollector(), new OtherInfoCollector()};
        for (InfoCollector collector : collectors) {
            // Set before collectAll so the collector sees the business while it collects.
            collector.bizType = BIZ_TYPE;
            // Two collectors reporting the same name would leave only the later one's info.
            info.put(collector.getName(), collector.collectAll(context));
        }
        cached = info;
        return info;
    }
}
