// Stand-in for the SDK's contact request (native in the original), read from the engine's data file.
package com.belrozo.videobox.ptapp.mm;

import org.json.JSONObject;

public final class ZoomSubscribeRequest {
    private final JSONObject data;
    boolean unread;

    ZoomSubscribeRequest(JSONObject data) {
        this.data = data;
        this.unread = data.optBoolean("unread");
    }

    public String getRequestID() {
        return data.optString("id");
    }

    public int getRequestIndex() {
        return data.optInt("index");
    }

    public String getJid() {
        return data.optString("jid");
    }

    public String getName() {
        return data.optString("name");
    }

    /** 0: a request this user received. */
    public int getRequestType() {
        return data.optInt("type");
    }

    /** 0: waiting for an answer. */
    public int getRequestStatus() {
        return data.optInt("status");
    }
}
