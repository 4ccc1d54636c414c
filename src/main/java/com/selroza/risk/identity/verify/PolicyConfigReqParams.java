/*
 * Copies the four request values out of a Bundle once, when built, and keeps them fixed; a key
 * that is missing or holds null reads as an empty string, so no getter returns null.
 */
package com.selroza.risk.identity.verify;

import android.os.Bundle;

/**
 * The host's request for a verification.
 */
public class PolicyConfigReqParams {
    private final String verifyToken;
    private final String businessId;
    private final String appName;
    private final String appAuthorityKey;

    /**
     * params must be non-null; the Bundle itself is not kept after this.
     */
    public PolicyConfigReqParams(Bundle params) {
        verifyToken = params.getString("verifyToken", "");
        businessId = params.getString("businessId", "");
        appName = params.getString("appName", "");
        appAuthorityKey = params.getString("appAuthorityKey", "");
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppAuthorityKey() {
        return appAuthorityKey;
    }
}
