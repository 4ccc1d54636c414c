/*
 * Base class for a push session: it takes encoded audio and video packets from two pipelines and
 * hands them to an AVAdaptor on its own handler thread. Producer threads run processFrame, which
 * keeps codec headers, repairs non-increasing timestamps, copies payloads into pooled buffers from
 * CacheUtil and queues them in packetQueue. The handler thread drains that queue, rebases
 * timestamps on baseTimestamp and writes each frame. start, stop and release post MSG_START,
 * MSG_STOP and MSG_RELEASE, and mState moves through the four STATE_ values. Listener callbacks
 * run on the main looper, and in auto work mode the first format notice starts the push while
 * startCondition holds producers back until the start attempt ends.
 */
package com.quanorio.media.live.push;

import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.quanorio.media.live.base.AVAdaptor;
import com.quanorio.media.live.base.AVFrameBase;
import com.quanorio.media.live.base.AVPacketBase;
import com.quanorio.media.live.base.AudioPacket;
import com.quanorio.media.live.base.ImgPacket;
import com.quanorio.media.live.base.TargetPipeline;
import com.quanorio.media.live.base.codec.AudioCodecFormat;
import com.quanorio.media.live.base.codec.VideoCodecFormat;
import com.quanorio.media.live.util.CacheUtil;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 推流基类
 */
public abstract class BasePush {
    public static final String TAG = "BasePush";
    public static final boolean DEBUG = false;

    /**
     * Long.MIN_VALUE is smaller than any real timestamp, so the first frame of a track, for
     * example dts 0, never satisfies dts <= last and is not shifted.
     */
    public static final long NO_TIMESTAMP = Long.MIN_VALUE;//dts,pts初始值

    /**
     * MSG_START moves IDLE to CONNECTING, then to STARTED when doStart returns 0 or back to IDLE
     * on failure; MSG_STOP moves STARTED to STOPPING and then to IDLE.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_STARTED = 2;
    public static final int STATE_STOPPING = 3;

    /**
     * Counted when packetQueue refuses a packet, and reset to zero by start.
     */
    public int droppedAudioFrames;
    public int droppedVideoFrames;

    /**
     * Bounds packetQueue: in non-blocking mode offer fails once 1024 packets are waiting and the
     * packet counts as dropped, while blocking mode waits for room instead.
     */
    public static final int QUEUE_CAPACITY = 1024;
    public static final int AUDIO_CACHE_SIZE = 1024;//音频缓存大小
    /**
     * 1024 * 200 = 204800, passed to the video CacheUtil in the same place as the audio size.
     */
    public static final int VIDEO_CACHE_SIZE = AUDIO_CACHE_SIZE * 200;//视频缓存大小

    /**
     * Message codes handled in order by the handler thread's switch; because one looper runs them,
     * a stop sent during connecting runs only after the start has finished.
     */
    public static final int MSG_START = 1;
    public static final int MSG_STOP = 2;
    public static final int MSG_DRAIN = 3;
    public static final int MSG_RELEASE = 4;
    public static final int MSG_AUDIO_FRAME = 5;
    public static final int MSG_VIDEO_FRAME = 6;

    /**
     * Bit flags tested against packet.flags; the bit of value 2, between these two, marks a codec
     * header packet in processFrame.
     */
    public static final int FLAG_KEY_FRAME = 1;
    public static final int FLAG_END_OF_STREAM = 1 << 2;

    /**
     * Sent through onInfo the first time the adaptor accepts the audio or video track.
     */
    public static final int INFO_AUDIO_HEADER_GOT = 2;
    public static final int INFO_VIDEO_HEADER_GOT = 3;

    /**
     * Set to null by doRelease on the handler thread; getVideoCacheLength checks for that.
     */
    public AVAdaptor avAdaptor;
    /**
     * Insertion order is kept, so options reach the adaptor in the order they were added; every
     * access synchronizes on the map itself, and stop empties it.
     */
    public final Map<String, String> metaOptions;
    /**
     * Direct buffers holding the latest codec header of each track; they are replaced, filled and
     * cleared only while holding lock.
     */
    public ByteBuffer videoExtra;
    public ByteBuffer audioExtra;
    /**
     * Subtracted from every dts and pts in drainPacketQueue, so the written stream starts near
     * zero.
     */
    public long baseTimestamp;
    /**
     * Last accepted dts per track, used to push a late frame forward so dts keeps increasing.
     */
    public long lastVideoDts;
    public long lastAudioDts;
    /**
     * Until a header of that track arrives, its ordinary frames are dropped; MSG_START resets
     * these flags.
     */
    public boolean audioHeaderGot;
    public boolean videoHeaderGot;
    /**
     * Video frames are dropped until the first key frame arrives, and that frame can also reset
     * baseTimestamp.
     */
    public boolean videoKeyFrameGot;

