// Stand-in for a webinar Q&A participant of the meeting engine.
package com.belrozo.videobox.confapp.qa;

public class ZoomQABuddy {
    private final String jid;

    ZoomQABuddy(String jid) {
        this.jid = jid;
    }

    public String getJID() {
        return jid;
    }

    public long getRaiseHandTimestamp() { return 0; }
    public boolean isGuest() { return false; }
}
