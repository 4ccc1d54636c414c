// Stand-in for the SDK's buddy record (native in the original), read from the engine's data file.
package com.belrozo.videobox.ptapp.mm;

import com.belrozo.videobox.ptapp.IMProtos;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ZoomBuddy {
    private final JSONObject data;
    private final List<IMProtos.RobotCommand> commands = new ArrayList<>();

    ZoomBuddy(JSONObject data) {
        this.data = data;
        JSONArray array = data.optJSONArray("commands");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject command = array.optJSONObject(i);
            commands.add(new IMProtos.RobotCommand(command.optString("command"), getJid(), command.optString("desc")));
        }
    }

    public String getJid() {
        return data.optString("jid");
    }

    public String getScreenName() {
        return data.optString("name");
    }

    public String getEmail() {
        return data.optString("email");
    }

    public String getPhoneNumber() {
        return data.optString("phone", null);
    }

    public String getSignature() {
        return data.optString("signature");
    }

    public boolean isStarred() {
        return data.optBoolean("starred");
    }

    public boolean isRobot() {
        return data.optBoolean("robot");
    }

    public boolean isZoomRoom() {
        return data.optBoolean("zoomRoom");
    }

    public boolean getIsRoomDevice() {
        return data.optBoolean("roomDevice");
    }

    /** 1: the account is deactivated. */
    public int getAccountStatus() {
        return data.optInt("accountStatus");
    }

    public String getRobotCmdPrefix() {
        return data.optString("prefix", null);
    }

    public List<IMProtos.RobotCommand> getRobotCommands() {
        return commands;
    }

    /** The first and last name: the screen name split at its first space. */
    public String getFirstName() {
        String name = getScreenName();
        int space = name.indexOf(' ');
        return space < 0 ? name : name.substring(0, space);
    }

    public String getLastName() {
        String name = getScreenName();
        int space = name.indexOf(' ');
        return space < 0 ? "" : name.substring(space + 1);
    }
}
