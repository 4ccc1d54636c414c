package com.jd.sentry.performance.network.setting;

import java.net.URL;
import java.util.HashMap;

/**
 * Names the kind of a request (its "identity") from its URL and parameters, so the reports of
 * one API call can be grouped.
 */
public interface RequestIdentityResolver {
    String generateRequestIdentity(URL url, HashMap<String, String> params);
}
