package com.quanorio.media.live.util;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A pool of direct buffers: count buffers of size bytes made up front, larger ones made on demand,
 * each handed back with offer() for reuse.
 */
public class CacheUtil {
    private final int size;
    private final List<ByteBuffer> pool = new ArrayList<>();

    public CacheUtil(int count, int size) {
        this.size = size;
        for (int i = 0; i < count; i++) {
            pool.add(ByteBuffer.allocateDirect(size));
        }
    }

    /** An empty buffer of at least capacity bytes. */
    public synchronized ByteBuffer poll(int capacity) {
        for (Iterator<ByteBuffer> it = pool.iterator(); it.hasNext(); ) {
            ByteBuffer buffer = it.next();
            if (buffer.capacity() >= capacity) {
                it.remove();
                buffer.clear();
                return buffer;
            }
        }
        return ByteBuffer.allocateDirect(Math.max(capacity, size));
    }

    public synchronized void offer(ByteBuffer buffer) {
        buffer.clear();
        pool.add(buffer);
    }

    public synchronized void clear() {
        pool.clear();
    }
}
