// Stand-in for the meeting engine's description of why the meeting was left.
package com.belrozo.videobox.confapp;

public class LeaveReasonErrorDesc {
    private final String reason;

    LeaveReasonErrorDesc(String reason) {
        this.reason = reason == null ? "" : reason;
    }

    public String getReason() { return reason; }
}
