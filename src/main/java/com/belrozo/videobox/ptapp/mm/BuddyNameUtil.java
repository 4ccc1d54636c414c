package com.belrozo.videobox.ptapp.mm;

import android.text.TextUtils;

/**
 * The name a buddy is shown by: the screen name, else the email, else the phone number.
 */
public final class BuddyNameUtil {
    private BuddyNameUtil() {
    }

    public static String getBuddyDisplayName(ZoomBuddy buddy, Object unused) {
        if (buddy == null) {
            return "";
        }
        if (!TextUtils.isEmpty(buddy.getScreenName())) {
            return buddy.getScreenName();
        }
        if (!TextUtils.isEmpty(buddy.getEmail())) {
            return buddy.getEmail();
        }
        return buddy.getPhoneNumber() == null ? "" : buddy.getPhoneNumber();
    }
}
