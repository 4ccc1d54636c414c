// Stand-in for the SIP engine's PBX message data API (native in the original): reads the
// conversations the message API stand-in keeps.
package com.belrozo.videobox.sip.server;

import java.util.ArrayList;
import java.util.List;

public class IPBXMessageDataAPI {
    private final IPBXMessageAPI api;

    IPBXMessageDataAPI(IPBXMessageAPI api) {
        this.api = api;
    }

    public List<String> getSessionIds() { return new ArrayList<>(api.sessions.keySet()); }

    public int getSessionCount() { return api.sessions.size(); }

    public boolean hasSessions() { return !api.sessions.isEmpty(); }

    public int getUnreadSessionCount() {
        int count = 0;
        for (IPBXMessageSession session : api.sessions.values()) {
            count += session.unread() > 0 ? 1 : 0;
        }
        return count;
    }

    public int getUnreadMessageCount() {
        int count = 0;
        for (IPBXMessageSession session : api.sessions.values()) {
            count += session.unread();
        }
        return count;
    }

    public IPBXMessageSession getSessionById(String sessionId) { return api.sessions.get(sessionId); }

    public List<IPBXMessage> getMessages(String sessionId) {
        IPBXMessageSession session = getSessionById(sessionId);
        return session == null ? null : new ArrayList<>(session.messages);
    }

    public int getMessageCount(String sessionId) {
        IPBXMessageSession session = getSessionById(sessionId);
        return session == null ? 0 : session.messages.size();
    }

    public void clearSessionMessages(String sessionId) {
        IPBXMessageSession session = getSessionById(sessionId);
        if (session != null) {
            session.messages.clear();
        }
    }

    public int getUnreadCount(String sessionId) {
        IPBXMessageSession session = getSessionById(sessionId);
        return session == null ? 0 : session.unread();
    }

    public IPBXMessage getMessage(String sessionId, String messageId) {
        IPBXMessageSession session = getSessionById(sessionId);
        return session == null ? null : session.getMessageById(messageId);
    }

    public IPBXMessageSession getSessionWithMembers(String fromNumber, List<String> members) {
        return getSessionById(api.getSessionIdWithMembers(fromNumber, members));
    }

    public String getSessionIdForMembers(String fromNumber, List<String> members) {
        return api.getSessionIdWithMembers(fromNumber, members);
    }

    public IPBXMessage getMessageAt(String sessionId, int index) {
        IPBXMessageSession session = getSessionById(sessionId);
        return session == null || index < 0 || index >= session.messages.size() ? null : session.messages.get(index);
    }

    public IPBXMessageSession getSessionAt(int index) {
        List<String> ids = getSessionIds();
        return index < 0 || index >= ids.size() ? null : api.sessions.get(ids.get(index));
    }
}
