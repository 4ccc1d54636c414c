// Stand-in for the meeting engine's attention tracking (whether attendees watch the share): off.
package com.belrozo.videobox.confapp;

public class CmmAttentionTrackMgr {
    public boolean isConfAttentionTrackEnabled() { return false; }
}
