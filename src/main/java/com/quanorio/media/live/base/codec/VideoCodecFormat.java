package com.quanorio.media.live.base.codec;

/**
 * Format of an encoded video stream. avCodecParPtr is the native codec parameters, 0 if none.
 */
public class VideoCodecFormat {
    public int codecId;
    public int width;
    public int height;
    public long avCodecParPtr;

    public VideoCodecFormat(int codecId, int width, int height) {
        this.codecId = codecId;
        this.width = width;
        this.height = height;
    }
}
