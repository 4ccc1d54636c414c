package com.jd.sentry.util;

import java.util.UUID;

/**
 * Ids for reports: one session id per process run, a fresh id per page session or sample.
 */
public final class SessionUtil {
    private static final String SESSION_ID = generateId();

    private SessionUtil() {
    }

    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String getSessionId() {
        return SESSION_ID;
    }
}