    /**
     * Together with videoKeyFrameGot this gates draining: with both tracks in use, nothing is
     * written until both an audio frame and a video key frame were queued.
     */
    public boolean audioFrameGot;//记录采集到音频

    /**
     * Guards the header buffers, both caches and the creation of packetQueue, which producers and
     * the handler thread share.
     */
    public final Object lock = new Object();
    public boolean videoTrackAdded;
    public boolean audioTrackAdded;
    /**
     * Set by start and cleared by stop from the caller's thread; postError delivers errors only
     * while it is true.
     */
    public volatile boolean running;
    public boolean avDiffCheck = true;

    /**
     * The two setters refuse to make both true at once.
     */
    public boolean audioOnly;
    public boolean videoOnly;
    public boolean forceVideoFrameFirst;
    /**
     * In auto work mode a track is marked ended by its end-of-stream flag, and stop runs once
     * every expected track has ended.
     */
    public boolean audioEnded;
    public boolean videoEnded;

    /* 自动模式相关 */
    public boolean autoWork = false;
    /**
     * With auto work on, producers wait on startCondition before each frame; independently,
     * queueing uses put, which waits, instead of offer, which fails when full.
     */
    public boolean blockingMode = false;
    public String url;
    /**
     * A ConditionVariable starts closed, so in blocking auto mode producers wait until the first
     * start attempt opens it.
     */
    public ConditionVariable startCondition = new ConditionVariable();
    /* <end> */

    public BlockingQueue<AVPacketBase> packetQueue;
    /**
     * Pools of reusable buffers; created lazily in processFrame and set to null on stop, so each
     * session gets fresh pools.
     */
    public CacheUtil audioCache;
    public CacheUtil videoCache;

    /**
     * release sets this to null, and later start calls and header posts test it to see that the
     * thread is gone.
     */
    public HandlerThread handlerThread;
    public Handler handler;
    /**
     * Listener callbacks are posted here so they run on the main thread; release sets it to null.
     */
    public Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Atomic because producer threads read it while the handler thread writes it.
     */
    public AtomicInteger mState = new AtomicInteger(STATE_IDLE);
    public PushListener mListener;

    /**
     * Inner-class pipelines that feed processFrame and trigger auto start and release.
     */
    public TargetPipeline<ImgPacket> videoPipeline = new VideoPipeline();
    public TargetPipeline<AudioPacket> audioPipeline = new AudioPipeline();

    /**
     * Passed to the adaptor when the video track is added; mAudioBitrate is used the same way for
     * audio.
     */
    public int videoBitrate;
    public float frameRate;
    public int mAudioBitrate;
    public int frameCount;

    /**
     * The handler thread is started first so that handler exists before any packet or command
     * arrives; adaptor events are forwarded as info codes to the listener.
     */
    public BasePush(String threadName) {
        initHandler(threadName);
        avAdaptor = new AVAdaptor();
        AVAdaptor.OnPubEvent onPubEvent = new AVAdaptor.OnPubEvent() {
            @Override
            public void onPubEvent(int type, long arg0) {
                postInfo(type, arg0);
            }
        };
        avAdaptor.setOnPubEvent(onPubEvent);
        metaOptions = new LinkedHashMap<>();
    }

