// Stand-in for the SIP engine's PBX (SMS) message API (native in the original): the conversations
// of this phone's number, kept in memory by the phone engine stand-in.
package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PTAppProtos;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IPBXMessageAPI {
    final Map<String, IPBXMessageSession> sessions = new LinkedHashMap<>();
    private final String myNumber;
    private final IPBXMessageDataAPI dataApi = new IPBXMessageDataAPI(this);
    private int nextId = 1;

    IPBXMessageAPI(String myNumber, JsonArray data) {
        this.myNumber = myNumber;
        for (JsonElement e : data) {
            JsonObject s = e.getAsJsonObject();
            IPBXMessageSession session = newSession(s.get("id").getAsString());
            session.participants.add(new PTAppProtos.PBXMessageContact(s.get("peerNumber").getAsString(), s.get("peerName").getAsString()));
            for (JsonElement me : s.getAsJsonArray("messages")) {
                JsonObject m = me.getAsJsonObject();
                IPBXMessage message = addMessage(session, m.get("direction").getAsInt(), m.get("text").getAsString());
                message.id = m.get("id").getAsString();
                message.read = m.get("read").getAsBoolean();
            }
        }
    }

    private IPBXMessageSession newSession(String id) {
        IPBXMessageSession session = new IPBXMessageSession();
        session.id = id;
        session.owner = new PTAppProtos.PBXMessageContact(myNumber, null);
        sessions.put(id, session);
        return session;
    }

    private IPBXMessage addMessage(IPBXMessageSession session, int direction, String text) {
        IPBXMessage message = new IPBXMessage();
        message.id = session.id + "-" + nextId++;
        message.sessionId = session.id;
        message.direction = direction;
        message.text = text;
        message.read = direction == 1;
        message.fromNumber = direction == 1 ? myNumber : session.participants.get(0).getPhoneNumber();
        session.messages.add(message);
        return message;
    }

    /** Reports the unread incoming messages to the sink, as on arrival. */
    void reportUnread(IPBXMessageEventSinkUI sink) {
        for (IPBXMessageSession session : new ArrayList<>(sessions.values())) {
            for (IPBXMessage message : new ArrayList<>(session.messages)) {
                if (message.direction == 0 && !message.read) {
                    sink.onMessageReceived(session.id, message.id);
                }
            }
        }
    }

    public IPBXMessageDataAPI getDataAPI() {
        return dataApi;
    }

    public String querySession(List<String> numbers) {
        for (IPBXMessageSession session : sessions.values()) {
            if (session.hasMembers(numbers)) {
                return session.id;
            }
        }
        return null;
    }

    public void deleteSession(String sessionId) {
        sessions.remove(sessionId);
    }

    public String getSessionKey(String sessionId) {
        IPBXMessageSession session = sessions.get(sessionId);
        if (session == null) {
            return null;
        }
        List<String> numbers = new ArrayList<>();
        for (PTAppProtos.PBXMessageContact contact : session.participants) {
            numbers.add(contact.getPhoneNumber());
        }
        Collections.sort(numbers);
        return myNumber + ":" + String.join(",", numbers);
    }

    public String getCurrentUserId() {
        return myNumber;
    }

    public void clearAllSessions() {
        sessions.clear();
    }

    public String getSessionTitle(String sessionId) {
        IPBXMessageSession session = sessions.get(sessionId);
        if (session == null) {
            return null;
        }
        List<String> names = new ArrayList<>();
        for (PTAppProtos.PBXMessageContact contact : session.participants) {
            names.add(contact.displayName != null ? contact.displayName : contact.getPhoneNumber());
        }
        return String.join(", ", names);
    }

    public String getSessionIdWithMembers(String fromNumber, List<String> members) {
        return myNumber.equals(fromNumber) ? querySession(members) : null;
    }

    /** Sends to the session named, or else to the numbers (or the target number) in their session. */
    public String sendMessage(String target, String sessionId, String body, List<String> numbers, String extra, List<String> extras) {
        IPBXMessageSession session = sessionId == null || sessionId.isEmpty() ? null : sessions.get(sessionId);
        if (session == null) {
            List<String> to = numbers == null || numbers.isEmpty() ? Collections.singletonList(target) : numbers;
            if (to.get(0) == null || to.get(0).isEmpty()) {
                return null;
            }
            String id = querySession(to);
            session = id != null ? sessions.get(id) : newSession("s" + (sessions.size() + 1));
            if (id == null) {
                for (String number : to) {
                    session.participants.add(new PTAppProtos.PBXMessageContact(number, null));
                }
            }
        }
        IPBXMessage message = addMessage(session, 1, body);
        IPBXMessageEventSinkUI.getInstance().onMessageResult(0, session.id, message.id, Collections.singletonList(message.id));
        return message.id;
    }

    public String sendTextMessage(String target, String sessionId, String body) {
        return sendMessage(target, sessionId, body, null, null, null);
    }

    public String getSessionIdByName(String name, boolean ignoreCase) {
        for (IPBXMessageSession session : sessions.values()) {
            String title = getSessionTitle(session.id);
            if (ignoreCase ? name.equalsIgnoreCase(title) : name.equals(title)) {
                return session.id;
            }
        }
        return null;
    }
}
