// Stand-in for a webinar Q&A item (question or answer) of the meeting engine.
package com.belrozo.videobox.confapp.qa;

public class ZoomQABasicItem {
    final String itemId;
    final String senderJid, senderName, text;
    final long time;
    /** 1 published; 3 and 4 are items being deleted or failed to send. */
    int state = 1;
    boolean deleted;

    ZoomQABasicItem(String itemId, String senderJid, String senderName, String text) {
        this.itemId = itemId;
        this.senderJid = senderJid;
        this.senderName = senderName;
        this.text = text;
        this.time = System.currentTimeMillis();
    }

    public String getItemID() { return itemId; }
    public int getState() { return state; }
    public String getSenderJID() { return senderJid; }
    public String getSenderName() { return senderName; }
    public String getText() { return text; }
    public long getTimeStamp() { return time; }
    public boolean isMarkedAsDeleted() { return deleted; }
}
