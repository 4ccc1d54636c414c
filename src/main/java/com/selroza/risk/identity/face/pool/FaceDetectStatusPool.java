package com.selroza.risk.identity.face.pool;

import android.os.Bundle;

/**
 * The state the face screen shares with its detect loop: whether the round timed out (the loop
 * stops asking for frames), whether the engine must start a new round, and whether detection was
 * downgraded to the still-face check. The screen passes null to the setters.
 */
public class FaceDetectStatusPool {
    private static boolean timeout;
    private static boolean resumePending = true;
    private static boolean downGrade;

    /** A new round starts (after a resume or a retry). */
    public static synchronized void setResumeConfigStatus(Bundle status) {
        timeout = false;
        resumePending = true;
    }

    public static synchronized void resetDetectStatus() {
        timeout = false;
        downGrade = false;
        resumePending = true;
    }

    public static synchronized Bundle getDetectTimeout() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTimeout", timeout);
        return bundle;
    }

    public static synchronized void setDetectTimeout(Bundle status) {
        timeout = true;
    }

    /** The round starts again with the still-face check only. */
    public static synchronized void setPolicyDownGrade(Bundle status) {
        timeout = false;
        downGrade = true;
        resumePending = true;
    }

    public static synchronized boolean isDownGrade() {
        return downGrade;
    }

    /** True once after each request for a new round. */
    public static synchronized boolean takeResume() {
        boolean pending = resumePending;
        resumePending = false;
        return pending;
    }
}
