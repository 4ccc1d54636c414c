/*
 * Fills an OtherInfo record by collectType. Type 0 sets the extra field to an empty string, type 1
 * stores biometric info only when the biometric configuration enables the current bizType, and
 * type 2 stores the blur list text.
 */
package com.selroza.risk.device.collectors;

import android.content.Context;

import com.selroza.risk.biometric.core.BiometricManager;
import com.selroza.risk.device.info.OtherInfo;
import com.selroza.risk.device.util.BiometricInfoUtil;

public class OtherInfoCollector extends InfoCollector {
    public OtherInfoCollector() {
        super();
        super.info = new OtherInfo();
    }

    @Override
    public String getName() {
        return "device_other_info";
    }

    @Override
    public void collect(Context context, int collectType) {
        OtherInfo otherInfo = (OtherInfo) super.info;
        if (0 == collectType) {
            otherInfo.setExtra("");
        } else if (1 == collectType && BiometricManager.getInstance().getConfig().isEnabled(bizType)) {
            String biometricInfoStr = BiometricInfoUtil.getBiometricInfo(context, BiometricManager.getInstance().getConfig().getKey(bizType),
                    BiometricManager.getInstance().getConfig().getSecret(bizType),
                    BiometricManager.getInstance().getConfig().getPeriod(bizType),
                    BiometricManager.getInstance().getConfig().getDuration(bizType));
            otherInfo.setBiometricInfo(biometricInfoStr);
        } else if (2 == collectType) {
            String blurListJson = BiometricInfoUtil.getBlurList(context);
            otherInfo.setBlurList(blurListJson);
        }
    }
}
