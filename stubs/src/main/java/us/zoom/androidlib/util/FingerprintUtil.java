// Stand-in for the meeting SDK's fingerprint check (us.zoom.androidlib.util.FingerprintUtil):
// hardware present and a fingerprint enrolled, as the platform reports.
package us.zoom.androidlib.util;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

public class FingerprintUtil {
    private final FingerprintManager manager;

    public FingerprintUtil(Context context) {
        manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    public boolean isFingerprintAvailable() {
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }
}
