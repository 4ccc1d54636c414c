/*
 * Looks up a Q&A buddy by node id in the meeting's Q&A component.
 */
package com.belrozo.videobox.util;

import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;
import com.belrozo.videobox.confapp.qa.ZoomQAComponent;

public final class QAHelper {
    private QAHelper() {
    }

    public static ZoomQABuddy getBuddyByNodeId(long nodeId) {
        ZoomQAComponent component = ConfMgr.getInstance().getQAComponent();
        // Gives null when there is no Q&A component. Otherwise it returns whatever the component
        // finds for the id.
        return component == null ? null : component.getBuddyByNodeID(nodeId);
    }
}
