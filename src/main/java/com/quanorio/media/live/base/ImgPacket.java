/*
 * An encoded video packet that adds its stream's VideoCodecFormat to the shared packet fields.
 * Unlike AudioPacket, it takes pts and dts separately, so decode order and display order can
 * differ. The copy constructor shares the buffer and count through the base copy and keeps the
 * same format object.
 */
package com.quanorio.media.live.base;

import com.quanorio.media.live.base.codec.VideoCodecFormat;

import java.nio.ByteBuffer;

/**
 * An encoded video packet and the format of its stream.
 */
public class ImgPacket extends AVPacketBase {
    public VideoCodecFormat format;

    public ImgPacket(VideoCodecFormat format, ByteBuffer buf, long pts, long dts) {
        this.format = format;
        this.buf = buf;
        this.pts = pts;
        this.dts = dts;
    }

    public ImgPacket(ImgPacket packet) {
        super(packet);
        format = packet.format;
    }
}
