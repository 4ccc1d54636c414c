package com.belrozo.videobox.common;

/**
 * What the app does after leaving a meeting.
 */
public enum LeaveConfAction {
    NORMAL_LEAVE, SHOW_JOIN_ERROR, SHOW_FEEDBACK
}
