// Stand-in for the meeting SDK's headset watcher (us.zoom.androidlib.util.HeadsetUtil): reads the
// device's wired and Bluetooth headset state from AudioManager.
package us.zoom.androidlib.util;

import android.app.ActivityThread;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

public class HeadsetUtil {
    private static final HeadsetUtil INSTANCE = new HeadsetUtil();

    public static HeadsetUtil getInstance() {
        return INSTANCE;
    }

    private AudioManager audio() {
        return (AudioManager) ActivityThread.currentApplication().getSystemService(Context.AUDIO_SERVICE);
    }

    private boolean hasOutput(int... types) {
        for (AudioDeviceInfo device : audio().getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            for (int type : types) {
                if (device.getType() == type) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isWiredHeadsetOn() {
        return hasOutput(AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES);
    }

    public boolean isBluetoothHeadsetOn() {
        return hasOutput(AudioDeviceInfo.TYPE_BLUETOOTH_SCO, AudioDeviceInfo.TYPE_BLUETOOTH_A2DP);
    }

    public boolean isBluetoothScoAudioOn() {
        return audio().isBluetoothScoOn();
    }

    /** A second source (a headset) besides the phone's own speaker and earpiece. */
    public boolean isAudioSourceSelectable() {
        return isWiredHeadsetOn() || isBluetoothHeadsetOn();
    }
}
