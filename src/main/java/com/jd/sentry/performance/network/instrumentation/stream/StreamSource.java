/*
 * Lets listeners subscribe to or leave a counted stream's end event.
 */
package com.jd.sentry.performance.network.instrumentation.stream;

public interface StreamSource {
    void addListener(StreamListener listener);

    void removeListener(StreamListener listener);
}
