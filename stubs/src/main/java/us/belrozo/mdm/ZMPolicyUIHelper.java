// Stand-in for the meeting SDK's device-management (MDM) policy reader: the policies an enterprise
// pushes to the device. None is pushed here unless set (a test's own call).
package us.belrozo.mdm;

public class ZMPolicyUIHelper {
    private static boolean disableDeviceAudio;
    private static boolean disableVoip;

    public static boolean isDisableDeviceAudio() { return disableDeviceAudio; }
    public static boolean isDisableVoip() { return disableVoip; }

    /** The managed policies that turn off device audio and VoIP. */
    public static void setPolicies(boolean deviceAudioOff, boolean voipOff) {
        disableDeviceAudio = deviceAudioOff;
        disableVoip = voipOff;
    }
}
