// Stand-in for the meeting engine's webinar raised hands, by participant id (node id as text).
package com.belrozo.videobox.confapp;

public class ZoomRaiseHandInWebinar {
    public boolean getRaisedHandStatus(String userId) {
        try {
            CmmUser user = ConfMgr.getInstance().getUserById(Long.parseLong(userId));
            return user != null && user.raisedHand;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
