package com.quanorio.mt.sdk;

import android.content.Context;
import android.content.Intent;

import com.quanorio.mt.qmzb.live.LiveActivity;

/**
 * Entry of the live module for the host app.
 */
public final class QuanoRioMtLiveSdk {
    private static Context sContext;

    private QuanoRioMtLiveSdk() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * Opens the anchor's live room.
     *
     * @param liveInfo JSON of the host's live bean: token {accessToken}, user {userName, ...}, language
     */
    public static void launchLiveActivity(String liveInfo) {
        sContext.startActivity(LiveActivity.createIntent(sContext, liveInfo).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
