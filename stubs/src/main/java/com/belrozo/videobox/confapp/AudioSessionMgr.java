// Stand-in for the meeting engine's audio session: turns my computer audio on and off, mutes me,
// and keeps the loudspeaker preference; changes reach the listeners as my audio status.
package com.belrozo.videobox.confapp;

public class AudioSessionMgr {
    int preferredLoudSpeaker;
    boolean loudSpeaker;
    boolean mutedBySelf;
    boolean microphoneSelected = true;

    /** Connects (type 0) or disconnects (type 2) my computer audio. */
    public boolean turnOnOffAudioSession(boolean on) {
        ConfMgr conf = ConfMgr.getInstance();
        CmmUser me = conf.getMyself();
        if (me == null) {
            return false;
        }
        microphoneSelected = true;
        conf.setMyAudio(on ? 0 : 2, on && me.audio.muted);
        return true;
    }

    /** Mutes me; false without connected audio. */
    public boolean stopAudio() {
        CmmUser me = ConfMgr.getInstance().getMyself();
        if (me == null || me.audio.audiotype == 2) {
            return false;
        }
        ConfMgr.getInstance().setMyAudio(me.audio.audiotype, true);
        return true;
    }

    public void setMutebySelfFlag(boolean muted) { mutedBySelf = muted; }
    public boolean isMutebySelf() { return mutedBySelf; }
    public void unSelectMicrophone() { microphoneSelected = false; }
    public void setPreferedLoudSpeakerStatus(int status) { preferredLoudSpeaker = status; }
    public int getPreferedLoudSpeakerStatus() { return preferredLoudSpeaker; }
    public boolean getLoudSpeakerStatus() { return loudSpeaker; }
}
