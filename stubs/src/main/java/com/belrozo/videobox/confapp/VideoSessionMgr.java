// Stand-in for the meeting engine's video session and its GL renderer (native in the original):
// which user's video the deck shows, my camera on/off and the device camera's preview, and for each
// renderer (one render unit on the GL view) where it is, whose video it shows and the pictures laid
// over it on each layer; GL image units too. No GPU draws here: the video view (MobileRTCVideoView)
// draws and lists what is recorded.
package com.belrozo.videobox.confapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.video.render.VideoUnit;

public class VideoSessionMgr {
    /** The device's cameras: back "0", front "1". */
    private static final List<String> CAMERAS = List.of("0", "1");
    private static final String[] LAYERS = {"avatar", "name", "", "audio-off", "watermark", "network", "border"};

    static final class Pic {
        final Bitmap bitmap;
        final int alpha;
        final Rect bounds;

        Pic(Bitmap bitmap, int alpha, Rect bounds) {
            this.bitmap = bitmap;
            this.alpha = alpha;
            this.bounds = bounds;
        }
    }

    static final class Renderer {
        RendererUnitInfo unit;
        int background;
        /** The subscribed user (1: the active video), or 0. */
        long user;
        String previewCamera;
        final Map<Integer, Pic> pics = new TreeMap<>();
    }

    final Map<Long, Renderer> renderers = new LinkedHashMap<>();
    final List<GLImage> images = new ArrayList<>();
    private long nextHandle = 1;

    /**
     * The share deck shows the sharer; the video deck the first other participant who sends video,
     * else my video while I send it.
     */
    public long getActiveDeckUserID(boolean shareDeck) {
        if (shareDeck) {
            return ConfMgr.getInstance().getShareObj() == null ? 0 : ConfMgr.getInstance().getShareObj().getActiveUserID();
        }
        CmmUser me = ConfMgr.getInstance().getMyself();
        for (CmmUser user : ConfMgr.getInstance().users) {
            if (user != me && user.video.sending) {
                return user.nodeId;
            }
        }
        return me != null && me.video.sending ? me.nodeId : 0;
    }

    public void setVideoMuted(boolean muted) {
        ConfMgr.getInstance().setMyVideo(!muted);
    }

    public boolean hideNoVideoUserInWallView() { return false; }
    /** A renderer for a render unit of the GL view; its handle. */
    public long createVideoRenderer(RendererUnitInfo unit) {
        Renderer renderer = new Renderer();
        renderer.unit = unit;
        renderers.put(nextHandle, renderer);
        return nextHandle++;
    }

    public void destroyVideoUnit(VideoUnit unit) {
        renderers.remove(unit.getRendererInfo());
    }

    public void glViewSizeChanged(long handle, int width, int height) {
    }

    public void updateUnitLayout(long handle, int screenWidth, int screenHeight, RendererUnitInfo unit) {
        Renderer renderer = renderers.get(handle);
        if (renderer != null) {
            renderer.unit = unit;
        }
    }

    /** Wipes the renderer's last frame; the next frame of its video draws again. */
    public void clearRenderer(long handle) {
    }

    public void setRendererBackgroudColor(long handle, int color) {
        Renderer renderer = renderers.get(handle);
        if (renderer != null) {
            renderer.background = color;
        }
    }

    /** The picture is copied to the renderer's texture; its handle, 0 when the renderer is gone. */
    public long addPic(long handle, int layer, Bitmap bitmap, int alpha, int z, int left, int top, int right, int bottom) {
        Renderer renderer = renderers.get(handle);
        if (renderer == null || bitmap == null) {
            return 0;
        }
        renderer.pics.put(layer, new Pic(bitmap.copy(Bitmap.Config.ARGB_8888, false), alpha, new Rect(left, top, right, bottom)));
        return handle * 100 + layer;
    }

    public long movePic2(long handle, int layer, int left, int top, int right, int bottom) {
        Renderer renderer = renderers.get(handle);
        Pic pic = renderer == null ? null : renderer.pics.get(layer);
        if (pic == null) {
            return 0;
        }
        pic.bounds.set(left, top, right, bottom);
        return handle * 100 + layer;
    }

    public boolean removePic(long handle, int layer) {
        Renderer renderer = renderers.get(handle);
        if (renderer == null) {
            return false;
        }
        renderer.pics.remove(layer);
        return true;
    }

    public boolean isSameVideo(long userId, long otherUserId) {
        return userId != 0 && userId == otherUserId;
    }

    /** The user's video can be subscribed while the user is in the meeting. */
    public boolean querySubStatus(long userId) {
        return ConfMgr.getInstance().getUserById(userId) != null;
    }

