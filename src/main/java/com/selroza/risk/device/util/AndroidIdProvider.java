/*
 * Reads the Android id through the shared BaseApp's content resolver; it returns null while
 * BaseApp.getInstance() gives null, which SdkConfigLoader reports as code 1.
 */
package com.selroza.risk.device.util;

import android.annotation.SuppressLint;
import android.provider.Settings;

import com.quanorio.csa.base.BaseApp;

public class AndroidIdProvider {
    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        BaseApp app = BaseApp.getInstance();
        return app == null ? null : Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
