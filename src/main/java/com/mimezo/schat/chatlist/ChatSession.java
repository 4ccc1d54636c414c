/*
 * Copies one SDK chat session into an immutable list row at construction, splitting its id into
 * pin and team id; later changes to the session need a new row.
 */
package com.mimezo.schat.chatlist;

import com.belrozo.videobox.ptapp.mm.ZoomChatSession;

/**
 * One row of the chat list. The session id is "pin@teamId" of the peer (or the group).
 */
public class ChatSession {
    private final String sessionId;
    private final String uidPin;
    private final String uidTeamId;
    private final String title;
    private final String content;
    private final long time;
    private final boolean top;
    private final boolean mute;

    public ChatSession(ZoomChatSession session) {
        sessionId = session.getSessionId();
        // Splits at the first '@': "123@45" gives pin "123" and team "45"; "a@b@c" gives "a" and
        // "b@c"; an id without '@' is all pin with an empty team.
        int at = sessionId.indexOf('@');
        uidPin = at < 0 ? sessionId : sessionId.substring(0, at);
        uidTeamId = at < 0 ? "" : sessionId.substring(at + 1);
        title = session.getSessionName();
        content = session.getLastMessage();
        time = session.getLastMessageTime();
        top = session.isTop();
        mute = session.isMute();
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUidPin() {
        return uidPin;
    }

    public String getUidTeamId() {
        return uidTeamId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public boolean isTop() {
        return top;
    }

    public boolean isMute() {
        return mute;
    }
}
