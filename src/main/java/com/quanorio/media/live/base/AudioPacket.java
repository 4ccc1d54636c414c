/*
 * An encoded audio packet that adds its stream's AudioCodecFormat to the shared packet fields. The
 * new-packet constructor sets dts equal to pts, giving the packet one timestamp for both. The copy
 * constructor shares the buffer and count through the base copy and keeps the same format object.
 */
package com.quanorio.media.live.base;

import com.quanorio.media.live.base.codec.AudioCodecFormat;

import java.nio.ByteBuffer;

/**
 * An encoded audio packet and the format of its stream.
 */
public class AudioPacket extends AVPacketBase {
    public AudioCodecFormat format;

    public AudioPacket(AudioCodecFormat format, ByteBuffer buf, long pts) {
        this.format = format;
        this.buf = buf;
        this.pts = pts;
        this.dts = pts;
    }

    public AudioPacket(AudioPacket packet) {
        super(packet);
        format = packet.format;
    }
}
