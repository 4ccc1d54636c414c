/*
 * Runs one security check per call, chosen by collectType (root, hook, emulator or virtual app),
 * and stores its result as text in a SafeInfo record. It also logs how long the check took.
 */
package com.selroza.risk.device.collectors;

import android.content.Context;

import com.selroza.risk.device.info.SafeInfo;
import com.selroza.risk.device.util.EmulatorDetector;
import com.selroza.risk.device.util.HookUtil;
import com.selroza.risk.device.util.RootDetectUtil;
import com.selroza.risk.device.util.VirtualApkCheckUtil;
import com.selroza.risk.util.log.LogUtil2;

/**
 * Collect information for the security
 */
public class SafeInfoCollector extends InfoCollector {

    public SafeInfoCollector() {
        super();
        super.info = new SafeInfo();
    }

    @Override
    public String getName() {
        return "device_safe_info";
    }


    @Override
    public void collect(Context context, int collectType) {
        SafeInfo safeInfo = (SafeInfo) super.info;
        // The start time is taken just before the branch, so the logged cost covers only the
        // selected check.
        long startTime = System.currentTimeMillis();
        String extraLog = "";
        if (0 == collectType) {
            boolean isRoot = RootDetectUtil.isRooted(context);
            // Boolean results are stored as the strings "true" or "false".
            safeInfo.setRoot(String.valueOf(isRoot));
            extraLog = "RootDetectUtil cost = ";
        } else if (1 == collectType) {
            String json = HookUtil.getHookInfo(context);
            safeInfo.setHook(json);
            extraLog = "HookUtil cost = ";
        } else if (2 == collectType) {
            boolean isEmulator = new EmulatorDetector().isEmulator(context);
            safeInfo.setEmulator(String.valueOf(isEmulator));
            extraLog = "VirtualMachineDetectUtil cost = ";
        } else if (3 == collectType) {
            boolean isVirtualApk = VirtualApkCheckUtil.isVirtualApk(context);
            safeInfo.setVirtualApk(String.valueOf(isVirtualApk));
            extraLog = "VirtualApkCheckUtil cost = ";
        } else {
            // Unknown types return here, so nothing is logged for them.
            return;
        }
        // The log line joins the label with the elapsed milliseconds, for example "HookUtil cost =
        // 12".
        LogUtil2.log("biometric", extraLog + (System.currentTimeMillis() - startTime));
    }
}
