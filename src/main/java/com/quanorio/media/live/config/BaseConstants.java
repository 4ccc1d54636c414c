/*
 * Holds only compile-time constants for the live-streaming code. These cover default video
 * bitrate, audio, frame-rate and resolution settings, and integer codes for resolutions,
 * noise-suppression levels, encode and decode methods, codecs, status events and errors. A nested
 * class holds string keys and values for statistics reports. Nothing here has state or behaviour:
 * callers read the defaults or compare incoming codes against them. Every field is a static final
 * primitive or String with a constant initializer, so Java inlines each value into the classes
 * that use it, and changing a number needs those callers recompiled.
 */
package com.quanorio.media.live.config;

/**
 * 各种配置参数，常量
 */
public class BaseConstants {
    /** 默认的开始码率 */
    public static final int DEFAULT_INIT_VIDEO_BITRATE = 600 * 1000;
    /** 默认的最小码率 */
    public static final int DEFAULT_MIN_VIDEO_BITRATE = 200 * 1000;
    /** 默认的最大码率 */
    public static final int DEFAULT_MAX_VIDEO_BITRATE = 800 * 1000;
    /**
     * Uses the same times-1000 form as the video bitrates above, giving 48000. The default video
     * start of 600 * 1000 = 600000 lies inside the 200000 to 800000 range set by the minimum and
     * maximum.
     */
    public static final int DEFAULT_AUDIO_BITRATE = 48 * 1000;

    /**
     * 44100 samples per second with a channel count of 1 is mono audio.
     */
    public static final int DEFAULT_AUDIO_SAMPLE_RATE = 44100;
    public static final int DEFAULT_AUDIO_CHANNELS = 1;

    /**
     * All three rate defaults are 15 and share the float type with the I-frame interval of 3.
     */
    public static final float DEFAULT_PREVIEW_FPS = 15;
    public static final float DEFAULT_FRAME_RATE = 15;
    public static final float DEFAULT_IFRAME_INTERVAL = 3;
    public static final float DEFAULT_TARGET_FPS = 15;

    /** video resolution */
    public static final int VIDEO_RESOLUTION_360P  = 0x00;
    /**
     * The resolution codes run 0 to 4 in the same order as the named heights, from 360p up to
     * 1080p.
     */
    public static final int VIDEO_RESOLUTION_480P  = 0x01;
    public static final int VIDEO_RESOLUTION_540P  = 0x02;
    public static final int VIDEO_RESOLUTION_720P  = 0x03;
    public static final int VIDEO_RESOLUTION_1080P = 0x04;

    /**
     * Both preview and target default to code 0, the 360p entry.
     */
    public static final int DEFAULT_PREVIEW_RESOLUTION = VIDEO_RESOLUTION_360P;
    public static final int DEFAULT_TARGET_RESOLUTION  = VIDEO_RESOLUTION_360P;

    /**
     * 音频降噪等级
     */
    public static final int AUDIO_NS_LEVEL_0 = 0x00;
    /**
     * Noise-suppression levels are the consecutive codes 0 to 3.
     */
    public static final int AUDIO_NS_LEVEL_1 = 0x01;
    public static final int AUDIO_NS_LEVEL_2 = 0x02;
    public static final int AUDIO_NS_LEVEL_3 = 0x03;

    /**
     * 编码方法
     */
    /** 软编（兼容） */
    public static final int ENCODE_METHOD_SOFTWARE_COMPAT = 0x01;//1

    /** 硬编 */
    public static final int ENCODE_METHOD_HARDWARE = 0x02;//2

    /** 软编 */
    public static final int ENCODE_METHOD_SOFTWARE = 0x03;//3

    /**
     * CodecID
     */
    public static final int CODEC_ID_AVC  = 0x01;
    /**
     * Video codecs use 1 and 2. AAC is 0x100, which is 256, so its ID cannot equal either video
     * ID.
     */
    public static final int CODEC_ID_HEVC = 0x02;
    public static final int CODEC_ID_AAC  = 0x100;

    /**
     * Decode methods 1 and 2 share their numbers with encode methods and codec IDs, so a bare
     * value does not tell which kind of code it is.
     */
    public static final int DECODE_METHOD_SOFTWARE = 0x01;  // 软解
    public static final int DECODE_METHOD_HARDWARE = 0x02;  // 系统硬解

