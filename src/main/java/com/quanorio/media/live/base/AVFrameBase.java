package com.quanorio.media.live.base;

/**
 * A frame that travels down a pipeline: its timestamps and flags.
 */
public class AVFrameBase {
    public long pts;
    public long dts;
    public int flags;
}
