// Stand-in for the meeting engine's screen-share session: who shares a screen of what size, and
// the share views the app opens on its GL view to watch it (where, and which part of the screen).
// Watching starts the receiving; the engine then reports, as after its server round trip, that
// the user's share is received (status type 53, when it starts) and its size (type 55).
package com.belrozo.videobox.confapp;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import com.belrozo.nydus.VideoSize;

import java.util.LinkedHashMap;
import java.util.Map;

public class ShareSessionMgr {
    static final class ShareView {
        final long user;
        RendererUnitInfo unit;
        /** The part of the unit the whole shared screen covers, after zoom and pan. */
        RendererUnitInfo content;

        ShareView(long user, RendererUnitInfo unit) {
            this.user = user;
            this.unit = unit;
        }
    }

    final Map<Long, ShareView> views = new LinkedHashMap<>();
    private long nextHandle = 1;

    /** The participant who shares a screen, or 0. */
    public long getActiveUserID() {
        for (CmmUser user : ConfMgr.getInstance().users) {
            if (user.shareWidth > 0) {
                return user.nodeId;
            }
        }
        return 0;
    }

    /** 0 none, 2 I share, 3 I view someone's share. */
    public int getShareStatus() {
        long sharer = getActiveUserID();
        return sharer == 0 ? 0 : sharer == ConfMgr.getInstance().myNodeId ? 2 : 3;
    }

    public boolean hasRemoteControlPrivilegeWithUserId(long nodeId) { return false; }
    public boolean isPPTShare() { return false; }
    public boolean isVideoMergedOnShare() { return false; }
    public boolean senderSupportAnnotation(long nodeId) { return false; }
    public VideoSize getShareDataResolution(long userId) {
        CmmUser user = ConfMgr.getInstance().getUserById(userId);
        return user == null || user.shareWidth == 0 ? null : new VideoSize(user.shareWidth, user.shareHeight);
    }

    /** Watches the user's shared screen in the unit; the view's handle, -1 when the user shares nothing. */
    public long showShareContent(long userId, RendererUnitInfo unit) {
        CmmUser user = ConfMgr.getInstance().getUserById(userId);
        if (user == null || user.shareWidth == 0) {
            return -1;
        }
        views.put(nextHandle, new ShareView(userId, unit));
        boolean started = !user.share.receiving;
        user.share.receiving = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (SdkConfUIBridge.ISDKConfUIListener l : SdkConfUIBridge.getInstance().listeners) {
                if (started) {
                    l.onUserStatusChanged(53, userId, 0);
                }
                l.onUserStatusChanged(55, userId, 0);
            }
        });
        return nextHandle++;
    }

    public void moveShareContent(long handle, RendererUnitInfo unit) {
        ShareView view = views.get(handle);
        if (view != null) {
            view.unit = unit;
        }
    }

    public void setShareContentRect(long handle, int x, int y, int width, int height) {
        ShareView view = views.get(handle);
        if (view != null) {
            view.content = new RendererUnitInfo(x, y, width, height);
        }
    }

    public void stopShowShareContent(long handle) {
        views.remove(handle);
    }

    String describe() {
        StringBuilder out = new StringBuilder();
        for (ShareView view : views.values()) {
            CmmUser user = ConfMgr.getInstance().getUserById(view.user);
            out.append(" | ").append(view.unit).append(" share ").append(user == null ? "-" : user.getScreenName());
            if (user != null && user.shareWidth > 0) {
                out.append(' ').append(user.shareWidth).append('x').append(user.shareHeight);
            }
            if (view.content != null) {
                out.append(" content ").append(view.content);
            }
        }
        return out.toString();
    }

    /** A shared screen shows as a grey area over its unit's content part. */
    void draw(Canvas canvas, Paint paint) {
        for (ShareView view : views.values()) {
            RendererUnitInfo u = view.content == null ? new RendererUnitInfo(0, 0, view.unit.width, view.unit.height) : view.content;
            paint.setColor(0xFF808080);
            canvas.save();
            canvas.clipRect(view.unit.left, view.unit.top, view.unit.left + view.unit.width, view.unit.top + view.unit.height);
            canvas.drawRect(view.unit.left + u.left, view.unit.top + u.top, view.unit.left + u.left + u.width,
                    view.unit.top + u.top + u.height, paint);
            canvas.restore();
        }
    }
}
