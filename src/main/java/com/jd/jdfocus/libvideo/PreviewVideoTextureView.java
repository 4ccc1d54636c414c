/*
 * Plays one video path on this view's surface with a MediaPlayer created lazily. start either
 * resumes the existing player or sets playWhenReady and opens a player, right away if the surface
 * exists or else once onSurfaceTextureAvailable fires. Preparation is asynchronous, and playback
 * begins in the prepared callback only if playWhenReady still holds, so a pause during preparation
 * keeps it stopped. stopPlayback releases the player and the Surface wrapper; it runs on a new
 * path, on any error while opening, and when the surface texture is destroyed.
 */
package com.jd.jdfocus.libvideo;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Plays a video file or URL on its surface (MediaPlayer), once the surface is there.
 */
public class PreviewVideoTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    private MediaPlayer player;
    private Surface videoSurface;
    private String path;
    private boolean playWhenReady;

    public PreviewVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setVideoPath(String path) {
        // Releases any player of the previous path, so the next start opens the new one.
        stopPlayback();
        this.path = path;
    }

    public void start() {
        if (player != null) {
            player.start();
        } else {
            playWhenReady = true;
            if (isAvailable()) {
                open(getSurfaceTexture());
            }
        }
    }

    public void pause() {
        playWhenReady = false;
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void stopPlayback() {
        playWhenReady = false;
        if (player != null) {
            player.release();
            player = null;
        }
        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public int getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public int getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    private void open(SurfaceTexture texture) {
        player = new MediaPlayer();
        try {
            videoSurface = new Surface(texture);
            player.setSurface(videoSurface);
            player.setDataSource(path);
            player.setOnPreparedListener(mp -> {
                if (playWhenReady) {
                    mp.start();
                }
            });
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // A failure while opening releases the half-built player and surface and clears
            // playWhenReady, leaving the view idle until start is called again.
            stopPlayback();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (playWhenReady && player == null) {
            open(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        stopPlayback();
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
