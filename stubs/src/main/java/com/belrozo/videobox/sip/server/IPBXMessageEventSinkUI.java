// Stand-in for the SIP engine's PBX message event sink (native callbacks in the original): hands
// message events to the listeners the app adds, and takes the app's notices about sessions.
package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTAppProtos;

import java.util.Collections;
import java.util.List;

public class IPBXMessageEventSinkUI extends SipEventSink<IPBXMessageEventSinkUI.Listener> {
    private static IPBXMessageEventSinkUI instance;
    /** The unread count last reported to the listeners. */
    public int unreadCount = -1;

    public interface Listener {
        void onMessageReceived(String sessionId, String messageId);

        void onMessageResult(int result, String sessionId, String requestId, List<String> ids);

        void onUnreadCountUpdated(PTAppProtos.PBXSessionUnreadCountList list);

        void onSessionMessagesResult(int result, String sessionId, List<String> ids);

        void onRequestResult(int result, String sessionId, String requestId);

        void onResult(int result);

        void onSessionChangesResult(int result, String requestId, List<String> added, List<String> updated, List<String> removed);

        void onSessionListResult(int result, String requestId, List<String> ids);

        void onSessionsUpdated(List<String> ids);
    }

    public static class SimpleListener implements Listener {
        public void onMessageReceived(String sessionId, String messageId) { }

        public void onMessageResult(int result, String sessionId, String requestId, List<String> ids) { }

        public void onUnreadCountUpdated(PTAppProtos.PBXSessionUnreadCountList list) { }

        public void onSessionMessagesResult(int result, String sessionId, List<String> ids) { }

        public void onRequestResult(int result, String sessionId, String requestId) { }

        public void onResult(int result) { }

        public void onSessionChangesResult(int result, String requestId, List<String> added, List<String> updated, List<String> removed) { }

        public void onSessionListResult(int result, String requestId, List<String> ids) { }

        public void onSessionsUpdated(List<String> ids) { }
    }

    public static synchronized IPBXMessageEventSinkUI getInstance() {
        if (instance == null) {
            instance = new IPBXMessageEventSinkUI();
        }
        return instance;
    }

    private IPBXMessageDataAPI data() {
        return PTApp.getInstance().getSipCallAPI().getMessageAPI().getDataAPI();
    }

    /** A message is handled once it has been read. */
    public boolean isMessageHandled(String sessionId, String messageId) {
        IPBXMessage message = data().getMessage(sessionId, messageId);
        return message == null || message.read;
    }

    /** Counts the unread messages again and reports the sessions holding them when the count changed. */
    public void refreshUnreadCount() {
        int count = data().getUnreadMessageCount();
        if (count == unreadCount) {
            return;
        }
        unreadCount = count;
        PTAppProtos.PBXSessionUnreadCountList list = new PTAppProtos.PBXSessionUnreadCountList();
        for (String id : data().getSessionIds()) {
            if (data().getUnreadCount(id) > 0) {
                list.sessionIds.add(id);
            }
        }
        for (Listener l : listeners()) l.onUnreadCountUpdated(list);
    }

    public void notifySessionUpdated(String sessionId) {
        onSessionsUpdated(Collections.singletonList(sessionId));
    }

    /** Marks the session's last incoming message unread. */
    public void notifyMarkSessionUnread(String sessionId) {
        IPBXMessageSession session = data().getSessionById(sessionId);
        if (session == null) {
            return;
        }
        for (int i = session.messages.size() - 1; i >= 0; i--) {
            if (session.messages.get(i).direction == 0) {
                session.messages.get(i).read = false;
                break;
            }
        }
        onSessionsUpdated(Collections.singletonList(sessionId));
    }

    public void notifySessionRemoved(String sessionId) {
        onSessionsUpdated(Collections.singletonList(sessionId));
    }

    public void notifyMessageChanged(String sessionId, String messageId) {
        onSessionsUpdated(Collections.singletonList(sessionId));
    }

    public void notifyMessageAdded(String sessionId, String messageId) {
        onSessionsUpdated(Collections.singletonList(sessionId));
    }

    void onMessageReceived(String sessionId, String messageId) {
        for (Listener l : listeners()) l.onMessageReceived(sessionId, messageId);
    }

    void onMessageResult(int result, String sessionId, String requestId, List<String> ids) {
        for (Listener l : listeners()) l.onMessageResult(result, sessionId, requestId, ids);
    }

    void onSessionsUpdated(List<String> ids) {
        for (Listener l : listeners()) l.onSessionsUpdated(ids);
    }
}