    /** 2 while the user sends video, 0 (show the avatar) otherwise. */
    public int getVideoTypeByID(long userId) {
        CmmUser user = ConfMgr.getInstance().getUserById(userId);
        return user != null && user.video.sending ? 2 : 0;
    }

    /** Nobody is pinned here. */
    public boolean isSelectedUser(long userId) {
        return false;
    }

    /** My camera sends video. */
    public boolean isVideoStarted() {
        CmmUser me = ConfMgr.getInstance().getMyself();
        return me != null && me.video.sending;
    }

    public boolean isPreviewing() {
        for (Renderer renderer : renderers.values()) {
            if (renderer.previewCamera != null) {
                return true;
            }
        }
        return false;
    }

    public void stopShowVideo(long handle) {
        Renderer renderer = renderers.get(handle);
        if (renderer != null) {
            renderer.user = 0;
        }
    }

    public void showAttendeeVideo(long handle, long userId, int quality, boolean lowBitrate) {
        Renderer renderer = renderers.get(handle);
        if (renderer != null) {
            renderer.user = userId;
        }
    }

    public void showActiveVideo(long handle, long userId, int resolution) {
        showAttendeeVideo(handle, userId, resolution, false);
    }

    /** The stand-in's camera sends 360p whatever is allowed. */
    public void enable180p(boolean enable) {
    }

    /** The camera the app starts with: the front one. */
    public String getDefaultCameraToUse() {
        return "1";
    }

    public boolean startPreviewDevice(long handle, String cameraId) {
        Renderer renderer = renderers.get(handle);
        if (renderer == null || !CAMERAS.contains(cameraId)) {
            return false;
        }
        renderer.previewCamera = cameraId;
        return true;
    }

    public void stopPreviewDevice(long handle) {
        Renderer renderer = renderers.get(handle);
        if (renderer != null) {
            renderer.previewCamera = null;
        }
    }

    public GLImage createGLImage(RendererUnitInfo unit) {
        GLImage image = new GLImage(unit);
        images.add(image);
        return image;
    }

    private static String at(RendererUnitInfo unit) {
        return unit == null ? "[]" : unit.toString();
    }

    /** What the renderer shows: a camera preview, a user's video frames, or nothing (null). */
    private static String video(Renderer renderer) {
        if (renderer.previewCamera != null) {
            return "camera " + renderer.previewCamera + " preview";
        }
        CmmUser user = renderer.user == 0 ? null : ConfMgr.getInstance().getUserById(renderer.user);
        return user == null || !user.video.sending ? null : user.getScreenName() + " video";
    }

    /** What is drawn where, renderer by renderer, then the shared screen and the GL images. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        for (Renderer renderer : renderers.values()) {
            CmmUser user = renderer.user == 0 ? null : ConfMgr.getInstance().getUserById(renderer.user);
            out.append(out.length() == 0 ? "" : " | ").append(at(renderer.unit))
                    .append(renderer.user == 1 ? " active " : " ").append(user == null ? "-" : user.getScreenName());
            String video = video(renderer);
            out.append(video == null ? "" : ", " + video);
            for (int layer : renderer.pics.keySet()) {
                if (layer < 7) {
                    out.append(", ").append(LAYERS[layer]);
                }
            }
        }
        ShareSessionMgr share = ConfMgr.getInstance().getShareObj();
        if (share != null) {
            out.append(share.describe());
        }
        for (GLImage image : images) {
            if (image.visible && image.created && image.background != null) {
                out.append(" | image ").append(image.name).append(' ').append(at(image.unit));
            }
        }
        return out.toString();
    }

    /** Draws the shared screens, each renderer's video frame (a colour per user) and its pictures, then the GL images. */
    public void draw(Canvas canvas) {
        Paint paint = new Paint();
        ShareSessionMgr share = ConfMgr.getInstance().getShareObj();
        if (share != null) {
            share.draw(canvas, paint);
        }
        for (Renderer renderer : renderers.values()) {
            RendererUnitInfo u = renderer.unit;
            String video = video(renderer);
            paint.setAlpha(255);
            paint.setColor(video == null ? renderer.background | 0xFF000000 : 0xFF000000 | video.hashCode());
            canvas.drawRect(u.left, u.top, u.left + u.width, u.top + u.height, paint);
            for (Pic pic : renderer.pics.values()) {
                paint.setAlpha(pic.alpha);
                Rect to = new Rect(pic.bounds);
                to.offset(u.left, u.top);
                canvas.drawBitmap(pic.bitmap, null, to, paint);
            }
        }
        for (GLImage image : images) {
            if (image.visible && image.created && image.background != null) {
                paint.setAlpha(image.alpha);
                canvas.drawBitmap(image.background, null, new Rect(image.unit.left, image.unit.top,
                        image.unit.left + image.unit.width, image.unit.top + image.unit.height), paint);
            }
        }
    }
}
