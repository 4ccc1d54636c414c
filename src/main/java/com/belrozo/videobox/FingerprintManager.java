/*
 * Reads the two fingerprint switches from the app preferences through one eagerly created shared
 * instance.
 */
package com.belrozo.videobox;

import com.belrozo.videobox.util.PreferenceUtil;

/**
 * The user's fingerprint settings: unlock the app, sign in.
 */
public class FingerprintManager {
    private static final FingerprintManager INSTANCE = new FingerprintManager();

    public static FingerprintManager getInstance() {
        return INSTANCE;
    }

    public boolean isLockEnabled() {
        // An unset key reads as false, so both features stay off until a value is stored.
        return PreferenceUtil.readBooleanValue("fingerprint_lock", false);
    }

    public boolean isSignInEnabled() {
        return PreferenceUtil.readBooleanValue("fingerprint_sign_in", false);
    }
}
