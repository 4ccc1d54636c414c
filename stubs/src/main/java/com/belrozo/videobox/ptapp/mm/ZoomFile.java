// Stand-in for the SDK's shared file record (native in the original), read from the engine's data
// file; times are given there in days before now.
package com.belrozo.videobox.ptapp.mm;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ZoomFile {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final JSONObject data;
    private final String ownerName;
    private final long timeStamp;
    private final Map<String, Long> shareTimes = new LinkedHashMap<>();

    ZoomFile(JSONObject data, String ownerName, long now) {
        this.data = data;
        this.ownerName = ownerName;
        this.timeStamp = now - data.optLong("daysAgo") * DAY;
        JSONObject shares = data.optJSONObject("shares");
        for (Iterator<String> it = shares.keys(); it.hasNext(); ) {
            String session = it.next();
            shareTimes.put(session, now - shares.optLong(session) * DAY);
        }
    }

    public String getWebFileID() {
        return data.optString("webId");
    }

    public String getFileName() {
        return data.optString("name");
    }

    public String getOwnerJid() {
        return data.optString("owner");
    }

    public String getOwnerName() {
        return ownerName;
    }

    public int getFileType() {
        return data.optInt("type");
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    /** Session id to the time the file was last shared there. */
    public Map<String, Long> getShareTimes() {
        return shareTimes;
    }

    public String getLocalPath() {
        return data.optString("localPath");
    }

    public String getPicturePreviewPath() {
        return data.optString("previewPath");
    }

    public boolean isDeletePending() {
        return data.optBoolean("deletePending");
    }
}
