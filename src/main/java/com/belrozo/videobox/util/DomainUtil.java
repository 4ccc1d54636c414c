package com.belrozo.videobox.util;

import com.quanorio.csa.base.ServerHost;

import app.meeting.control.MeetingConfig;

/**
 * The meeting service's web addresses.
 */
public final class DomainUtil {
    private DomainUtil() {
    }

    /** The web domain: the SDK's domain (the web server beside the meeting service). */
    public static String getWebDomain() {
        return ServerHost.resolve("https://" + MeetingConfig.getInstance().getDomain());
    }

    public static String getPrivacyPolicyUrl() {
        return getWebDomain() + "/privacy";
    }
}
