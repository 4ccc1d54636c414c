// Stand-in for an answer to a webinar question: typed, or given live (spoken in the meeting).
package com.belrozo.videobox.confapp.qa;

public class ZoomQAAnswer extends ZoomQABasicItem {
    final boolean live;

    ZoomQAAnswer(String itemId, String senderJid, String senderName, String text, boolean live) {
        super(itemId, senderJid, senderName, text);
        this.live = live;
    }

    public boolean isLiveAnswer() { return live; }
}
