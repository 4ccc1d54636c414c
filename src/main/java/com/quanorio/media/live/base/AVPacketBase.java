package com.quanorio.media.live.base;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An encoded packet. A packet made by a native encoder carries its native handle (opaque) and is
 * shared by reference count; a packet made in Java owns its buffer and is not counted.
 */
public class AVPacketBase extends AVFrameBase {
    public ByteBuffer buf;
    public long avPacketOpaque;
    private AtomicInteger refCount = new AtomicInteger(1);

    public AVPacketBase() {
    }

    /** A copy that shares the buffer and, for a native packet, its handle and count. */
    public AVPacketBase(AVPacketBase packet) {
        pts = packet.pts;
        dts = packet.dts;
        flags = packet.flags;
        buf = packet.buf;
        avPacketOpaque = packet.avPacketOpaque;
        refCount = packet.refCount;
    }

    public long getAvPacketOpaque() {
        return avPacketOpaque;
    }

    public boolean isRefCounted() {
        return avPacketOpaque != 0;
    }

    public void ref() {
        if (isRefCounted()) {
            refCount.incrementAndGet();
        }
    }

    public void unref() {
        if (isRefCounted() && refCount.decrementAndGet() <= 0) {
            avPacketOpaque = 0;
        }
    }
}
