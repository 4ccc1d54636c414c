package app.video.render;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.RendererUnitInfo;
import com.belrozo.videobox.confapp.ShareSessionMgr;
import com.belrozo.videobox.confapp.VideoSessionMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.meeting.control.RenderTarget;
import app.meeting.control.Viewport;

/**
 * The render groups of the meeting's video views. A group (one GL view) holds a primary unit (the
 * active video), a secondary unit (my video: the camera's preview while I send video), a unit per
 * user and a view of the shared screen. Targets are in percent of the group's surface.
 */
public class RenderManager {
    /** The user id that stands for the active video. */
    private static final long ACTIVE_VIDEO = 1;
    private static final RenderManager INSTANCE = new RenderManager();
    private RenderListener renderListener;
    private final Map<Integer, Group> groups = new HashMap<>();

    private static final class Group {
        boolean rendering = true;
        VideoRenderUnit primary;
        VideoRenderUnit secondary;
        final Map<Long, VideoRenderUnit> users = new LinkedHashMap<>();
        long share = -1;

        List<VideoRenderUnit> units() {
            List<VideoRenderUnit> units = new ArrayList<>(users.values());
            if (primary != null) {
                units.add(primary);
            }
            if (secondary != null) {
                units.add(secondary);
            }
            return units;
        }
    }

    public static RenderManager getInstance() {
        return INSTANCE;
    }

    public void setRenderListener(RenderListener listener) {
        renderListener = listener;
    }

    public boolean hasGroup(int group) {
        return groups.containsKey(group);
    }

    /** A group needs the meeting's video session; its tiles' name bars need the paints. */
    public boolean createGroup(int width, int height, int group) {
        if (ConfMgr.getInstance().getVideoObj() == null) {
            return false;
        }
        VideoRenderUnit.initPaints();
        groups.put(group, new Group());
        return true;
    }

    public void resizeGroup(int width, int height, int group) {
        Group g = groups.get(group);
        if (g != null) {
            for (VideoRenderUnit unit : g.units()) {
                unit.onGLViewSizeChanged(width, height);
            }
        }
    }

    public void destroyGroup(int group) {
        removeAllRenderers(group);
        groups.remove(group);
    }

    /** Off pauses every unit of the group (its video stops), on resumes them. */
    public void setRendering(int group, boolean rendering) {
        Group g = groups.get(group);
        if (g == null || g.rendering == rendering) {
            return;
        }
        g.rendering = rendering;
        for (VideoRenderUnit unit : g.units()) {
            if (rendering) {
                unit.resume();
            } else {
                unit.pause();
            }
        }
    }

    /** The units showing the user, and the active video, take up the user's new state. */
    public void refreshUser(long userId, int group) {
        Group g = groups.get(group);
        if (g == null) {
            return;
        }
        for (VideoRenderUnit unit : g.units()) {
            if (unit != g.secondary && (unit.getUser() == userId || unit.getUser() == ACTIVE_VIDEO)) {
                refresh(unit);
            }
        }
        CmmUser me = ConfMgr.getInstance().getMyself();
        if (g.secondary != null && me != null && me.getNodeId() == userId) {
            showMyVideo(g.secondary);
        }
    }

    public void refreshGroup(int group) {
        Group g = groups.get(group);
        if (g != null) {
            for (VideoRenderUnit unit : g.units()) {
                if (unit != g.secondary) {
                    refresh(unit);
                }
            }
        }
    }

    /** The part of the share view the whole shared screen covers after zoom and pan. */
    public void setContentRect(int x, int y, int width, int height, int group) {
        Group g = groups.get(group);
        ShareSessionMgr share = ConfMgr.getInstance().getShareObj();
        if (g != null && share != null && g.share != -1) {
            share.setShareContentRect(g.share, x, y, width, height);
        }
    }

    public void addPrimaryRenderer(RenderTarget target, int width, int height, int group) {
        Group g = groups.get(group);
        if (g != null && g.primary != null) {
            place(g.primary, target, width, height);
        } else if (g != null) {
            g.primary = newUnit(g, target, width, height, 1, false);
            show(g.primary, ACTIVE_VIDEO);
        }
    }

    public void updatePrimaryRenderer(RenderTarget target, int width, int height, int group) {
        Group g = groups.get(group);
        if (g != null) {
            place(g.primary, target, width, height);
        }
    }

    public void removePrimaryRenderer(int group) {
        Group g = groups.get(group);
        if (g != null) {
            g.primary = destroy(g.primary);
        }
    }

    public void addSecondaryRenderer(RenderTarget target, int width, int height, int group) {
        Group g = groups.get(group);
        if (g != null && g.secondary != null) {
            place(g.secondary, target, width, height);
        } else if (g != null) {
            g.secondary = newUnit(g, target, width, height, 0, true);
            if (g.secondary != null) {
                showMyVideo(g.secondary);
            }
        }
    }

