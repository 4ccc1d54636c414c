package app.mobile.core.feature.player;

import android.media.MediaPlayer;

/**
 * The one audio player: the path it is playing, and stopping it.
 */
public class PlayerManager {
    private static final PlayerManager INSTANCE = new PlayerManager();
    private MediaPlayer player;
    private String playingPath;

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    public String getPlayingPath() {
        return playingPath;
    }

    public void stop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        playingPath = null;
    }
}
