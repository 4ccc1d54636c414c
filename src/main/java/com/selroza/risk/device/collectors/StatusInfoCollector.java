/*
 * Fills a StatusInfo record one field per call, chosen by collectType: network type, memory size,
 * root and USB-debug status, Android ID, and whether the device reports a fingerprint feature.
 * Root and USB-debug values come from one PhoneStatus object that is created on first use and
 * reused by later calls on the same collector.
 */
package com.selroza.risk.device.collectors;

import android.content.Context;
import android.content.pm.PackageManager;

import com.selroza.risk.device.entity.PhoneStatus;
import com.selroza.risk.device.info.StatusInfo;
import com.selroza.risk.device.util.AddressUtil;
import com.selroza.risk.device.util.AndroidIdProvider;
import com.selroza.risk.device.util.MemoryUtil;
import com.selroza.risk.device.util.PhoneStatusFactory;

public class StatusInfoCollector extends InfoCollector {
    /**device status*/
    public PhoneStatus deviceStatus;

    public StatusInfoCollector() {
        super();
        super.info = new StatusInfo();
    }

    /**
     * Load device status
     */
    private void loadDeviceStatus(Context context) {
        // The factory runs only while deviceStatus is null; a null result leaves it null, so types
        // 2 and 3 write nothing and the next call tries again.
        if (null == deviceStatus) {
            deviceStatus = PhoneStatusFactory.create(context);
        }
    }

    @Override
    public String getName() {
        return "device_status_info";
    }

    @Override
    public void collect(Context context, int collectType) {
        StatusInfo statusInfo = (StatusInfo) super.info;
        if (0 == collectType) {
            String netType = AddressUtil.getNetType(context);
            statusInfo.setNetType(netType);
        } else if (1 == collectType) {
            // The memory size from MemoryUtil is stored as its decimal text.
            String memorySize = String.valueOf(MemoryUtil.getMemorySize(context));
            statusInfo.setMemorySize(memorySize);
        } else if (2 == collectType) {
            loadDeviceStatus(context);
            if (null != deviceStatus) {
                String isRoot = deviceStatus.getRootStatus();
                statusInfo.setRoot(isRoot);
            }
        } else if (3 == collectType) {
            loadDeviceStatus(context);
            if (null != deviceStatus) {
                String isUsbDebug = deviceStatus.getUsbDebugStatus();
                statusInfo.setUsbDebug(isUsbDebug);
            }
        } else if (4 == collectType) {
            String androidId = String.valueOf(AndroidIdProvider.getAndroidId());
            statusInfo.setAndroidId(androidId);
        } else if (5 == collectType) {
            try {//是否支持指纹功能（“true”：支持，“false” ：不支持）
                PackageManager pm = context.getPackageManager();
                // A missing PackageManager counts the same as an absent feature, and the catch
                // maps any exception to "false" as well, so after type 5 the field is always
                // "true" or "false".
                if (null == pm || !pm.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
                    statusInfo.setFingerprintSupported("false");
                } else {
                    statusInfo.setFingerprintSupported("true");
                }
            } catch (Exception e) {
                statusInfo.setFingerprintSupported("false");
            }
        }
    }
}
