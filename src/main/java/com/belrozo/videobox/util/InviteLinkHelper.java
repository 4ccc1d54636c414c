package com.belrozo.videobox.util;

import android.content.Context;

/**
 * Whether the invite link is copied to the clipboard on entering a meeting (the user's setting).
 */
public final class InviteLinkHelper {
    public static final String PREF_KEY = "auto_copy_invite_link";

    private InviteLinkHelper() {
    }

    public static boolean isAutoCopyLinkEnabled(Context context) {
        return PreferenceUtil.readBooleanValue(PREF_KEY, false);
    }
}
