package com.belrozo.videobox.view;

import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.RecordMgr;

/**
 * The meeting's "more" actions: recording, for whoever may start or control it.
 */
public final class ConfMoreActionHelper {
    private ConfMoreActionHelper() {
    }

    public static boolean hasMoreActions() {
        RecordMgr record = ConfMgr.getInstance().getRecordMgr();
        return record != null && (record.canStartCMR() || record.canControlCMR());
    }
}
