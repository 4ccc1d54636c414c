// Stand-in for a webinar question with its answers and live-answering state.
package com.belrozo.videobox.confapp.qa;

import java.util.ArrayList;
import java.util.List;

public class ZoomQAQuestion extends ZoomQABasicItem {
    final List<ZoomQAAnswer> answers = new ArrayList<>();
    /** The JIDs of the panelists answering live right now. */
    final List<String> liveAnswering = new ArrayList<>();
    boolean markedAnswered, dismissed;
    int upvotes;
    private final ZoomQAComponent component;

    ZoomQAQuestion(ZoomQAComponent component, String itemId, String senderJid, String senderName, String text) {
        super(itemId, senderJid, senderName, text);
        this.component = component;
    }

    public int getAnswerCount() { return answers.size(); }
    public ZoomQAAnswer getAnswerAt(int index) { return index >= 0 && index < answers.size() ? answers.get(index) : null; }

    public boolean hasTextAnswers() {
        for (ZoomQAAnswer answer : answers) {
            if (!answer.live && !answer.deleted) {
                return true;
            }
        }
        return false;
    }

    public boolean hasLiveAnswers() {
        for (ZoomQAAnswer answer : answers) {
            if (answer.live) {
                return true;
            }
        }
        return false;
    }

    public int getLiveAnsweringCount() { return liveAnswering.size(); }
    public String getLiveAnsweringJIDAt(int index) { return liveAnswering.get(index); }
    public boolean amILiveAnswering() { return liveAnswering.contains(component.getMyJID()); }
    public boolean isMarkedAsAnswered() { return markedAnswered; }
    public boolean isMarkedAsDismissed() { return dismissed; }
    public int getUpvoteNum() { return upvotes; }
}
