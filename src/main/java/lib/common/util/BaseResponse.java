package lib.common.util;

import android.content.Context;
import android.media.AudioManager;

/**
 * The ring's volume: the volume keys change the music stream the ring plays on.
 */
public class BaseResponse {
    private static final BaseResponse INSTANCE = new BaseResponse();
    private AudioManager audioManager;

    public static BaseResponse getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /** Makes the ring audible: a muted music stream is raised to half its range. */
    public void prepare() {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max / 2, 0);
        }
    }

    public void volumeUp() {
        adjust(AudioManager.ADJUST_RAISE);
    }

    public void volumeDown() {
        adjust(AudioManager.ADJUST_LOWER);
    }

    private void adjust(int direction) {
        if (audioManager != null) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, AudioManager.FLAG_SHOW_UI);
        }
    }
}
