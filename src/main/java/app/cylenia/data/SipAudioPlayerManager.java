/*
 * Facade over the SIP audio file player that the call API returns. Each static method fetches the
 * player again through getAudioPlayer and returns false, 0 or nothing when the player is absent.
 * Control methods call b() first and call a() when b() returns false; only then do they issue
 * their command. Query methods instead return a default when b() is false. Building the singleton
 * registers the shared sink d() with the player. Listeners added later are attached to that same
 * sink.
 */
package app.cylenia.data;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.sip.server.ISIPAudioFilePlayer;
import com.belrozo.videobox.sip.server.ISIPAudioFilePlayerEventSinkListenerUI;
import com.belrozo.videobox.sip.server.ISIPCallAPI;

import app.util.MonitorUtil;

import us.zoom.androidlib.util.ZMLog;

/**
 * SIP 音频文件播放器管理（单例），封装 SDK 播放器命令与事件监听。
 */
public class SipAudioPlayerManager {

    /**
     * Tag used by this class's log messages.
     */
    public static final String TAG = "CmmSIPCallManager";

    /**
     * Holds the lazily built singleton; it stays null until getInstance first runs.
     */
    public static SipAudioPlayerManager instance;

    /** 单例 */
    public static SipAudioPlayerManager getInstance() {
        // Double-checked creation: the outer check skips the lock once the instance exists, and
        // the inner check stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (SipAudioPlayerManager.class) {
                if (instance == null) {
                    instance = new SipAudioPlayerManager();
                }
            }
        }
        return instance;
    }

    public SipAudioPlayerManager() {
        // 初始化播放器监听
        ISIPAudioFilePlayer player = getAudioPlayer();
        if (player != null) {
            player.a(ISIPAudioFilePlayerEventSinkListenerUI.d());
        }
    }

    // --------------------------------------------------------
    // 播放器控制
    // --------------------------------------------------------

    /**
     * 播放指定路径的音频文件；播放器中已有文件时先重置播放器。
     *
     * @param filePath 音频文件路径
     */
    public static void playFile(String filePath) {
        ISIPAudioFilePlayer player = getAudioPlayer();
        if (player == null) {
            return;
        }

        // a() runs whenever b() returns false; every control command in this class repeats this
        // step.
        if (!player.b()) {
            player.a();
        }

        // When e() returns a non-empty value, c() and then a() run before the new path is handed
        // to b(String).
        if (!MonitorUtil.isEmptyOrNull(player.e())) {
            player.c();
            player.a();
        }

        player.b(filePath);
    }

    /** 以指定文件路径启动播放 */
    public static boolean startPlayback(String filePath) {
        ISIPAudioFilePlayer player = getAudioPlayer();
        if (player == null) {
            return false;
        }

        if (!player.b()) {
            player.a();
        }

        // Returns the player's own result from a(String); playFileFromPath below has the same
        // body.
        return player.a(filePath);
    }

    /** 从指定文件开始播放 */
    public static boolean playFileFromPath(String path) {
        ISIPAudioFilePlayer player = getAudioPlayer();
        if (player == null) {
            return false;
        }

        if (!player.b()) {
            player.a();
        }

        return player.a(path);
    }

    /** 跳转到指定位置 */
    public static boolean seekPlayer(int position) {
        ISIPAudioFilePlayer player = getAudioPlayer();
        if (player == null) {
            return false;
        }

        if (!player.b()) {
            player.a();
        }

        // The position is passed through unchanged; no range check is made here.
        return player.a(position);
    }

    // --------------------------------------------------------
    // 播放器状态查询
    // --------------------------------------------------------

    public static boolean isPlaybackRunning() {
        ISIPAudioFilePlayer player = getAudioPlayer();
        return player != null && player.a();
    }

    /** 是否暂停 */
    public static boolean isPlayerPaused() {
        ISIPAudioFilePlayer player = getAudioPlayer();
        // Query methods return their default when b() is false and, unlike the control methods, do
        // not call a().
        if (player == null || !player.b()) {
            return false;
        }
        return player.h();
    }

    /** 是否循环播放 */
    public static boolean isPlayerLooping() {
        ISIPAudioFilePlayer player = getAudioPlayer();
        if (player == null || !player.b()) {
            return false;
        }
        return player.d();
    }

    /** 播放器是否就绪 */
    public static boolean isPlayerReady() {
        ISIPAudioFilePlayer player = getAudioPlayer();
        return player != null && player.b();
    }

    /** 是否正在拖动进度 */
    public static boolean isPlayerSeeking() {
        ISIPAudioFilePlayer player = getAudioPlayer();
        if (player == null || !player.b()) {
            return false;
        }
        return player.f();
    }

    /** 当前是否有活跃的播放会话 */
    public static boolean isPlayerActive() {
        ISIPAudioFilePlayer player = getAudioPlayer();
        if (player == null || !player.b()) {
            return false;
        }
        return player.c();
    }

    /** 当前是否忙 */
    public static boolean isPlayerBusy() {
        ISIPAudioFilePlayer player = getAudioPlayer();
        if (player == null || !player.b()) {
            return false;
        }
        return player.g();
    }

    /** 是否正在播放 */
    public static boolean isPlayerPlaying() {
        ISIPAudioFilePlayer player = getAudioPlayer();
        // Unlike most queries here, this one skips the b() check.
        return player != null && player.i();
    }

    /** 当前播放进度，播放器不可用或未就绪时为 0 */
    public static int getPlayerPosition() {
        ISIPAudioFilePlayer player = getAudioPlayer();
        if (player == null || !player.b()) {
            return 0;
        }
        // Returns 0 when the player is missing or b() is false, so that case looks the same as a
        // real position of 0.
        return player.j();
    }

    /** 音频总时长 */
    public static long getPlayerDuration() {
        ISIPAudioFilePlayer player = getAudioPlayer();
        if (player == null || !player.b()) {
            return 0L;
        }
        return player.k();
    }

    /** 当前播放器状态值（不检查播放器是否就绪） */
    public static int getPlayerState() {
        ISIPAudioFilePlayer player = getAudioPlayer();
        // Reads the same j() value as getPlayerPosition, but without the b() gate.
        return player != null ? player.j() : 0;
    }

    // --------------------------------------------------------
    // 播放器监听
    // --------------------------------------------------------

    /** 添加播放器事件监听 */
    public static void addPlayerListener(@Nullable ISIPAudioFilePlayerEventSinkListenerUI.a listener) {
        // Null listeners are ignored, so callers can pass nullable fields directly.
        if (listener == null) {
            return;
        }
        // Goes to the shared sink d(), the same object the constructor registers with the player.
        ISIPAudioFilePlayerEventSinkListenerUI.d().a(listener);
    }

    /** 移除播放器事件监听 */
    public static void removePlayerListener(@Nullable ISIPAudioFilePlayerEventSinkListenerUI.a listener) {
        if (listener == null) {
            return;
        }
        ISIPAudioFilePlayerEventSinkListenerUI.d().b(listener);
    }

    // --------------------------------------------------------
    // 内部
    // --------------------------------------------------------

    /** 获取 SDK 播放器实例 */
    @Nullable
    public static ISIPAudioFilePlayer getAudioPlayer() {
        ISIPCallAPI api = PTApp.getInstance().getSipCallAPI();
        if (api == null) {
            // Logs and returns null when the API is missing; every method above treats null as "no
            // player".
            ZMLog.e(TAG, "getRepositoryController, api null");
            return null;
        }
        return api.d();
    }
}
