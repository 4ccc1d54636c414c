// Stand-in for the native (FFmpeg) muxer and streamer behind BasePush and for the stream server it
// publishes to: the connection, the tracks and the frames written are kept in memory.
package com.quanorio.media.live.base;

import com.quanorio.media.live.config.BaseConstants;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;

public class AVAdaptor {

    public interface OnPubEvent {
        void onPubEvent(int type, long arg0);
    }

    private static final int STREAM_AUDIO = 1;
    private static final int STREAM_VIDEO = 2;

    private OnPubEvent onPubEvent;
    private final Map<String, String> meta = new LinkedHashMap<>();
    private volatile boolean aborted;
    private boolean connected;
    private boolean released;
    private boolean audioOnly;
    private boolean videoOnly;
    private final boolean[] tracks = new boolean[3];
    private final long[] framesWritten = new long[3];

    public void setOnPubEvent(OnPubEvent onPubEvent) {
        this.onPubEvent = onPubEvent;
    }

    /** Connects to the stream server named by an rtmp://host/app/stream address; 0 when published. */
    public synchronized int start(String url) {
        if (released) {
            return BaseConstants.STREAMER_ERROR_PUBLISH_FAILED;
        }
        if (aborted) {
            aborted = false;
            return BaseConstants.STREAMER_ERROR_CONNECT_FAILED;
        }
        URI uri;
        try {
            uri = URI.create(url);
        } catch (IllegalArgumentException e) {
            return BaseConstants.STREAMER_ERROR_CONNECT_FAILED;
        }
        if (uri.getHost() == null) {
            return BaseConstants.STREAMER_ERROR_DNS_PARSE_FAILED;
        }
        if (!"rtmp".equals(uri.getScheme()) || uri.getPath() == null || uri.getPath().split("/").length < 3) {
            return BaseConstants.STREAMER_ERROR_CONNECT_FAILED;
        }
        connected = true;
        for (int i = 0; i < tracks.length; i++) {
            tracks[i] = false;
            framesWritten[i] = 0;
        }
        return 0;
    }

    public synchronized void stop() {
        connected = false;
    }

    public void abort() {
        aborted = true;
    }

    public synchronized void release() {
        connected = false;
        released = true;
    }

    public void setAudioOnly(boolean audioOnly) {
        this.audioOnly = audioOnly;
    }

    public void setVideoOnly(boolean videoOnly) {
        this.videoOnly = videoOnly;
    }

    public synchronized void addMetaOption(String key, String value) {
        meta.put(key, value);
    }

    public synchronized int addVideoTrack(int codecId, int width, int height, float fps, int bitrate, ByteBuffer extra, long avCodecParPtr) {
        return addTrack(STREAM_VIDEO, !audioOnly && width > 0 && height > 0);
    }

    public synchronized int addAudioTrack(int codecId, int sampleFmt, int sampleRate, int channels, int bitrate, ByteBuffer extra, long avCodecParPtr) {
        return addTrack(STREAM_AUDIO, !videoOnly && sampleRate > 0 && channels > 0);
    }

    private int addTrack(int stream, boolean supported) {
        if (!connected) {
            return BaseConstants.STREAMER_ERROR_CONNECT_BREAKED;
        }
        if (!supported) {
            return stream == STREAM_VIDEO ? BaseConstants.VIDEO_ENCODER_ERROR_UNSUPPORTED : BaseConstants.AUDIO_ENCODER_ERROR_UNSUPPORTED;
        }
        tracks[stream] = true;
        return 0;
    }

    public synchronized int writeFrame(int stream, long opaque, ByteBuffer buf, long dts, long pts, int flags) {
        if (!connected) {
            return BaseConstants.STREAMER_ERROR_CONNECT_BREAKED;
        }
        if (stream < 1 || stream > 2 || !tracks[stream] || buf == null) {
            return BaseConstants.STREAMER_ERROR_PUBLISH_FAILED;
        }
        framesWritten[stream]++;
        return 0;
    }

    /** Property 10: video frames waiting to be sent (all are sent at once here). */
    public int getPropertyInt(int key) {
        return 0;
    }
}
