// Stand-in for a webinar Q&A participant of the meeting engine.
package com.belrozo.videobox.confapp.qa;

public class ZoomQABuddy {
    private final String jid;
    private final String name;

    ZoomQABuddy(String jid, String name) {
        this.jid = jid;
        this.name = name;
    }

    public String getJID() {
        return jid;
    }

    public String getName() {
        return name;
    }

    public long getRaiseHandTimestamp() { return 0; }
    public boolean isGuest() { return false; }
}
