/*
 * Wraps an input stream, counting every byte handed to the caller, and turns the stream's end into
 * a single event for registered listeners. Both read methods and close lead into finish, which
 * fires at most once. It calls onStreamComplete at end of data or on close, and onStreamError with
 * the caught IOException, which is then rethrown. A listener must be added before the end is
 * reached to hear about it.
 */
package com.jd.sentry.performance.network.instrumentation.stream;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Counts the bytes read; tells its listeners once, at the end of the stream (or its close), or
 * on the first read error.
 */
public class CountingInputStream extends InputStream implements StreamSource {
    private final InputStream in;
    /**
     * Copy-on-write list: finish iterates over a snapshot, so a listener may remove itself from
     * inside its callback without disturbing the loop.
     */
    private final CopyOnWriteArrayList<StreamListener> listeners = new CopyOnWriteArrayList<>();
    private long count;
    /**
     * Set by the first finish call; later end-of-stream reads, errors or a close then notify
     * nobody.
     */
    private boolean done;

    /** enableBuffering: read the source through a buffer. */
    public CountingInputStream(InputStream in, boolean enableBuffering) {
        this.in = enableBuffering ? new BufferedInputStream(in) : in;
    }

    @Override
    public void addListener(StreamListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(StreamListener listener) {
        listeners.remove(listener);
    }

    @Override
    public int read() throws IOException {
        try {
            int b = in.read();
            // Example: 10 bytes read, then -1, gives one onStreamComplete with byteCount 10; a
            // further read returning -1 sends nothing more.
            if (b < 0) {
                finish(null);
            } else {
                count++;
            }
            return b;
        } catch (IOException e) {
            finish(e);
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            int n = in.read(buffer, offset, length);
            if (n < 0) {
                finish(null);
            } else {
                count += n;
            }
            return n;
        } catch (IOException e) {
            finish(e);
            throw e;
        }
    }

    @Override
    public int available() throws IOException {
        return in.available();
    }

    @Override
    public void close() throws IOException {
        try {
            // Closing before the end of data counts as completion, with the bytes read so far.
            in.close();
            finish(null);
        } catch (IOException e) {
            finish(e);
            throw e;
        }
    }

    private void finish(Exception e) {
        if (done) {
            return;
        }
        done = true;
        StreamEvent event = new StreamEvent(this, count, e);
        for (StreamListener listener : listeners) {
            if (e == null) {
                listener.onStreamComplete(event);
            } else {
                listener.onStreamError(event);
            }
        }
    }
}
