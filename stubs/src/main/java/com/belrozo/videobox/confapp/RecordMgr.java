// Stand-in for the meeting engine's cloud recording (CMR): the host starts, pauses, resumes and
// stops the meeting's recording, kept in memory.
package com.belrozo.videobox.confapp;

public class RecordMgr {
    /** 0 stopped, 1 recording, 2 paused. */
    int state;
    int savedRecordings;

    void reset() {
        state = 0;
    }

    private boolean host() {
        CmmUser me = ConfMgr.getInstance().getMyself();
        return me != null && me.isHostCoHost();
    }

    public boolean canStartCMR() { return host() && state == 0; }
    public boolean canControlCMR() { return host() && state != 0; }

    public boolean startCMR() {
        if (!canStartCMR()) {
            return false;
        }
        state = 1;
        return true;
    }

    public boolean pauseCMR() {
        if (state != 1) {
            return false;
        }
        state = 2;
        return true;
    }

    public boolean resumeCMR() {
        if (state != 2) {
            return false;
        }
        state = 1;
        return true;
    }

    /** Stops; the recording is kept unless noSaved. */
    public boolean stopRecord(boolean noSaved) {
        if (state == 0) {
            return false;
        }
        state = 0;
        if (!noSaved) {
            savedRecordings++;
        }
        return true;
    }

    public boolean isCMRInProgress() { return state == 1; }
    public boolean isCMRPaused() { return state == 2; }
    public boolean recordingMeetingOnCloud() { return state != 0; }
}
