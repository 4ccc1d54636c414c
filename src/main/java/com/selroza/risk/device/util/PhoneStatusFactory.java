/*
 * Builds a PhoneStatus from the root check and the global ADB setting, both given as "true" or
 * "false".
 */
package com.selroza.risk.device.util;

import android.content.Context;
import android.provider.Settings;

import com.selroza.risk.device.entity.PhoneStatus;

public class PhoneStatusFactory {
    public static PhoneStatus create(Context context) {
        // A missing setting defaults to 0, so only a stored 1 counts as USB debugging being on.
        boolean adb = Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
        return new PhoneStatus(String.valueOf(RootDetectUtil.isRooted(context)), String.valueOf(adb));
    }
}
