/*
 * Callback pair for a counted stream's end: completion or error.
 */
package com.jd.sentry.performance.network.instrumentation.stream;

public interface StreamListener {
    void onStreamComplete(StreamEvent event);

    void onStreamError(StreamEvent event);
}
