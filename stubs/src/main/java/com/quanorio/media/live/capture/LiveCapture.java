// Stand-in for the camera, the microphone and their encoders (devices): once started it hands the
// targets their codec formats, a codec header each, then video frames at 15 fps (a key frame every
// 3 s) and AAC frames, until stopped; release() ends both streams and disconnects the targets.
package com.quanorio.media.live.capture;

import com.quanorio.media.live.base.AudioPacket;
import com.quanorio.media.live.base.ImgPacket;
import com.quanorio.media.live.base.TargetPipeline;
import com.quanorio.media.live.base.codec.AudioCodecFormat;
import com.quanorio.media.live.base.codec.VideoCodecFormat;
import com.quanorio.media.live.config.BaseConstants;

import java.nio.ByteBuffer;

public class LiveCapture {
    private static final int FLAG_KEY_FRAME = 1;
    private static final int FLAG_CODEC_CONFIG = 2;
    private static final int FLAG_END_OF_STREAM = 4;

    private final TargetPipeline<ImgPacket> video;
    private final TargetPipeline<AudioPacket> audio;
    private final VideoCodecFormat videoFormat = new VideoCodecFormat(BaseConstants.CODEC_ID_AVC, 640, 360);
    private final AudioCodecFormat audioFormat = new AudioCodecFormat(BaseConstants.CODEC_ID_AAC, 1,
            BaseConstants.DEFAULT_AUDIO_SAMPLE_RATE, BaseConstants.DEFAULT_AUDIO_CHANNELS);
    private volatile boolean frontCamera = true;
    private volatile boolean beauty;
    private volatile Thread thread;

    public LiveCapture(TargetPipeline<ImgPacket> video, TargetPipeline<AudioPacket> audio) {
        this.video = video;
        this.audio = audio;
    }

    public synchronized void start() {
        if (thread != null) {
            return;
        }
        thread = new Thread(this::capture, "LiveCapture");
        thread.setDaemon(true);
        thread.start();
    }

    private void capture() {
        video.onFormatChanged(videoFormat);
        audio.onFormatChanged(audioFormat);
        ImgPacket videoHeader = new ImgPacket(videoFormat, ByteBuffer.wrap(new byte[]{1, 66, 0, 30}), 0, 0);
        videoHeader.flags = FLAG_CODEC_CONFIG;
        video.onFrameAvailable(videoHeader);
        AudioPacket audioHeader = new AudioPacket(audioFormat, ByteBuffer.wrap(new byte[]{0x12, 0x08}), 0);
        audioHeader.flags = FLAG_CODEC_CONFIG;
        audio.onFrameAvailable(audioHeader);
        long videoFrame = 0;
        long audioFrame = 0;
        long startMs = System.currentTimeMillis();
        while (thread == Thread.currentThread()) {
            long now = System.currentTimeMillis() - startMs;
            while (videoFrame * 1000 / 15 <= now) {
                ImgPacket packet = new ImgPacket(videoFormat, ByteBuffer.allocate(2048), videoFrame * 1000 / 15, videoFrame * 1000 / 15);
                packet.flags = videoFrame % 45 == 0 ? FLAG_KEY_FRAME : 0;
                video.onFrameAvailable(packet);
                videoFrame++;
            }
            while (audioFrame * 1024 * 1000 / audioFormat.sampleRate <= now) {
                audio.onFrameAvailable(new AudioPacket(audioFormat, ByteBuffer.allocate(256), audioFrame * 1024 * 1000 / audioFormat.sampleRate));
                audioFrame++;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public void stop() {
        Thread running;
        synchronized (this) {
            running = thread;
            thread = null;
        }
        if (running != null) {
            running.interrupt();
            try {
                running.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public void release() {
        stop();
        ImgPacket videoEnd = new ImgPacket(videoFormat, null, 0, 0);
        videoEnd.flags = FLAG_END_OF_STREAM;
        video.onFrameAvailable(videoEnd);
        AudioPacket audioEnd = new AudioPacket(audioFormat, null, 0);
        audioEnd.flags = FLAG_END_OF_STREAM;
        audio.onFrameAvailable(audioEnd);
        video.onDisconnect(true);
        audio.onDisconnect(true);
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public void setBeauty(boolean beauty) {
        this.beauty = beauty;
    }

    public boolean isBeauty() {
        return beauty;
    }
}
