// Stand-in for the SDK's IM messenger (native, JNI in the original): buddies, buddy groups, chat
// groups, sessions and contact requests kept in memory, read from the engine's data file (the
// signed-in user's part of it).
package com.belrozo.videobox.ptapp.mm;

import com.belrozo.videobox.ptapp.IMProtos;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ZoomMessenger {
    private final JSONObject options;
    private final String myJid;
    private final Map<String, ZoomBuddy> buddies = new LinkedHashMap<>();
    private final List<ZoomBuddyGroup> buddyGroups = new ArrayList<>();
    private final List<ZoomGroup> groups = new ArrayList<>();
    private final List<ZoomChatSession> sessions = new ArrayList<>();
    private final List<ZoomSubscribeRequest> requests = new ArrayList<>();
    private final IMProtos.RobotCommand lastUsedRobotCommand;
    private final IMProtos.LocalStorageTimeInterval localStorage;

    public ZoomMessenger(JSONObject data) {
        options = data.optJSONObject("options");
        myJid = data.optString("myself");
        JSONArray array = list(data, "buddies");
        for (int i = 0; i < array.length(); i++) {
            ZoomBuddy buddy = new ZoomBuddy(array.optJSONObject(i));
            buddies.put(buddy.getJid(), buddy);
        }
        array = list(data, "buddyGroups");
        for (int i = 0; i < array.length(); i++) {
            buddyGroups.add(new ZoomBuddyGroup(array.optJSONObject(i), this));
        }
        array = list(data, "groups");
        for (int i = 0; i < array.length(); i++) {
            groups.add(new ZoomGroup(array.optJSONObject(i), this));
        }
        array = list(data, "sessions");
        for (int i = 0; i < array.length(); i++) {
            JSONObject session = array.optJSONObject(i);
            String id = session.optString("id");
            sessions.add(new ZoomChatSession(id, session.optString("name", nameOf(id)), session.optBoolean("group"),
                    session.optString("last"), System.currentTimeMillis() - session.optLong("minutesAgo") * 60_000L,
                    session.optBoolean("top"), session.optBoolean("mute")));
        }
        array = list(data, "requests");
        for (int i = 0; i < array.length(); i++) {
            requests.add(new ZoomSubscribeRequest(array.optJSONObject(i)));
        }
        JSONObject last = data.optJSONObject("lastUsedRobotCommand");
        lastUsedRobotCommand = last == null ? null : new IMProtos.RobotCommand(last.optString("command"), last.optString("jid"), "");
        JSONObject storage = data.optJSONObject("localStorage");
        localStorage = storage == null ? null
                : new IMProtos.LocalStorageTimeInterval(storage.optLong("year"), storage.optLong("month"), storage.optLong("day"));
    }

    /** The named list of the data; none for a user without data. */
    private static JSONArray list(JSONObject data, String name) {
        JSONArray array = data.optJSONArray(name);
        return array != null ? array : new JSONArray();
    }

    private String nameOf(String id) {
        ZoomGroup group = getGroupById(id);
        if (group != null) {
            return group.getGroupName();
        }
        ZoomBuddy buddy = getBuddyWithJID(id);
        return buddy != null ? buddy.getScreenName() : id;
    }

    /** 2: contact requests are on. */
    public int imChatGetOption() {
        return options.optInt("imChat");
    }

    /** 1: personal groups are shown. */
    public int personalGroupGetOption() {
        return options.optInt("personalGroup");
    }

    public ZoomBuddy getMyself() {
        return buddies.get(myJid);
    }

    public ZoomBuddy getBuddyWithJID(String jid) {
        return jid == null ? null : buddies.get(jid);
    }

    public int getBuddyCount() {
        return buddies.size();
    }

    public ZoomBuddy getBuddyAt(int index) {
        return new ArrayList<>(buddies.values()).get(index);
    }

    public int getBuddyGroupCount() {
        return buddyGroups.size();
    }

    public ZoomBuddyGroup getBuddyGroupAt(int index) {
        return buddyGroups.get(index);
    }

    public ZoomBuddyGroup getBuddyGroupByXMPPId(String xmppId) {
        for (ZoomBuddyGroup group : buddyGroups) {
            if (group.getXmppGroupID().equals(xmppId)) {
                return group;
            }
        }
        return null;
    }

    public ZoomBuddyGroup getBuddyGroupByType(int type) {
        for (ZoomBuddyGroup group : buddyGroups) {
            if (group.getType() == type) {
                return group;
            }
        }
        return null;
    }

    ZoomBuddyGroup getBuddyGroupById(String id) {
        for (ZoomBuddyGroup group : buddyGroups) {
            if (group.getId().equals(id)) {
                return group;
            }
        }
        return null;
    }

    public ZoomGroup getGroupById(String id) {
        for (ZoomGroup group : groups) {
            if (group.getGroupID().equals(id)) {
                return group;
            }
        }
        return null;
    }

    public int getGroupCount() {
        return groups.size();
    }

    public ZoomGroup getGroupAt(int index) {
        return groups.get(index);
    }

    /** The robots that are members of the group chat. */
    public List<String> getAllRobotBuddies(String sessionId) {
        List<String> robots = new ArrayList<>();
        ZoomGroup group = getGroupById(sessionId);
        if (group != null) {
            for (String jid : group.getMemberJids()) {
                ZoomBuddy buddy = getBuddyWithJID(jid);
                if (buddy != null && buddy.isRobot()) {
                    robots.add(jid);
                }
            }
        }
        return robots;
    }

    public IMProtos.RobotCommand getLastUsedRobotCommand() {
        return lastUsedRobotCommand;
    }

    public IMProtos.LocalStorageTimeInterval getLocalStorageTimeInterval() {
        return localStorage;
    }

    public ZoomChatSession getSessionById(String id) {
        for (ZoomChatSession session : sessions) {
            if (session.getSessionId().equals(id)) {
                return session;
            }
        }
        return null;
    }

    public int getSessionCount() {
        return sessions.size();
    }

    public ZoomChatSession getSessionAt(int index) {
        return sessions.get(index);
    }

    /** The session with this buddy or group, started (empty, named by name or the buddy) if new. */
    public ZoomChatSession openSession(String id, String name) {
        ZoomChatSession session = getSessionById(id);
        if (session == null) {
            session = new ZoomChatSession(id, getBuddyWithJID(id) != null || name == null || name.isEmpty() ? nameOf(id) : name,
                    getGroupById(id) != null, "", System.currentTimeMillis(), false, false);
            sessions.add(session);
        }
        return session;
    }

    public boolean deleteSession(String id) {
        return sessions.remove(getSessionById(id));
    }

    public int getSubscribeRequestCount() {
        return requests.size();
    }

    public ZoomSubscribeRequest getSubscribeRequestAt(int index) {
        return requests.get(index);
    }

    public int getUnreadReceiveRequestCount() {
        int count = 0;
        for (ZoomSubscribeRequest request : requests) {
            if (request.unread) {
                count++;
            }
        }
        return count;
    }

    /** Marks every request read; false when none was unread. */
    public boolean setAllRequestAsReaded() {
        boolean changed = false;
        for (ZoomSubscribeRequest request : requests) {
            changed |= request.unread;
            request.unread = false;
        }
        return changed;
    }

    /** The read marks live only here; there is no server to tell. */
    public void syncAllSubScribeReqAsReaded() {
    }

    public String getContactRequestsSessionID() {
        return "contact_requests@" + myJid;
    }

    /** The buddy whose phone number matches, digits only compared. */
    public ZoomBuddy getBuddyWithPhoneNumber(String phoneNumber) {
        String wanted = phoneNumber == null ? "" : phoneNumber.replaceAll("[^0-9]", "");
        for (ZoomBuddy buddy : buddies.values()) {
            String phone = buddy.getPhoneNumber();
            if (!wanted.isEmpty() && phone != null && phone.replaceAll("[^0-9]", "").endsWith(wanted)) {
                return buddy;
            }
        }
        return null;
    }

    public boolean isIMChatOptionChanged() {
        return options.optBoolean("imChatChanged");
    }
}