    // 开播成功
    public static final int LIVE_OPEN_SUCCESS = 0;
    // 本地录制开播成功
    public static final int LIVE_OPEN_LOCAL_SUCCESS = 1;
    // 录制结束
    public static final int LIVE_RECORD_STOPPED = 2;

    // 本地预览size发生了变化
    public static final int LIVE_PREVIEW_SIZE_CHANGED = 2000;
    // 前后置摄像头切换
    public static final int LIVE_CAMERA_FACING_CHANGED = 1002;
    // camera init done
    public static final int LIVE_CAMERA_INIT_DONE = 1000;

    // Stream recoder error
    public static final int AUDIO_ENCODER_ERROR_UNKNOWN = -1011;
    /**
     * Encoder and streamer errors use the -1003 to -1011 band, but not in name order. No constant
     * in this class uses -1005.
     */
    public static final int VIDEO_ENCODER_ERROR_UNKNOWN = -1003;
    public static final int VIDEO_ENCODER_ERROR_UNSUPPORTED = -1004;
    public static final int STREAMER_ERROR_PUBLISH_FAILED = -1010;
    public static final int STREAMER_ERROR_DNS_PARSE_FAILED = -1009;
    public static final int STREAMER_ERROR_CONNECT_BREAKED = -1007;
    public static final int STREAMER_ERROR_CONNECT_FAILED = -1006;
    public static final int AUDIO_ENCODER_ERROR_UNSUPPORTED = -1008;

    /*  录制错误    */
    public static final int CAMERA_ERROR_START_FAILED = -2002;
    /**
     * Capture-side errors take -2001 to -2007, each value used once.
     */
    public static final int CAMERA_ERROR_UNKNOWN = -2001;
    public static final int STREAMER_ERROR_AV_ASYNC = -2004;
    public static final int AUDIO_RECORDER_ERROR_START_FAILED = -2003;
    public static final int AUDIO_RECORDER_ERROR_UNKNOWN = -2005;
    public static final int CAMERA_ERROR_SERVER_DIED = -2006;
    public static final int CAMERA_ERROR_EVICTED = -2007;
    // 帧发送缓慢
    public static final int LIVE_FRAME_SEND_SLOW = 3001;
    // 带宽评估提升
    public static final int LIVE_EST_BW_RAISE = 3002;
    // 带宽评估下降
    public static final int LIVE_EST_BW_DROP = 3003;

    // screen record
    // 设备不支持
    public static final int SCREEN_RECORD_UNSUPPORTED = 5001;
    // 未授权录屏权限
    public static final int SCREEN_RECORD_PERMISSION_DENIED = 5002;

    // 推流错误
    public static final int STREAMER_ERROR_ALREADY_EXIST_STREAM_NAME = -3101;
    /**
     * Stream publish rejections run in sequence from -3101 to -3107.
     */
    public static final int STREAMER_ERROR_SIGNATURE_NOT_MATCH = -3102;
    public static final int STREAMER_ERROR_REFER_NOT_MATCH = -3103;
    public static final int STREAMER_ERROR_FORBIDDEN = -3104;
    public static final int STREAMER_ERROR_INVALID_ACCESS_KEY = -3105;
    public static final int STREAMER_ERROR_MISS_ACCESS_KEY = -3106;
    public static final int STREAMER_ERROR_INTERNAL_ERROR = -3107;

    // 本地保存流错误
    public static final int LOCAL_PUSH_ERROR_UNKNOWN = -4000;
    /**
     * Local save errors start at -4000 for the unknown case and count down to -4004, one per
     * failing step or format.
     */
    public static final int LOCAL_PUSH_ERROR_OPEN_FAILED = -4001;
    public static final int LOCAL_PUSH_ERROR_WRITE_FAILED = -4002;
    public static final int LOCAL_PUSH_ERROR_CLOSE_FAILED = -4003;
    public static final int LOCAL_PUSH_ERROR_FORMAT_NOT_SUPPORTED = -4004;

    /**
     * 数据统计常用key
     */
    public static final class StatsConstants {

        /**
         * Most strings in this nested class are key names for statistics entries, and the rest are
         * values stored under those keys.
         */
        public static final String AUDIO_DURATION = "audio_duration";

