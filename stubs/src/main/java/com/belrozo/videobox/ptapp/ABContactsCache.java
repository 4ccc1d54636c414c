// Stand-in for the SDK's cache of the phone's address book; it only records whether it was loaded.
package com.belrozo.videobox.ptapp;

public final class ABContactsCache {
    private static ABContactsCache instance;
    private final PTApp app;
    private boolean cached;

    private ABContactsCache(PTApp app) {
        this.app = app;
    }

    public static synchronized ABContactsCache getInstance() {
        if (instance == null || instance.app != PTApp.getInstance()) {
            instance = new ABContactsCache(PTApp.getInstance());
        }
        return instance;
    }

    public boolean isCached() {
        return cached;
    }

    public void reloadAllContacts() {
        cached = true;
    }
}
