/*
 * Sits between the caller and an output stream. Each write goes to the stream first, then updates
 * a running total and a copy capped at KEEP bytes, so the request body can be read back.
 */
package com.jd.sentry.performance.network.instrumentation.stream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Counts the bytes written and keeps the first 64 KB of them, so a request body can be read
 * back (getContent, UTF-8).
 */
public class CountingOutputStream extends OutputStream {
    private static final int KEEP = 64 * 1024;
    private final OutputStream out;
    private final ByteArrayOutputStream kept = new ByteArrayOutputStream();
    private long count;

    public CountingOutputStream(OutputStream out) {
        this.out = out;
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
        if (kept.size() < KEEP) {
            kept.write(b);
        }
        count++;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        out.write(buffer, offset, length);
        // Copies only what still fits: with 65000 bytes kept and 1000 written, 536 more are
        // copied; once the copy is full, zero.
        kept.write(buffer, offset, Math.min(length, Math.max(0, KEEP - kept.size())));
        count += length;
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        out.close();
    }

    public long getByteCount() {
        return count;
    }

    public String getContent() {
        // The cap may split a multi-byte character; the decoder replaces a broken tail with
        // U+FFFD.
        return new String(kept.toByteArray(), StandardCharsets.UTF_8);
    }
}
