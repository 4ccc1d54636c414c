package com.jd.sentry.performance.network.setting;

import java.net.URL;
import java.util.HashMap;

/**
 * Reads a request's URL (as the server sees it) and its parameters, for its request identity.
 */
public abstract class RequestInfoExtractor<T> {
    public abstract URL getRequestUrl(T request);

    public abstract HashMap<String, String> getParams(T request);
}
