/*
 * Reads three device identifiers (MAC, Android id and IMEI) and hands each to the caller's
 * callback synchronously through answer. answer maps a null or empty value to code 1 with "" and
 * anything else to code 0 with the value. The enum's single constant is the shared instance.
 */
package com.selroza.risk.crypto;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.selroza.risk.device.util.AndroidIdProvider;
import com.selroza.risk.device.util.MacProvider;

/**
 * Reads the device identifiers the fingerprint carries; each answer is 0 with the value, or 1 when
 * the device will not tell it.
 */
public enum SdkConfigLoader {
    INSTANCE;

    public interface ConfigCallback {
        void onConfigResult(int errCode, String data);
    }

    public void loadMac(Context context, ConfigCallback callback) {
        answer(callback, MacProvider.getMac(context));
    }

    public void loadAndroidId(Context context, ConfigCallback callback) {
        answer(callback, AndroidIdProvider.getAndroidId());
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public void loadImei(Context context, ConfigCallback callback) {
        String imei = null;
        // Without READ_PHONE_STATE the IMEI is never read, so the answer is code 1.
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
            } catch (RuntimeException e) {
                // A RuntimeException from the telephony call, such as a SecurityException, counts
                // as no IMEI rather than reaching the caller.
                imei = null;
            }
        }
        answer(callback, imei);
    }

    private static void answer(ConfigCallback callback, String value) {
        if (value == null || value.isEmpty()) {
            callback.onConfigResult(1, "");
        } else {
            callback.onConfigResult(0, value);
        }
    }
}
