// Stand-in for the SDK's chat group (native in the original), read from the engine's data file.
package com.belrozo.videobox.ptapp.mm;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ZoomGroup {
    private final JSONObject data;
    private final ZoomMessenger messenger;
    private final List<String> members = new ArrayList<>();

    ZoomGroup(JSONObject data, ZoomMessenger messenger) {
        this.data = data;
        this.messenger = messenger;
        JSONArray array = data.optJSONArray("members");
        for (int i = 0; i < array.length(); i++) {
            members.add(array.optString(i));
        }
    }

    public String getGroupID() {
        return data.optString("id");
    }

    public String getGroupName() {
        return data.optString("name");
    }

    /** A channel (room) rather than a plain group chat. */
    public boolean isRoom() {
        return data.optBoolean("room");
    }

    public int getMemberCount() {
        return members.size();
    }

    /** Members whose name contains the filter (any case), at most max of them. */
    public List<String> getGroupMembersByFilter(String filter, int max) {
        String key = filter == null ? "" : filter.toLowerCase(Locale.ROOT);
        List<String> result = new ArrayList<>();
        for (String jid : members) {
            ZoomBuddy buddy = messenger.getBuddyWithJID(jid);
            if (result.size() < max && buddy != null && buddy.getScreenName().toLowerCase(Locale.ROOT).contains(key)) {
                result.add(jid);
            }
        }
        return result;
    }

    List<String> getMemberJids() {
        return members;
    }
}
