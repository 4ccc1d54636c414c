package com.quanorio.media.live.base.codec;

/**
 * Format of an encoded audio stream. avCodecParPtr is the native codec parameters, 0 if none.
 */
public class AudioCodecFormat {
    public int codecId;
    public int sampleFmt;
    public int sampleRate;
    public int channels;
    public long avCodecParPtr;

    public AudioCodecFormat(int codecId, int sampleFmt, int sampleRate, int channels) {
        this.codecId = codecId;
        this.sampleFmt = sampleFmt;
        this.sampleRate = sampleRate;
        this.channels = channels;
    }
}
