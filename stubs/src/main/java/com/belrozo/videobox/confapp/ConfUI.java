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
}
