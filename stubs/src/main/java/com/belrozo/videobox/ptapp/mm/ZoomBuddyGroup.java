// Stand-in for the SDK's buddy group (native in the original), read from the engine's data file.
package com.belrozo.videobox.ptapp.mm;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ZoomBuddyGroup {
    private final JSONObject data;
    private final ZoomMessenger messenger;
    private final List<String> members = new ArrayList<>();

    ZoomBuddyGroup(JSONObject data, ZoomMessenger messenger) {
        this.data = data;
        this.messenger = messenger;
        JSONArray array = data.optJSONArray("members");
        for (int i = 0; i < array.length(); i++) {
            members.add(array.optString(i));
        }
    }

    public String getId() {
        return data.optString("id");
    }

    public String getXmppGroupID() {
        return data.optString("xmpp");
    }

    public String getName() {
        return data.optString("name");
    }

    public int getType() {
        return data.optInt("type");
    }

    public boolean isInCompanyContacts() {
        return data.optBoolean("company");
    }

    public boolean isZoomRoomGroup() {
        return data.optBoolean("room");
    }

    public int getBuddyCount() {
        return members.size();
    }

    public ZoomBuddy getBuddyAt(int index) {
        return messenger.getBuddyWithJID(members.get(index));
    }

    List<String> getMemberJids() {
        return members;
    }
}
