// Stand-in for the meeting engine's webinar Q&A component: meetings here are not webinars, so it
// knows no Q&A participants.
package com.belrozo.videobox.confapp.qa;

public class ZoomQAComponent {
    public String getMyJID() { return ""; }
    public long getUserNodeIDByJID(String jid) { return 0; }
    public ZoomQABuddy getBuddyByID(String jid) { return null; }
    public ZoomQABuddy getBuddyByNodeID(long nodeId) { return null; }
}
