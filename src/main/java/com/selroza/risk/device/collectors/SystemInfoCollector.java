/*
 * Fills a SystemInfo record: collectType 0 sets the OS type to the fixed text "android", and type
 * 1 stores the run time value from BuildUtil; other types change nothing.
 */
package com.selroza.risk.device.collectors;

import android.content.Context;

import com.selroza.risk.device.info.SystemInfo;
import com.selroza.risk.device.util.BuildUtil;

/**
 * Collect information for the system
 */
public class SystemInfoCollector extends InfoCollector {

    public SystemInfoCollector() {
        super();
        super.info = new SystemInfo();
    }

    @Override
    public String getName() {
        return "device_system_info";
    }

    @Override
    public void collect(Context context, int collectType) {
        SystemInfo systemInfo = (SystemInfo) super.info;
        if (0 == collectType) {
            systemInfo.setOsType("android");
        } else if (1 == collectType) {
            systemInfo.setRunTime(BuildUtil.getRunTime());
        }
    }
}
