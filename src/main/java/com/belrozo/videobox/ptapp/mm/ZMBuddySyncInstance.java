package com.belrozo.videobox.ptapp.mm;

import com.belrozo.videobox.view.IMAddrBookItem;

import java.util.HashMap;
import java.util.Map;

/**
 * The contacts synced from the messenger, by jid.
 */
public class ZMBuddySyncInstance {
    private static ZMBuddySyncInstance instance;
    private final Map<String, IMAddrBookItem> buddies = new HashMap<>();

    public static synchronized ZMBuddySyncInstance getInsatance() {
        if (instance == null) {
            instance = new ZMBuddySyncInstance();
        }
        return instance;
    }

    public IMAddrBookItem getBuddyByJid(String jid) {
        return jid == null ? null : buddies.get(jid);
    }
}
