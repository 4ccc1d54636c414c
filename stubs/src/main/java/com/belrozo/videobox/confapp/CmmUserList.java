// Stand-in for the meeting engine's participant list, by position.
package com.belrozo.videobox.confapp;

/**
 * Reads ConfMgr's participant list live; a position out of range gives null.
 */
public class CmmUserList {
    private final ConfMgr conf;

    CmmUserList(ConfMgr conf) {
        this.conf = conf;
    }

    public int getUserCount() { return conf.users.size(); }

    public CmmUser getUserAt(int index) {
        return index >= 0 && index < conf.users.size() ? conf.users.get(index) : null;
    }

    public int getSilentModeUserCount() {
        int count = 0;
        for (CmmUser user : conf.users) {
            if (user.inSilentMode()) {
                count++;
            }
        }
        return count;
    }
}