    public void updateSecondaryRenderer(RenderTarget target, int width, int height, int group) {
        Group g = groups.get(group);
        if (g != null) {
            place(g.secondary, target, width, height);
        }
    }

    public void removeSecondaryRenderer(int group) {
        Group g = groups.get(group);
        if (g != null) {
            g.secondary = destroy(g.secondary);
        }
    }

    public void addUserRenderer(RenderTarget target, int width, int height, int group, long userId) {
        Group g = groups.get(group);
        if (g != null && g.users.containsKey(userId)) {
            place(g.users.get(userId), target, width, height);
        } else if (g != null) {
            VideoRenderUnit unit = newUnit(g, target, width, height, 0, true);
            if (unit != null) {
                g.users.put(userId, unit);
                show(unit, userId);
            }
        }
    }

    public void updateUserRenderer(RenderTarget target, int width, int height, int group, long userId) {
        Group g = groups.get(group);
        if (g != null) {
            place(g.users.get(userId), target, width, height);
        }
    }

    public void removeUserRenderer(long userId, int group) {
        Group g = groups.get(group);
        if (g != null) {
            destroy(g.users.remove(userId));
        }
    }

    public void removeAllUserRenderers(int group) {
        Group g = groups.get(group);
        if (g != null) {
            for (VideoRenderUnit unit : g.users.values()) {
                destroy(unit);
            }
            g.users.clear();
        }
    }

    /** Shows the user's shared screen in the unit: the share view's id, -1 when it cannot. */
    public long addShareRenderer(RendererUnitInfo unit, int width, int height, int group, long userId) {
        Group g = groups.get(group);
        ShareSessionMgr share = ConfMgr.getInstance().getShareObj();
        if (g == null || share == null) {
            return -1;
        }
        removeShareRenderer(group);
        g.share = share.showShareContent(userId, unit);
        return g.share;
    }

    public long updateShareRenderer(RendererUnitInfo unit, int width, int height, int group) {
        Group g = groups.get(group);
        ShareSessionMgr share = ConfMgr.getInstance().getShareObj();
        if (g == null || share == null || g.share == -1) {
            return -1;
        }
        share.moveShareContent(g.share, unit);
        return g.share;
    }

    public void removeShareRenderer(int group) {
        Group g = groups.get(group);
        ShareSessionMgr share = ConfMgr.getInstance().getShareObj();
        if (g != null && g.share != -1) {
            if (share != null) {
                share.stopShowShareContent(g.share);
            }
            g.share = -1;
        }
    }

    public void removeAllRenderers(int group) {
        removePrimaryRenderer(group);
        removeSecondaryRenderer(group);
        removeAllUserRenderers(group);
        removeShareRenderer(group);
    }

    private static RendererUnitInfo toUnit(Viewport target, int width, int height) {
        return new RendererUnitInfo(target.left * width / 100, target.top * height / 100,
                target.width * width / 100, target.height * height / 100);
    }

    /** A unit of the given type on a new renderer, with audio icon, watermark and, if asked, border. */
    private static VideoRenderUnit newUnit(Group g, Viewport target, int width, int height, int unitType, boolean border) {
        VideoSessionMgr video = ConfMgr.getInstance().getVideoObj();
        if (video == null) {
            return null;
        }
        RendererUnitInfo info = toUnit(target, width, height);
        VideoRenderUnit unit = new VideoRenderUnit(true, video.createVideoRenderer(info), info);
        unit.onCreate();
        unit.onGLViewSizeChanged(width, height);
        unit.setUnitType(unitType);
        unit.setShowAudio(true);
        unit.setShowBorder(border);
        unit.setShowWaterMark(true);
        if (!g.rendering) {
            unit.pause();
        }
        return unit;
    }

    private static void place(VideoRenderUnit unit, Viewport target, int width, int height) {
        if (unit != null) {
            unit.updateUnitLayout(width, height, toUnit(target, width, height));
        }
    }

    private static void show(VideoRenderUnit unit, long userId) {
        if (unit != null) {
            unit.setUser(userId);
            unit.onIdle();
        }
    }

    private static void refresh(VideoRenderUnit unit) {
        if (unit.getUser() != 0) {
            show(unit, unit.getUser());
        }
    }

    /** My camera's preview while I send video, else my tile (my avatar). */
    private static void showMyVideo(VideoRenderUnit unit) {
        CmmUser me = ConfMgr.getInstance().getMyself();
        VideoSessionMgr video = ConfMgr.getInstance().getVideoObj();
        if (me == null || video == null) {
            return;
        }
        if (me.getVideoStatusObj().getIsSending()) {
            unit.removeUser();
            unit.startPreview(video.getDefaultCameraToUse());
        } else {
            show(unit, me.getNodeId());
        }
    }

    private static VideoRenderUnit destroy(VideoRenderUnit unit) {
        if (unit != null) {
            unit.removeUser();
            unit.onDestroy();
        }
        return null;
    }
}
