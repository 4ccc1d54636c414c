// Stand-in for the meeting engine's conference UI hooks: pauses and resumes the meeting audio.
package com.belrozo.videobox.confapp;

public class ConfUI {
    private static final ConfUI INSTANCE = new ConfUI();
    private boolean audioPaused;

    public static ConfUI getInstance() {
        return INSTANCE;
    }

    public void pauseAudio() { audioPaused = true; }
    public void resumeAudio() { audioPaused = false; }

    /** Takes the microphone back for the meeting: false outside a meeting or while paused. */
    public boolean tryRetrieveMicrophone() {
        return ConfMgr.getInstance().isConfConnected() && !audioPaused;
    }

    private int audioOutput;
    private final java.util.List<int[]> innerEvents = new java.util.ArrayList<>();

    public boolean isDisplayAsHost(long nodeId) {
        CmmUser user = ConfMgr.getInstance().getUserById(nodeId);
        return user != null && user.isHost();
    }

    public boolean isDisplayAsCohost(long nodeId) {
        CmmUser user = ConfMgr.getInstance().getUserById(nodeId);
        return user != null && user.isCoHost() && !user.isHost();
    }

    /** The phone is off hook while my computer audio is connected. */
    public boolean isCallOffHook() {
        CmmUser me = ConfMgr.getInstance().getMyself();
        return me != null && me.getAudioStatusObj().getAudiotype() == 0;
    }

    /** Applies the preferred loudspeaker state to the device's speaker. */
    public void checkOpenLoudSpeaker() {
        AudioSessionMgr audio = ConfMgr.getInstance().getAudioObj();
        if (audio != null) {
            audio.loudSpeaker = audio.preferredLoudSpeaker == 1;
        }
    }

    /** 1 earpiece, 2 wired headset, 3 Bluetooth, other values the speaker. */
    public void changeAudioOutput(int output) {
        audioOutput = output;
        checkOpenLoudSpeaker();
    }

    public int getAudioOutput() { return audioOutput; }

    /** Conference events raised by the app itself (type 2: my audio was turned off, with the old type). */
    public void handleConfInnerEvent(int type, int value) {
        innerEvents.add(new int[] {type, value});
    }
}
