/*
 * Carries the outcome of a counted stream: its source, the bytes counted up to that point, and the
 * exception, which is null on normal completion.
 */
package com.jd.sentry.performance.network.instrumentation.stream;

import java.util.EventObject;

/**
 * A counted stream ended (exception null) or failed, after byteCount bytes.
 */
public class StreamEvent extends EventObject {
    private final long byteCount;
    private final Exception exception;

    public StreamEvent(Object source, long byteCount, Exception exception) {
        super(source);
        this.byteCount = byteCount;
        this.exception = exception;
    }

    public long getByteCount() {
        return byteCount;
    }

    public Exception getException() {
        return exception;
    }
}
