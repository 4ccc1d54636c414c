package com.quanorio.media.live.push;

/**
 * Pushes to an RTMP server. FLV carries the codec headers in tags of their own, so key frames go
 * without them.
 */
public class RtmpPush extends BasePush {

    public RtmpPush() {
        super("RtmpPush");
    }

    @Override
    public boolean isAddExtraForVideoKeyFrame() {
        return false;
    }
}
