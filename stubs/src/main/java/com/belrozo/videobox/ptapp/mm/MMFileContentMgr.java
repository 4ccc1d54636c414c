// Stand-in for the SDK's file content manager (native in the original): the shared files, kept in
// memory from the engine's data file.
package com.belrozo.videobox.ptapp.mm;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class MMFileContentMgr {
    private final List<ZoomFile> files = new ArrayList<>();

    public MMFileContentMgr(JSONArray data, ZoomMessenger messenger) {
        long now = System.currentTimeMillis();
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject file = data.optJSONObject(i);
            ZoomBuddy owner = messenger.getBuddyWithJID(file.optString("owner"));
            files.add(new ZoomFile(file, owner == null ? null : owner.getScreenName(), now));
        }
    }

    public ZoomFile getFileWithWebFileID(String webId) {
        for (ZoomFile file : files) {
            if (file.getWebFileID().equals(webId)) {
                return file;
            }
        }
        return null;
    }

    /** The web ids of the files shared in the session. */
    public List<String> getFilesInSession(String sessionId) {
        List<String> ids = new ArrayList<>();
        for (ZoomFile file : files) {
            if (file.getShareTimes().containsKey(sessionId)) {
                ids.add(file.getWebFileID());
            }
        }
        return ids;
    }
}
