/*
 * Flags an emulator when any of five build-property checks matches: a generic or emulator
 * fingerprint, an SDK emulator model name, or goldfish or ranchu hardware.
 */
package com.selroza.risk.device.util;

import android.content.Context;
import android.os.Build;

public class EmulatorDetector {
    public boolean isEmulator(Context context) {
        // String.valueOf makes a null build field the text "null", so the checks never throw.
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String hardware = String.valueOf(Build.HARDWARE);
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || String.valueOf(Build.MODEL).contains("Android SDK built for")
                || hardware.equals("goldfish") || hardware.equals("ranchu");
    }
}
