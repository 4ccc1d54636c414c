/*
 * Provides one shared reader over the current PTApp's messenger for looking up a group's member
 * jids and buddies by jid.
 */
package com.belrozo.videobox.ptapp.mm;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.view.IMAddrBookItem;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The contacts synced from the messenger, by jid.
 */
public final class ZMBuddySyncInstance {
    private static ZMBuddySyncInstance instance;
    private final PTApp app;

    private ZMBuddySyncInstance(PTApp app) {
        this.app = app;
    }

    /**
     * The cached instance is rebuilt whenever PTApp.getInstance() returns a different object than
     * the one it holds, so lookups follow the current app. The method is synchronized so that
     * concurrent callers share one instance.
     */
    public static synchronized ZMBuddySyncInstance getInsatance() {
        if (instance == null || instance.app != PTApp.getInstance()) {
            instance = new ZMBuddySyncInstance(PTApp.getInstance());
        }
        return instance;
    }

    public Set<String> getBuddiesInBuddyGroup(String groupId) {
        ZoomBuddyGroup group = app.getZoomMessenger().getBuddyGroupById(groupId);
        // An unknown group id gives an empty set rather than null. Members are copied into a new
        // insertion-ordered set on each call.
        return group == null ? new LinkedHashSet<>() : new LinkedHashSet<>(group.getMemberJids());
    }

    public IMAddrBookItem getBuddyByJid(String jid) {
        return IMAddrBookItem.fromZoomBuddy(app.getZoomMessenger().getBuddyWithJID(jid));
    }

    /** The flag asks the engine to fetch missing details; here every buddy is complete. */
    public IMAddrBookItem getBuddyByJid(String jid, boolean refresh) {
        return getBuddyByJid(jid);
    }
}
