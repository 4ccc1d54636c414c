// Stand-in for the meeting engine's GL image unit: a bitmap the renderer draws over the video at a
// place of the GL view; it keeps the picture, its place and whether it shows.
package com.belrozo.videobox.confapp;

import android.graphics.Bitmap;

import video.scene.layout.VideoScene;

public class GLImage {
    RendererUnitInfo unit;
    Bitmap background;
    int alpha;
    boolean visible = true, created;
    String name;
    VideoScene scene;

    GLImage(RendererUnitInfo unit) {
        this.unit = unit;
    }

    public void setVisible(boolean visible) { this.visible = visible; }
    public void setUnitName(String name) { this.name = name; }
    public void setVideoScene(VideoScene scene) { this.scene = scene; }
    public void onCreate() { created = true; }
    public void updateUnitInfo(RendererUnitInfo unit) { this.unit = unit; }

    /** The engine copies the picture to its texture. */
    public void setBackground(Bitmap bitmap, int alpha) {
        background = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false);
        this.alpha = alpha;
    }

    public void onDestroy() {
        created = false;
        VideoSessionMgr video = ConfMgr.getInstance().getVideoObj();
        if (video != null) {
            video.images.remove(this);
        }
    }
}