        public static final String PTS = "pts";
        public static final String PTS_DIFF = "pts_diff";
        public static final String UPLOAD_SPEED = "upload_speed";
        public static final String UPLOAD_SIZE = "upload_size";
        public static final String STREAM_TIME_LENGTH = "streaming_len";
        public static final String VIDEO_FRAME_NUM = "video_frame_num";
        public static final String SAMPLE_AUDIO_RATE = "sample_audio_rate";
        public static final String LIVE_ID = "stream_id";
        public static final String LIVE_STATUS = "live_stat";
        /**
         * These two strings are the values expected under the LIVE_STATUS key, with the failure
         * detail kept under the LIVE_FAIL_CODE key.
         */
        public static final String LIVE_STATUS_OK = "ok";
        public static final String LIVE_STATUS_FAIL = "fail";
        public static final String LIVE_FAIL_CODE = "fail_code";

        public static final String NETWORK_TYPE = "net_type";
        public static final String NETWORK_TYPE_DESCRIPTION = "net_des";
        public static final String DEVICE_MODEL = "dev_model";
        public static final String DEVICE_ID = "dev_id";
        public static final String APP_PACKAGE_NAME = "pkg_name";
        public static final String AVERAGE_FRAME = "average_frame";
        /**
         * This is a value, not a key, as is SYSTEM_PLATFORM_VALUE below.
         */
        public static final String SDK_VERSION_VALUE = "1.0";
        public static final String SYSTEM_VERSION = "os_ver";
        public static final String SYSTEM_PLATFORM = "platform";
        /**
         * Meant as the value under SYSTEM_PLATFORM, matching the key-then-value pairing used for
         * the live status above.
         */
        public static final String SYSTEM_PLATFORM_VALUE = "android";
        public static final String SERVER_IP = "server_ip";
        public static final String DNS_IP = "dns_ip";
        public static final String DNS_PARSE_TIME = "dns_dt";
        public static final String CONNECT_TIME = "connect_date";
        public static final String DROP_FRAME_COUNT = "drop_frame_cnt";
        public static final String DROP_FRAME_COUNT_BM = "drop_frame_cnt_bm";
        public static final String DROP_FRAME_COUNT_AM = "drop_frame_cnt_am";
        public static final String STREAM_URL = "url";

        public static final String DATE = "date";
        public static final String END_TYPE = "end_type";
        public static final String ACTION_ID = "action_id";
        public static final String LOG_TYPE = "log_type";
        public static final String FUNCTION_TYPE = "function_type";
        public static final String END_ROLE = "end_role";

        public static final String START_LIVE_INFO = "start_live_info";
        public static final String IS_LANDSCAPE = "is_landscape";
        public static final String RESOLUTION = "resolution";
        public static final String BEAUTY_TYPE = "beauty_type";
        public static final String IS_FRONT_MIRROR = "is_front_mirror";
        /** 水印 */
        public static final String FUNCTION_WATERMARK = "watermark";
        /** 背景音乐 */
        public static final String FUNCTION_BGM = "bgm";
        /** 显示/关闭GLSurface */
        public static final String FUNCTION_GLSURFACE = "display_gl_surface";
        /** 显示/关闭TextureView */
        public static final String FUNCTION_TEXTUREVIEW = "display_texture_view";
        /**
         * Along with the keys around it, this names one feature in the FUNCTION_ group.
         */
        public static final String FUNCTION_DEVICEINFO = "device_info";
        /** 纯音频 */
        public static final String FUNCTION_AUDIOONLY = "audio_only";
        /** 直播录制 */
        public static final String FUNCTION_LIVE_RECORDER = "live_recorder";
        /** 截图 */
        public static final String FUNCTION_SCREENSHOT = "screen_shot";
        /** 试听 */
        public static final String FUNCTION_AUDIOPREVIEW = "audio_preview";
        public static final String VIDEO_ENCODE_TYPE = "video_encode_type";
        public static final String VIDEO_ENCODE_PROFILE = "video_encode_profile";
        public static final String VIDEO_BITRATE = "video_bitrate";
        public static final String AUDIO_BITRATE = "audio_bitrate";
        public static final String AUDIO_CHANNELS = "audio_channels";
        public static final String AUDIO_ENCODE_TYPE = "audio_encode_type";
        public static final String AUDIO_FILTER_TYPE = "audio_filter_type";
        /**
         * These two are strategy name values, not keys, and sit among the encoder setting keys.
         */
        public static final String BW_EST_STRATEGY_NORMAL = "default";
        public static final String BW_EST_STRATEGY_NEGATIVE = "negative";
        public static final String AUTO_ADJUST_BITRATE = "auto_adjust_bitrate";
        public static final String MAX_VIDEO_BITRATE = "max_video_bitrate";
        public static final String MIN_VIDEO_BITRATE = "min_video_bitrate";
        public static final String FRAME_RATE = "frame_rate";
        public static final String IFRAME_INTERVAL = "iframe_interval";
        public static final String NETWORK_STAT_FREQUENCY = "network_stat_frequency";
        /**
         * These three are ints among string constants. Their units are not stated here, so check
         * the code that reads them before changing the numbers.
         */
        public static final int DEFAULT_NETWORK_TIMER_PERIOD = 1000;
        public static final int DEFAULT_NETWORK_STAT_PERIOD = 5;
        public static final int DEFAULT_NETWORK_STAT_DELAY = 300;
        public static final String SEND_SLOW_COUNT = "send_slow_cnt";
        public static final String SEND_DELAY = "send_delay";
        public static final String AUDIO_DELAY_MAX = "audio_delay_max";
        public static final String AUDIO_DELAY_MIN = "audio_delay_min";
        public static final String ENCODE_DELAY = "encode_delay";