    private void initHandler(String threadName) {
        handlerThread = new HandlerThread(threadName + "thread");
        handlerThread.start();

        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_START:
                        // Only an idle session starts, so a repeated MSG_START is ignored;
                        // per-session flags are reset on this thread before the connection
                        // attempt.
                        if (mState.get() == STATE_IDLE) {
                            mState.set(STATE_CONNECTING);
                            audioHeaderGot = false;
                            videoHeaderGot = false;
                            audioTrackAdded = false;
                            videoTrackAdded = false;
                            audioFrameGot = false;
                            videoKeyFrameGot = false;
                            audioEnded = false;
                            videoEnded = false;
                            // doStart runs on the handler thread and blocks it until the adaptor
                            // returns; 0 means success.
                            int ret = doStart((String) msg.obj);
                            // The state is set before startCondition opens, so blocked producers
                            // wake into STARTED or IDLE and never into CONNECTING.
                            mState.set(ret == 0 ? STATE_STARTED : STATE_IDLE);
                            // 唤醒等待推流启动的线程
                            if (isAutoWork()) {
                                startCondition.open();
                            }
                            // Success is reported as info code 1, and failure as an error carrying
                            // the adaptor's code.
                            if (ret == 0) {
                                sendInfo(1);
                            } else {
                                postErrorCode(ret);
                            }
                        }
                        break;
                    case MSG_STOP:
                        // Only a started session stops; stop() also sends this during connecting,
                        // but by then MSG_START has run and left the state at STARTED or IDLE.
                        if (mState.get() == STATE_STARTED) {
                            mState.set(STATE_STOPPING);
                            // Headers and pools are dropped under lock so producers build new ones
                            // next session; packets still queued are discarded.
                            synchronized (lock) {
                                audioExtra = null;
                                videoExtra = null;
                                if (audioCache != null) {
                                    audioCache.clear();
                                    audioCache = null;
                                }
                                if (videoCache != null) {
                                    videoCache.clear();
                                    videoCache = null;
                                }
                                if (packetQueue != null) {
                                    packetQueue.clear();
                                }
                            }
                            doStop();
                            mState.set(STATE_IDLE);
                            sendInfo(4);
                        }
                        break;
                    case MSG_AUDIO_FRAME:
                        // Header packets are turned into tracks only while started; an error code
                        // from the adaptor goes to the listener.
                        if (mState.get() == STATE_STARTED) {
                            int ret = addAudioTrack(((AudioPacket) msg.obj));
                            if(ret != 0) {
                                postErrorCode(ret);
                            }
                        }
                        break;
                    case MSG_VIDEO_FRAME:
                        if (mState.get() == STATE_STARTED) {
                            int ret = addVideoTrack(((ImgPacket) msg.obj));
                            if(ret != 0) {
                                postErrorCode(ret);
                            }
                        }
                        break;
                    case MSG_DRAIN: {
                        // When not started, the queue is still emptied with drop set, so packets
                        // are removed and their buffers are returned to the pools without being
                        // written.
                        if (mState.get() == STATE_STARTED) {
                            int ret = drainPacketQueue(false);
                            if (ret != 0) {
                                postErrorCode(ret);
                            }
                        } else {
                            Log.e(TAG, "Please start push before encoder, or enable auto work mode!");
                            drainPacketQueue(true);
                        }
                        break;
                    }
                    // The adaptor is released on this thread, then the looper quits, so messages
                    // still pending are never handled.
                    case MSG_RELEASE:
                        doRelease();
                        HandlerThread thread = (HandlerThread) msg.obj;
                        thread.quit();
                        break;
                }
            }
        };
    }

    /**
     * Header packets take the same path as any frame, and packets with no buffer are ignored.
     */
    public void setAudioExtra(AVPacketBase audioPacket) {
        handleFrame(audioPacket);
    }

    public void setVideoExtra(AVPacketBase videoPacket) {
        handleFrame(videoPacket);
    }

    public TargetPipeline<AudioPacket> getAudioPipeline() {
        return audioPipeline;
    }

    public TargetPipeline<ImgPacket> getVideoPipeline() {
        return videoPipeline;
    }

    /**
     * 设置推流地址
     */
    public void setUrl(String url) {
        // Used by the auto-start path in onFormatReady.
        this.url = url;
    }

    /**
     * Set blocking mode
     * <p>
     * <strong>NOTE:</strong> Waiting for the push to start only happens when {@link #setAutoWork(boolean)} is true.
     *
     * @param blocking true for set blocking mode
     */
    public void setBlockingMode(boolean blocking) {
        blockingMode = blocking;
    }

    /**
     * 设置是否检查音视频时间戳差值
     *
     * @param enable true for enable the audio and video timestamp check.
     */
    public void checkAVDiff(boolean enable) {
        // When on, each audio frame's dts is compared with the last video dts while both tracks
        // are in use.
        avDiffCheck = enable;
    }

    /**
     * Throws if video-only is already set, and passes the mode on to the adaptor.
     */
    public void setAudioOnly(boolean only) {
        if (videoOnly && only) {
            throw new IllegalArgumentException("audioOnly and videoOnly both be true");
        }
        audioOnly = only;
        avAdaptor.setAudioOnly(only);
    }

    public void setVideoOnly(boolean only) {
        if (audioOnly && only) {
            throw new IllegalArgumentException("audioOnly and videoOnly both be true");
        }
        videoOnly = only;
        avAdaptor.setVideoOnly(only);
    }

    private boolean isAutoWork() {
        return autoWork;
    }

    public void setAutoWork(boolean auto) {
        autoWork = auto;
    }

    private boolean isAudioOnly() {
        return audioOnly;
    }

    private boolean isVideoOnly() {
        return videoOnly;
    }

    private boolean isRunning() {
        return running;
    }

    public boolean isAudioExtraGot() {
        return audioExtra != null;
    }

    public boolean isVideoExtraGot() {
        return videoExtra != null;
    }

    private boolean isBlockingMode() {
        return blockingMode;
    }

    public boolean getForceVideoFrameFirst() {
        return forceVideoFrameFirst;
    }

    public void setForceVideoFrameFirst(boolean forceVideoFrameFirst) {
        this.forceVideoFrameFirst = forceVideoFrameFirst;
    }

    public String getUrl() {
        return url;
    }

    public void setAudioBitrate(int bitrate) {
        mAudioBitrate = bitrate;
    }

    public void setVideoBitrate(int bitrate) {
        videoBitrate = bitrate;
    }

    public void setFrameRate(float factor) {
        frameRate = factor;
    }

    public void doRelease() {
        if (avAdaptor != null) {
            avAdaptor.release();
            avAdaptor = null;
        }
    }

    /**
     * Meta options are handed to the adaptor only after a successful start, under the map's
     * monitor so concurrent addMetaOption calls wait.
     */
    public int doStart(String uri) {
        int ret = avAdaptor.start(uri);
        if (ret == 0) {
            synchronized (metaOptions) {
                for (String k : metaOptions.keySet()) {
                    String v = metaOptions.get(k);
                    avAdaptor.addMetaOption(k, v);
                }
            }
        }
        return ret;
    }

    public void doStop() {
        avAdaptor.stop();
    }

    /**
     * Audio goes to stream index 1 and video to 2; audio with a negative pts is skipped and other
     * packet types are ignored, both returning 0.
     */
    public int doWriteFrame(AVPacketBase packet) {
        if (packet instanceof AudioPacket) {
            if (packet.pts >= 0L)
                return writeFrame(1, packet.getAvPacketOpaque(), packet.buf, packet.dts, packet.pts, packet.flags);
        } else if (packet instanceof ImgPacket) {

            return writeFrame(2, packet.getAvPacketOpaque(), packet.buf, packet.dts, packet.pts, packet.flags);
        }
        return 0;
    }

    /**
     * Decides whether the stored video header is copied in front of each key frame's payload.
     */
    public abstract boolean isAddExtraForVideoKeyFrame();

    /**
     * 设置Meta元信息
     */
    public void addMetaOption(String key, String value) {
        // stop empties this map, so options must be added again before each start to reach the
        // adaptor.
        synchronized (metaOptions) {
            metaOptions.put(key, value);
        }
    }

    public void setPushListener(PushListener listener) {
        mListener = listener;
    }

    public PushListener getPushListener() {
        return mListener;
    }

    /**
     * Sync work
     *
     * @param format send format when call it
     */
    private void onFormatReady(Object format) {
        // Only in auto work mode; the format's class picks the track, and a format for a track the
        // single-track mode excludes is ignored.
        if (!isAutoWork()) {
            return;
        }
        boolean audio;
        if (format instanceof VideoCodecFormat) {
            audio = false;
        } else if (format instanceof AudioCodecFormat) {
            audio = true;
        } else {
            return;
        }

        if ((isAudioOnly() && !audio) || (isVideoOnly() && audio)) {
            return;
        }

        // start sets running at once, so a later format notice for the other track does not start
        // a second time; the caller blocks until MSG_START opens startCondition.
        if (!running && mState.get() == STATE_IDLE) {
            startCondition.close();
            if (start(url)) {
                // wait until the push has started
                startCondition.block();
            } else {
                // Opened again so that producers blocked on the condition do not wait forever
                // after a refused start.
                startCondition.open();
                // start failed, notify error code
                postErrorCode(ERROR_START_FAILED);
            }
        }
    }
    private void sendInfo(int infoCode) {
        postInfo(infoCode, 0);
    }

    /**
     * A packet with no buffer is dropped here before any processing.
     */
    private void handleFrame(AVPacketBase packet) {
        if (packet != null && packet.buf != null) {
            processFrame(packet);
        }
    }

    /**
     * Runs on the producer's thread; the if-chain below chooses exactly one handling per packet:
     * wrong track, header, end of stream, one of three drop rules, or queueing.
     */
    private void processFrame(AVPacketBase packet) {
        if (packet == null) {
            return;
        }

        // In blocking auto mode each frame waits until the pending start attempt finishes.
        if (isAutoWork() && isBlockingMode()) {
            startCondition.block();//阻塞直到推流启动完成
        }

        // Frames arriving before the session has started, or after it stopped, are discarded here.
        if (mState.get() != STATE_STARTED) {
            return;
        }
        boolean isVideo;
        boolean isKeyFrame;
        String type;
        if (packet instanceof AudioPacket) {
            // A new packet is built from the incoming one and every later change to timestamps or
            // buffer is made on it.
            packet = new AudioPacket((AudioPacket) packet); // 复制一份数据包
            isVideo = false;
            isKeyFrame = false;
            type = "audio";
        } else if (packet instanceof ImgPacket) {
            packet = new ImgPacket((ImgPacket) packet); // 复制一份数据包
            isVideo = true;
            isKeyFrame = (packet.flags & FLAG_KEY_FRAME) != 0;
            type = "video";
        } else {
            Log.i(TAG, "got unknown type frame, dropped");
            return;
        }

        ByteBuffer cache;
        CacheUtil cacheUtil;
        boolean offered;

        if ((isAudioOnly() && isVideo) || (isVideoOnly() && !isVideo)) {
            Log.w(TAG, "get video in audio only mode or get audio in video only mode!");
        } else if ((packet.flags & 2) != 0) { // 编码头信息帧
            if (isVideo) {
                videoHeaderGot = true;
            } else {
                audioHeaderGot = true;
            }
            synchronized (lock) {
                Log.d(TAG, type + " header got");
                if (packet.buf != null) {
                    if (!isVideo && audioExtra == null) {
                        audioExtra = ByteBuffer.allocateDirect(packet.buf.limit());
                    } else if (isVideo && videoExtra == null) {
                        videoExtra = ByteBuffer.allocateDirect(packet.buf.limit());
                    }
                    cache = isVideo ? videoExtra : audioExtra;
                    // extra may larger then current capacity
                    if (cache.capacity() < packet.buf.limit()) {
                        cache = ByteBuffer.allocateDirect(packet.buf.limit());
                        if (isVideo) {
                            videoExtra = cache;
                        } else {
                            audioExtra = cache;
                        }
                    }
                    cache.clear();
                    cache.put(packet.buf);
                    cache.flip();
                    // The source buffer is rewound so its owner sees its position restored, and
                    // the packet now points at the stored copy.
                    packet.buf.rewind();
                    packet.buf = cache;
                }
            }
            // The header is handed to the handler thread to add its track; nothing is sent after
            // release.
            if (handlerThread != null) {
                int msgWhat = isVideo ? MSG_VIDEO_FRAME : MSG_AUDIO_FRAME;
                Message msg = handler.obtainMessage(msgWhat, packet);
                handler.sendMessage(msg);
            }
        } else if ((packet.flags & FLAG_END_OF_STREAM) != 0 && isAutoWork()) {
            // Reached only in auto work mode; without it an end-of-stream packet falls through to
            // the later branches and is queued like a frame.
            if (isVideo) {
                videoEnded = true;
            } else {
                audioEnded = true;
            }
            Log.d(TAG, type);
            if ((videoOnly && videoEnded) ||
                    (audioOnly && audioEnded) ||
                    (videoEnded && audioEnded)) {
                // auto work mode only, otherwise you should stop rtmp by yourself
                stop();
            }
        } else if (!audioHeaderGot && !isVideo) {
            // The drop rules run in order: audio before its header, video before its header, then
            // non-key video before the first key frame.
            Log.d(TAG, "drop audio frames before audio header");
        } else if (!videoHeaderGot && isVideo) {
            Log.d(TAG, "drop video frames before video header");
        } else if (isVideo && !videoKeyFrameGot && !isKeyFrame) {
            Log.d(TAG, "drop non-key frame");
        } else if (packet.buf != null) {
            // 检查音视频采集时间戳差值
            if (avDiffCheck && !audioOnly && !videoOnly && !isVideo && this.lastVideoDts != NO_TIMESTAMP) {
                // For example audio dts 25000 against last video dts 12000 gives a difference of
                // 13000, above MAX_AV_DIFF, and the listener gets ERROR_AV_DIFF with 13000; the
                // frame is still queued.
                long tsDiff = Math.abs(packet.dts - this.lastVideoDts);
                if (tsDiff > MAX_AV_DIFF) {
                    Log.w(TAG, "the audio and video capture tsDiff above :" + tsDiff);
                    postError(ERROR_AV_DIFF, tsDiff);
                }
            }

            // A frame not later than the last one is moved 10 past it, keeping its pts-dts gap:
            // last 1000, dts 990, pts 1030 become dts 1010, pts 1050.
            long last = isVideo ? lastVideoDts : lastAudioDts;
            if (packet.dts <= last) {
                Log.i(TAG, "non increase " + type + " timestamp, diff=" + (packet.dts - last));
                long time = 10;
                packet.pts += last - packet.dts + time;
                packet.dts = last + time;
            }
            if (isVideo) {
                lastVideoDts = packet.dts;
            } else {
                lastAudioDts = packet.dts;
            }

            // The first frame to reach here sets the base; a negative pts gives a base of 0.
            if (baseTimestamp == NO_TIMESTAMP) {
                baseTimestamp = packet.pts > 0 ? packet.pts : 0;
            }
            // The first key frame may move the base: with a base of 500 from audio, a key frame at
            // pts 300 lowers it to 300, and forceVideoFrameFirst uses the key frame's pts even
            // when it is later.
            if (isKeyFrame && !videoKeyFrameGot) {
                videoKeyFrameGot = true;
                /* 首个视频关键帧可作为起始时间戳 */
                if (forceVideoFrameFirst || packet.pts < baseTimestamp) {
                    baseTimestamp = packet.pts > 0 ? packet.pts : 0;
                }
            }

            if (!isVideo) {
                audioFrameGot = true;
            }

            // 按需创建缓存与发送队列
            synchronized (lock) {
                // Pools and queue are created on first use under lock, since stop sets the pools
                // to null and they must be rebuilt for the next session.
                if (!isVideo && audioCache == null) {
                    audioCache = new CacheUtil(0, AUDIO_CACHE_SIZE);
                } else if (isVideo && videoCache == null) {
                    videoCache = new CacheUtil(0, VIDEO_CACHE_SIZE);
                }
                if (packetQueue == null) {
                    packetQueue = new LinkedBlockingQueue<>(QUEUE_CAPACITY);
                }
                cacheUtil = isVideo ? videoCache : audioCache;
            }

            // A ref-counted packet without a header to prepend keeps its own buffer; otherwise the
            // payload is copied into a pooled buffer sized payload plus header, for example 5000 +
            // 40 = 5040.
            boolean addExtra = isKeyFrame && isAddExtraForVideoKeyFrame() && videoExtra != null;
            if (packet.isRefCounted() && !addExtra) {
                packet.ref();
            } else {
                int capacity = packet.buf.limit();
                synchronized (lock) {
                    if (addExtra) {
                        capacity += videoExtra.limit();
                    }
                }
                cache = cacheUtil.poll(capacity);
                // If the pool cannot provide a buffer the frame is dropped and the method returns
                // early.
                if (cache == null) {
                    Log.wtf(TAG, "cache.poll failed!!!");
                    if (packet.isRefCounted()) {
                        packet.unref();
                    }
                    return;
                }
                // The header goes in front of the payload and is rewound so the next key frame can
                // copy it again.
                if (isKeyFrame) {
                    synchronized (lock) {
                        if (isAddExtraForVideoKeyFrame() && videoExtra != null) {
                            cache.put(videoExtra);
                            videoExtra.rewind();
                        }
                    }
                }
                cache.put(packet.buf);
                cache.flip();
                packet.buf.rewind();
                // The queued packet now owns the pooled buffer, which drainPacketQueue gives back
                // to its pool after writing.
                packet.buf = cache;
                if (packet.isRefCounted()) {
                    packet.unref();
                }
            }

            // Blocking mode waits for room in the queue; an interrupt counts the packet as
            // dropped.
            if (isBlockingMode()) {
                try {
                    packetQueue.put(packet);
                    offered = true;
                } catch (InterruptedException e) {
                    Log.e(TAG, "put packet to queue interrupted!");
                    offered = false;
                }
            } else {
                offered = packetQueue.offer(packet);
            }

            // A refused packet only bumps the track's drop counter and is logged.
            if (!offered) {
                if (isVideo) {
                    droppedVideoFrames++;
                } else {
                    droppedAudioFrames++;
                }
                Log.w(TAG, "dropped " + (isVideo ? droppedVideoFrames : droppedAudioFrames) +
                        " " + type + " frames in java layer, this size:" + packet.buf.limit());
            } else if (audioOnly || videoOnly || (videoKeyFrameGot && audioFrameGot)) {
                // Draining is scheduled only once both tracks are ready, or for a single-track
                // session; until then packets build up in the queue.
                if (handler != null) {
                    handler.sendEmptyMessage(MSG_DRAIN);
                }
            }
        }
        // The ref-counted packet is released at the end of every path that reaches here, including
        // ignored and dropped packets.
        if (packet.isRefCounted()) {
            packet.unref();
        }
    }

    /**
     * Send data at last
     *
     * @param drop drop data in queue if it was true
     * @return result of doWriteFrame function
     */
    private int drainPacketQueue(boolean drop) {
        // Empties the queue on the handler thread and returns the first non-zero write result;
        // after a failure the rest are still removed and recycled but not written.
        int ret = 0;
        while (true) {
            AVPacketBase packet = packetQueue.poll();
            if (packet == null) {
                break;
            }
            // Timestamps are rebased here, at write time, so a base changed by a later key frame
            // still applies to packets already queued.
            packet.dts -= baseTimestamp;
            packet.pts -= baseTimestamp;
            if (ret == 0 && !drop) {
                ret = doWriteFrame(packet);
            }
            if (packet.isRefCounted()) {
                packet.unref();
            } else {
                // Buffers go back to their pool only if the pool still exists; after stop they are
                // left to the garbage collector.
                synchronized (lock) {
                    if (packet instanceof AudioPacket) {
                        if (audioCache != null && packet.buf != null) {
                            audioCache.offer(packet.buf);
                        }
                    } else if (packet instanceof ImgPacket) {
                        if (videoCache != null && packet.buf != null) {
                            videoCache.offer(packet.buf);
                        }
                    }
                }
            }
        }
        return ret;
    }

    /**
     * 添加视频轨道
     */
    private int addVideoTrack(ImgPacket videoPacket) {
        // Called for every video header packet, so the adaptor may receive the track more than
        // once, while the info code is sent only the first time.
        VideoCodecFormat f = videoPacket.format;
        int ret = avAdaptor.addVideoTrack(
                f.codecId,
                f.width,
                f.height,
                frameRate,
                videoBitrate,
                videoPacket.buf,
                f.avCodecParPtr);
        if (ret == 0 && !videoTrackAdded) {
            sendInfo(INFO_VIDEO_HEADER_GOT);
            videoTrackAdded = true;
        }
        return ret;
    }

    private int addAudioTrack(AudioPacket audioPacket) {
        // Audio is added at most once per session; later audio headers are ignored and return 0.
        if (audioTrackAdded) {
            return 0;
        }
        AudioCodecFormat f = audioPacket.format;

        int ret = avAdaptor.addAudioTrack(f.codecId,
                f.sampleFmt,
                f.sampleRate,
                f.channels,
                mAudioBitrate,
                audioPacket.buf,
                f.avCodecParPtr);
        if (ret == 0) {
            sendInfo(INFO_AUDIO_HEADER_GOT);
            audioTrackAdded = true;
        }
        return ret;
    }

    public boolean isUseFFmpeg() {
        return true;
    }

    /**
     * Pass-through to the adaptor, which reports its result as the return code.
     */
    private int writeFrame(int streamIndex, long opaque, ByteBuffer buf, long dts, long pts, int flags) {
        return avAdaptor.writeFrame(streamIndex, opaque, buf, dts, pts, flags);
    }

    /**
     * 发送状态给应用层
     * @param infoCode 状态码
     * @param extra    额外关键信息
     */
    public void postInfo(final int infoCode, final long extra) {
        // release() nulls the main handler while messages may still be queued on the push thread
        Handler mainHandler = mMainHandler;
        // The field is read once into a local so a concurrent release cannot null it between the
        // check and the post; the listener is read again when the task runs.
        if (mainHandler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (getPushListener() != null) {
                    getPushListener().onInfo(infoCode, extra);
                }
            }
        });
    }
    public void postErrorCode(final int errorCode) {
        postError(errorCode, 0);
    }
    /**
     * 发送错误状态吗给应用层
     * @param errorCode 状态码
     * @param extra    额外关键信息
     */
    public void postError(final int errorCode, final long extra) {
        // Errors reach the listener only while running, info codes at any time; neither after release().
        Handler mainHandler = mMainHandler;
        // Errors are dropped unless running, so those raised after stop or before start never
        // reach the listener.
        if (isRunning() && mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (getPushListener() != null) {
                        getPushListener().onError(errorCode, extra);
                    }
                }
            });
        }
    }

    /**
     * 开始发布流操作
     *
     * @param url 推流地址
     * @return true is to start successful
     */
    public boolean start(String url) {
        // Allowed from IDLE or STOPPING; returns true once MSG_START is queued, and the outcome
        // arrives later as an info or error code.
        if (mState.get() != STATE_IDLE && mState.get() != STATE_STOPPING) {
            Log.e(TAG, "startRecording on invalid state");
            return false;
        }
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "uri is empty");
            return false;
        }
        // Timestamps and counters are reset on the caller's thread before the message is sent, so
        // the first frames of the new session see fresh values.
        running = true;
        baseTimestamp = NO_TIMESTAMP;
        lastVideoDts = NO_TIMESTAMP;
        lastAudioDts = NO_TIMESTAMP;
        droppedAudioFrames = 0;
        droppedVideoFrames = 0;
        frameCount = 0;

        this.url = url;
        if (handlerThread != null) {
            Message msg = handler.obtainMessage(MSG_START, url);
            handler.sendMessage(msg);
        } else {
            return false;
        }
        return true;
    }

    /**
     * 停止流发布，需要和{@link #start(String)}成对使用
     */
    public void stop() {
        // Does nothing when already idle or stopping, so repeated calls are harmless.
        if (mState.get() == STATE_IDLE || mState.get() == STATE_STOPPING) {
            return;
        }
        running = false;
        if (mState.get() == STATE_CONNECTING) {
            Log.d(TAG, "abort connecting...");
            // Aborting during connecting lets the blocked doStart on the handler thread return, so
            // MSG_STOP can be handled.
            avAdaptor.abort();
        }
        if (handlerThread != null) {
            handler.sendEmptyMessage(MSG_STOP);
        }
        // Meta options are cleared so the next session starts without them.
        synchronized (metaOptions) {
            metaOptions.clear();
        }
    }

    public void release() {
        if (handlerThread != null) {
            // The handler thread is handed its own HandlerThread so MSG_RELEASE can quit it;
            // setting the field to null makes later start calls fail.
            Message msg = handler.obtainMessage(MSG_RELEASE, handlerThread);
            handler.sendMessage(msg);
            handlerThread = null;
        }
        // Pending main-thread callbacks are removed, so no listener call runs after release.
        if (mMainHandler != null) {
            mMainHandler.removeCallbacksAndMessages(null);
            mMainHandler = null;
        }
    }

    public int getVideoCacheLength() {
        // Returns 0 once the adaptor has been released.
        return avAdaptor == null ? 0 : avAdaptor.getPropertyInt(10);
    }

    /**
     * Both callbacks are posted to the main looper from postInfo and postError.
     */
    public interface PushListener {
        /**
         * 错误码定义
         * @param errorCode 错误码
         * @param extra 额外参数
         */
        void onError(int errorCode, long extra);

        /**
         * 推流状态定义
         * @param infoCode 信息码
         * @param extra 额外参数
         */
        void onInfo(int infoCode, long extra);
    }

    /**
     * Audio pipeline
     */
    public class AudioPipeline extends TargetPipeline {

        /**
         * Audio packets arriving here go straight to processFrame.
         */
        private AudioPipeline() {
        }

        public void onAudioPacket(AudioPacket packet) {
            processFrame(packet);
        }

        @Override
        public void onFormatChanged(Object opaque) {
            //format of audio changed or encoder sync format
            onFormatReady(opaque);
        }

        @Override
        public void onFrameAvailable(AVFrameBase frame) {
            onAudioPacket((AudioPacket) frame);
        }

        @Override
        public void onDisconnect(boolean syn) {
            // With a synchronous disconnect the audio pipeline releases the push unless the
            // session is video-only, so only one pipeline triggers release.
            if (syn && !isVideoOnly()) { //非单视频流时由音频管线释放
                release();
            }
        }
    }

    /**
     * Video pipeline
     */
    public class VideoPipeline extends TargetPipeline {

        /**
         * Video packets arriving here go straight to processFrame.
         */
        private VideoPipeline() {
        }

        public void onVideoPacket(ImgPacket packet) {
            processFrame(packet);
        }

        @Override
        public void onFormatChanged(Object opaque) {
            onFormatReady(opaque);
        }

        @Override
        public void onFrameAvailable(AVFrameBase frame) {
            onVideoPacket((ImgPacket) frame);
        }

        @Override
        public void onDisconnect(boolean syn) {
            // Releases only in video-only mode, complementing the audio pipeline's rule.
            if (syn && isVideoOnly()) {                  //只有单视频流才开启此处
                release();
            }
        }
    }

    /* 错误码定义 */
    public static final int ERROR_AV_DIFF = -2004; //AUDIO & VIDEO SERIOUS DIFF

    /**
     * Compared with the absolute difference between an audio dts and the last video dts.
     */
    public static final int MAX_AV_DIFF = 10000;

    /**
     * Posted from onFormatReady when an automatic start is refused.
     */
    public static final int ERROR_START_FAILED = -2010; //START FAILED IN AUTO WORK MODE

}
