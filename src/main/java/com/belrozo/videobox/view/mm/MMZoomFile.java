/*
 * Takes a snapshot of a shared file's identity and per-session share times from a ZoomFile. It
 * then holds mutable display state: the local and preview paths, the delete-pending flag, and
 * upload progress fields that callers set. Share times are looked up either across all sessions,
 * taking the newest, or for a single session id. operatorAbleSessions is a list that callers fill
 * one session at a time.
 */
package com.belrozo.videobox.view.mm;

import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.ZoomFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A shared file as the lists show it: the file, where and when it was shared, and its upload
 * progress.
 */
public class MMZoomFile {
    private final String webId;
    private final String ownerJid;
    private final String ownerName;
    private final int fileType;
    private final long timeStamp;
    /**
     * Maps session id to share time. This is a private copy, so later changes to the caller's map
     * do not show up here.
     */
    private final Map<String, Long> shareTimes;
    private String localPath;
    private String picturePreviewPath;
    private boolean deletePending;
    private boolean pending;
    private int ratio;
    private String reqId;
    private int completeSize;
    private int bitPerSecond;
    private final List<String> operatorAbleSessions = new ArrayList<>();

    public MMZoomFile(String webId, String ownerJid, String ownerName, int fileType, long timeStamp, Map<String, Long> shareTimes) {
        this.webId = webId;
        this.ownerJid = ownerJid;
        this.ownerName = ownerName;
        this.fileType = fileType;
        this.timeStamp = timeStamp;
        // A null map throws here, because the HashMap copy constructor requires a map.
        this.shareTimes = new HashMap<>(shareTimes);
    }

    /**
     * Copies the paths and the delete-pending flag from the file. The upload progress fields keep
     * their defaults (false, 0 or null) until the setters run.
     */
    public static MMZoomFile initWithZoomFile(ZoomFile file, MMFileContentMgr manager) {
        MMZoomFile result = new MMZoomFile(file.getWebFileID(), file.getOwnerJid(), file.getOwnerName(),
                file.getFileType(), file.getTimeStamp(), file.getShareTimes());
        result.localPath = file.getLocalPath();
        result.picturePreviewPath = file.getPicturePreviewPath();
        result.deletePending = file.isDeletePending();
        return result;
    }

    public String getWebID() {
        return webId;
    }

    public String getOwnerJid() {
        return ownerJid;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public int getFileType() {
        return fileType;
    }

    /** Upload time. */
    public long getTimeStamp() {
        return timeStamp;
    }

    /** The latest time the file was shared anywhere. */
    public long getLastedShareTime() {
        // Starts from 0, so a file with no shares gives 0 and negative times never win; for
        // example, {a: 5, b: 9} gives 9.
        long latest = 0;
        for (long time : shareTimes.values()) {
            latest = Math.max(latest, time);
        }
        return latest;
    }

    /** The time the file was last shared in the session, or anywhere when no session is named. */
    public long getLastedShareTime(String sessionId) {
        // A null session id falls back to the newest share in any session.
        if (sessionId == null) {
            return getLastedShareTime();
        }
        Long time = shareTimes.get(sessionId);
        // A session the file was never shared in gives 0, the same value as a file with no shares
        // at all.
        return time == null ? 0 : time;
    }

    public boolean isDeletePending() {
        return deletePending;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getPicturePreviewPath() {
        return picturePreviewPath;
    }

    public void setPicturePreviewPath(String path) {
        this.picturePreviewPath = path;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public void setCompleteSize(int completeSize) {
        this.completeSize = completeSize;
    }

    public void setBitPerSecond(int bitPerSecond) {
        this.bitPerSecond = bitPerSecond;
    }

    public List<String> getOperatorAbleSessions() {
        return operatorAbleSessions;
    }

    public void addOperatorAbleSession(String sessionId) {
        // Duplicates are kept, so adding a session twice lists it twice.
        operatorAbleSessions.add(sessionId);
    }
}
