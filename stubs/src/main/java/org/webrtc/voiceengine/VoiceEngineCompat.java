// Stand-in for the meeting engine's voice-engine device checks (SDK-internal, native in the
// original): telephony from the package manager, Bluetooth SCO from AudioManager.
package org.webrtc.voiceengine;

import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;

public class VoiceEngineCompat {
    public static boolean isFeatureTelephonySupported(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    public static boolean isBluetoothScoSupported() {
        AudioManager audio = (AudioManager) ActivityThread.currentApplication().getSystemService(Context.AUDIO_SERVICE);
        return audio.isBluetoothScoAvailableOffCall();
    }
}
