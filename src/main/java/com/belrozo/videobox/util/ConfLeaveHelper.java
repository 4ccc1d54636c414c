/*
 * Keeps the last meeting leave in one process-wide instance. notifyLeave overwrites all four
 * values together, and the getters read them back later.
 */
package com.belrozo.videobox.util;

import com.belrozo.videobox.confapp.LeaveReasonErrorDesc;

import conf.meeting.data.leave.ConfLeaveInfo;

/**
 * Hands the last meeting leave (action, reason, details) to whoever shows it after the meeting.
 */
public final class ConfLeaveHelper {
    private static final ConfLeaveHelper INSTANCE = new ConfLeaveHelper();
    /**
     * A value of -1 means no leave has been recorded yet. Until a leave is recorded, the reason
     * stays 0 and the info and description stay null.
     */
    private int lastAction = -1;
    private int lastReason;
    private ConfLeaveInfo lastInfo;
    private LeaveReasonErrorDesc lastDesc;

    public static ConfLeaveHelper getInstance() {
        return INSTANCE;
    }

    public void notifyLeave(int action, int reason, ConfLeaveInfo info, LeaveReasonErrorDesc desc) {
        lastAction = action;
        lastReason = reason;
        lastInfo = info;
        lastDesc = desc;
    }

    public int getLastAction() { return lastAction; }
    public int getLastReason() { return lastReason; }
    public ConfLeaveInfo getLastInfo() { return lastInfo; }
    public LeaveReasonErrorDesc getLastDesc() { return lastDesc; }
}