        /**
         * Six audio profile values pair the soft_ and at_ prefixes with the same three suffixes:
         * aac_lc, aac_he and aac_hev2.
         */
        public static final String AUDIO_ENCODE_PROFILE_SOFT_LOW = "soft_aac_lc";
        public static final String AUDIO_ENCODE_PROFILE_SOFT_HE = "soft_aac_he";
        public static final String AUDIO_ENCODE_PROFILE_SOFT_HEHE_V2 = "soft_aac_hev2";
        public static final String AUDIO_ENCODE_PROFILE_HARD_LOW = "at_aac_lc";
        public static final String AUDIO_ENCODE_PROFILE_HARD_HE = "at_aac_he";
        public static final String AUDIO_ENCODE_PROFILE_HARD_HEHE_V2 = "at_aac_hev2";

        /**
         * The four encode type values form a grid of soft or hard combined with 264 or 265.
         */
        public static final String ENCODE_SOFT264 = "soft264";
        public static final String ENCODE_SOFT265 = "soft265";
        public static final String ENCODE_HARD264 = "hard264";
        public static final String ENCODE_HARD265 = "hard265";

        /**
         * ENCODE_PROFILE_DEFAULT holds the same "Default" text as ENCODE_SCENCE_DEFAULT, so a
         * reported "Default" matches both.
         */
        public static final String ENCODE_PROFILE_DEFAULT = "Default";
        public static final String ENCODE_PROFILE_HIGH = "HighPerformance";
        public static final String ENCODE_PROFILE_BALANCE = "Balance";
        public static final String ENCODE_PROFILE_LOWPOWER = "LowPower";

        public static final String ENCODE_SCENCE_GAME = "Game";
        public static final String ENCODE_SCENCE_SHOWSELF = "Showself";
        public static final String ENCODE_SCENCE_DEFAULT = "Default";

        /**
         * This is the key under which a scene value such as Game or Showself would be reported.
         */
        public static final String VIDEO_SCENE = "live_scene";


        /**
         * The main event type is auto_bitrate, and each sub-type name begins with that same text.
         */
        public static final String EVENT_TYPE_AUTO_BITRATE = "auto_bitrate";
        public static final String EVENT_TYPE_SUB_AUTOBITRATE_DROP = "auto_bitrate_drop";
        public static final String EVENT_TYPE_SUB_AUTOBITRATE_RAISE = "auto_bitrate_raise";


        /**
         * These keys hold the bandwidth and threshold figures for an auto-bitrate event.
         */
        public static final String EVENT_AUTOBITRATE_BANDWIDTH = "auto_bitrate_bandwidth";
        public static final String EVENT_AUTOBITRATE_THRESHOLD = "auto_bitrate_value";

    }

}
