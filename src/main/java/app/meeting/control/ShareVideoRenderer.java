/*
 * Renders a shared screen together with primary, secondary and per-user video targets into one
 * RenderManager group, and handles tap zoom, drag and fling panning of the shared content. Callers
 * register targets through the ShareRenderCallback methods; until the surface reports a size they
 * are only stored, and the first onSurfaceChanged replays them through applyRenderers and runs the
 * user refreshes queued in pendingTasks. Conference listener events deliver the share resolution,
 * which rebuilds the render unit (the on-screen rectangle inside the viewport) and the pan offset.
 * scale, contentX/contentY and renderUnit are the shared state: zoom and pan steps update them,
 * keep the offset within bounds and push the content rectangle to RenderManager and the callback.
 * The render group is created lazily by ensureRendering, which also registers this object as a
 * conference UI listener; destroy undoes both.
 */
package app.meeting.control;

import android.graphics.PointF;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.belrozo.nydus.VideoSize;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.RendererUnitInfo;
import com.belrozo.videobox.confapp.SdkConfUIBridge;
import com.belrozo.videobox.confapp.ShareSessionMgr;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.lib.common.core.base.util.DisplayUtil;
import meeting.client.app.AppContext;
import app.video.render.RenderCallback;
import app.video.render.RenderManager;
import us.zoom.sdk.MobileRTCVideoView;

/**
 * Extends the SDK's simple listener, so only the conference and user status callbacks overridden
 * below do work; ShareRenderCallback supplies the target registration and coordinate conversion
 * methods.
 */
public final class ShareVideoRenderer extends SdkConfUIBridge.SimpleSDKConfUIListener implements ShareRenderCallback {
    public static final String TAG;
    public static final int MAX_SCALE_STEPS;
    public static final int FLING_MAX_SPEED;
    public int surfaceWidth;
    public int surfaceHeight;
    /**
     * RenderManager group this renderer draws into; every RenderManager call passes it, and it is
     * set from the view listener in the constructor.
     */
    public int groupIndex;
    /**
     * True once the surface has reported a positive width and height; while false, add and update
     * calls only store targets and user refreshes are queued.
     */
    public boolean surfaceReady;
    /**
     * User whose share is attached with the viewport; kept so applyRenderers can attach it once
     * the surface exists.
     */
    public long pendingUserId;
    /**
     * Per-user targets keyed by user id; one target per user.
     */
    public Map<Long, RenderTarget> userRenderers;
    /**
     * Work deferred by runOrQueue until the first surface size arrives.
     */
    public LinkedList<Runnable> pendingTasks;
    public RenderTarget primaryRenderer;
    public RenderTarget secondaryRenderer;
    /**
     * Share area as percentages of the surface (left, top, width and height each multiplied by the
     * surface size and divided by 100); null when no share is attached, and only one share can be
     * attached at a time.
     */
    public Viewport viewport;
    /**
     * Shared content resolution in pixels; null or zero until the share manager reports it, and
     * cleared when the share is removed.
     */
    public VideoSize contentSize;
    /**
     * Rectangle in surface pixels where the content is drawn; rebuilt from viewport, scale and
     * content size by updateRendererUnit.
     */
    public RendererUnitInfo renderUnit;
    /**
     * Content pixels to screen pixels; 0 until the first layout, which isFitToScreen treats as
     * fitted.
     */
    public double scale;
    /**
     * Pan offset of the scaled content relative to the render unit's left and top edges; clamping
     * keeps it at or below zero when the content is larger than the unit.
     */
    public float contentX;
    public float contentY;
    /**
     * Size of the content rectangle sent to RenderManager: the unit size when fitted, otherwise
     * content size times scale.
     */
    public float scaleWidth;
    public float scaleHeight;
    /**
     * Set from the user's share status; scrolling and flinging do nothing while false.
     */
    public boolean receivingShare;
    /**
     * Starts true so the first layout letterboxes the content; recomputed after each scale change.
     */
    public boolean fitToScreen;
    public Handler handler;
    /**
     * Set by fling and scrollBy respectively.
     */
    public boolean hasScrolled;
    public boolean hasDragged;
    /**
     * Read by each scheduled fling step; scrollBy sets it so a drag ends a running fling, and
     * fling clears it when a new fling starts.
     */
    public boolean flingStopped;
    /**
     * When true, the next scrollBy call is swallowed and the flag cleared.
     */
    public boolean ignoreNextScroll;
    /**
     * Produces the fling positions that stepScroll copies into the pan offset.
     */
    public Scroller scroller;
    public MobileRTCVideoView.a viewListener;
    public RenderCallback callback;


    /**
     * Stores the listener and callback and takes the group index from the listener; state starts
     * empty with scale 0 and fitToScreen true so the first layout fits the content. The
     * no-argument Handler binds to the constructing thread's looper, where fling steps then run.
     */
    public ShareVideoRenderer(MobileRTCVideoView.a viewListener, RenderCallback callback) {
        this.surfaceWidth = 0;
        this.surfaceHeight = 0;
        this.groupIndex = 0;
        this.surfaceReady = false;
        this.pendingUserId = 0L;
        this.userRenderers = new HashMap();
        this.pendingTasks = new LinkedList();
        this.scale = 0.0D;
        this.contentX = 0.0F;
        this.contentY = 0.0F;
        this.scaleWidth = 0.0F;
        this.scaleHeight = 0.0F;
        this.receivingShare = false;
        this.fitToScreen = true;
        this.handler = new Handler();
        this.flingStopped = false;
        this.ignoreNextScroll = false;
        DecelerateInterpolator interpolator = new DecelerateInterpolator(1.0F);
        this.scroller = new Scroller(AppContext.getContext(), interpolator);
        this.viewListener = viewListener;
        this.groupIndex = viewListener.c_4();
        this.callback = callback;
    }

    /**
     * Conference listener callback; answers false and does nothing else.
     */
    @Override
    public final boolean onJoinConf_ConfirmUnreliableVanityURL() {
        return false;
    }

    @Override
    public final void onUserDeleteQuestions(List<String> list) {
    }

    @Override
    public final void onUserDeleteAnswers(List<String> list) {
    }

    /**
     * Treats a scale below 0.01, including the initial 0, as fitted; otherwise compares against
     * the step 0 scale with the same 0.01 tolerance, so float drift after zooming back still
     * counts as fitted.
     */
    private boolean isFitToScreen() {
        if (this.scale < 0.01D) {
            return true;
        } else {
            double fitScale = this.getScaleForStep(0);
            return Math.abs(this.scale - fitScale) < 0.01D;
        }
    }

    /**
     * Display density times 160/120; at density 2.0 this is 2.0 × 160 / 120 ≈ 2.667. It is the
     * last zoom step whenever there are two or three steps.
     */
    public static double getDensityScale() {
        return AppContext.getContext().getResources().getDisplayMetrics().density * 160.0F / 120.0F;
    }

    // Scale at which the whole content fits into the viewport.
    private double getFitScale() {
        // Compares aspect ratios by cross-multiplying; when the viewport is relatively wider,
        // height limits the fit. Example: viewport 1000×500, content 1920×1080: 1000·1080 =
        // 1,080,000 > 500·1920 = 960,000, so fitWidth = 500·1920/1080 ≈ 888.9 and the result ≈
        // 0.463. Returns 0 with no content size.
        if (this.contentSize == null) {
            return 0.0D;
        } else {
            int viewportWidth = this.getViewportWidth();
            int viewportHeight = this.getViewportHeight();
            double fitWidth = viewportWidth;
            if (viewportWidth * this.contentSize.height > viewportHeight * this.contentSize.width) {
                fitWidth = (double) viewportHeight * this.contentSize.width / this.contentSize.height;
            }

            return fitWidth / (double) this.contentSize.width;
        }
    }

    private void notifyContentChanged() {
        // Skipped until the content has a nonzero size and a render unit exists; RenderManager
        // gets the rectangle truncated to ints, the callback gets the float values.
        if (this.contentSize != null && this.contentSize.width != 0 && this.contentSize.height != 0 && this.renderUnit != null) {
            (new StringBuilder("mContentX=")).append((int) this.contentX).append(", mContentY=").append((int) this.contentY).append(", mScaleWidth=").append((int) this.scaleWidth).append(", mScaleHeight=").append((int) this.scaleHeight);

            RenderManager.getInstance().setContentRect((int) this.contentX, (int) this.contentY, (int) this.scaleWidth, (int) this.scaleHeight, this.groupIndex);
            this.callback.onContentRectChanged(this.contentX, this.contentY, this.scaleWidth, this.scaleHeight);
        }
    }

    private void resetLayout() {
        // Returns to the fit step at the origin. scale must be set before attachRendererUnit,
        // because buildRendererUnit only letterboxes when scale matches the fit scale; the
        // letterboxed unit then has the content's aspect ratio, so the content rectangle equals
        // the unit size.
        if (this.renderUnit != null) {
            this.scale = this.getScaleForStep(0);
            this.fitToScreen = this.isFitToScreen();
            this.contentX = 0.0F;
            this.contentY = 0.0F;
            this.attachRendererUnit();
            this.scaleWidth = this.renderUnit.width;
            this.scaleHeight = this.renderUnit.height;
            this.notifyContentChanged();
        }
    }

    // Keeps the scaled content inside the render unit bounds.
    private void clampContentPosition() {
        if (this.renderUnit != null) {
            if (this.contentSize != null) {
                float scaledWidth = (float) ((double) this.contentSize.width * this.scale);
                float scaledHeight = (float) ((double) this.contentSize.height * this.scale);
                // Content wider than the unit is kept within [unit.width − scaledWidth, 0] so no
                // gap opens at either edge; narrower content is kept within [0, unit.width −
                // scaledWidth]. Example: unit width 1000, scaled width 1500, contentX −700 becomes
                // −500.
                if (this.contentX > 0.0F) {
                    if (scaledWidth >= (float) this.renderUnit.width) {
                        this.contentX = 0.0F;
                    } else if (this.contentX + scaledWidth > (float) this.renderUnit.width) {
                        this.contentX = (float) this.renderUnit.width - scaledWidth;
                    }
                } else if (scaledWidth >= (float) this.renderUnit.width && this.contentX + scaledWidth < (float) this.renderUnit.width) {
                    this.contentX = (float) this.renderUnit.width - scaledWidth;
                } else if (scaledWidth <= (float) this.renderUnit.width) {
                    this.contentX = 0.0F;
                }

                // Vertical axis follows the same rules against the unit height.
                if (this.contentY > 0.0F) {
                    if (scaledHeight >= (float) this.renderUnit.height) {
                        this.contentY = 0.0F;
                    } else if (this.contentY + scaledHeight > (float) this.renderUnit.height) {
                        this.contentY = (float) this.renderUnit.height - scaledHeight;
                    }
                } else if (scaledHeight >= (float) this.renderUnit.height && this.contentY + scaledHeight < (float) this.renderUnit.height) {
                    this.contentY = (float) this.renderUnit.height - scaledHeight;
                } else if (scaledHeight <= (float) this.renderUnit.height) {
                    this.contentY = 0.0F;
                }

            }
        }
    }

    private int getViewportWidth() {
        // Viewport fields are percentages of the surface; width 50 on a 1080-pixel surface gives
        // 540, and integer division truncates.
        return this.viewport.width * this.surfaceWidth / 100;
    }

    private int getViewportHeight() {
        return this.viewport.height * this.surfaceHeight / 100;
    }

    private void applyRenderers() {
        // Called on the first surface size; replays every stored target into RenderManager now
        // that surface dimensions exist. Does nothing when no target of any kind is registered, so
        // an idle renderer creates no group.
        if (this.primaryRenderer != null || this.secondaryRenderer != null || this.viewport != null || this.userRenderers.size() != 0) {
            if (this.ensureRendering()) {
                if (this.primaryRenderer != null) {
                    RenderManager.getInstance().addPrimaryRenderer(this.primaryRenderer, this.surfaceWidth, this.surfaceHeight, this.groupIndex);
                }

                if (this.secondaryRenderer != null) {
                    RenderManager.getInstance().addSecondaryRenderer(this.secondaryRenderer, this.surfaceWidth, this.surfaceHeight, this.groupIndex);
                }

                for (Map.Entry<Long, RenderTarget> entry : this.userRenderers.entrySet()) {
                    long userId = entry.getKey().longValue();
                    RenderTarget target = entry.getValue();
                    RenderManager.getInstance().addUserRenderer(target, this.surfaceWidth, this.surfaceHeight, this.groupIndex, userId);
                }

                if (this.viewport != null) {
                    // Share is attached last, using the user id saved by addShareRenderer.
                    this.attachViewport(this.pendingUserId, this.viewport);
                }

            }
        }
    }

    private RendererUnitInfo updateRendererUnit() {
        // Falls back to a 16:9 size before the share resolution is known so a unit can still be
        // placed; initially scale is 0 and getFitScale returns 0 without content, so
        // buildRendererUnit takes its fit branch and letterboxes at 16:9.
        VideoSize size = this.contentSize;
        if (size == null || size.width == 0 || size.height == 0) {
            size = new VideoSize(16, 9);
        }

        this.renderUnit = this.buildRendererUnit(size);
        return this.renderUnit;
    }

    private boolean ensureRendering() {
        // Creates the group on first use, and only then registers this object as a conference UI
        // listener and starts the view listener's renderer, so both happen once per group. Returns
        // false if the group cannot be created; callers then skip their RenderManager call but
        // keep the stored target.
        if (RenderManager.getInstance().hasGroup(this.groupIndex)) {
            return true;
        } else if (RenderManager.getInstance().createGroup(this.surfaceWidth, this.surfaceHeight, this.groupIndex)) {
            SdkConfUIBridge.getInstance().addListener(this);
            if (this.viewListener != null) {
                (new StringBuilder("startRender: group index = ")).append(this.groupIndex);
                this.viewListener.startRenderer(MobileRTCVideoView.a.b());
            }

            return true;
        } else {
            return false;
        }
    }

    private void attachRendererUnit() {
        // Rebuilds the unit from the current scale, viewport and surface, pushes it to
        // RenderManager and reports the returned render id; call it after changing scale or
        // viewport and before reading renderUnit sizes.
        RendererUnitInfo unit = this.updateRendererUnit();
        if (unit != null) {
            long renderId = RenderManager.getInstance().updateShareRenderer(unit, this.surfaceWidth, this.surfaceHeight, this.groupIndex);
            this.callback.onShareUnitChanged(unit, renderId);
        }

    }

    private void attachViewport(long userId, Viewport targetViewport) {
        // First attachment of the share: requires a nonzero user id, and a render id of −1 counts
        // as failure, in which case no callback fires.
        if (targetViewport != null) {
            RendererUnitInfo unit = this.updateRendererUnit();
            if (unit != null && userId != 0L) {
                long renderId = RenderManager.getInstance().addShareRenderer(unit, this.surfaceWidth, this.surfaceHeight, this.groupIndex, userId);
                if (renderId != -1L) {
                    this.callback.onShareUserAttached(userId);
                    this.callback.onShareUnitChanged(this.renderUnit, renderId);
                }

            }
        }
    }

    private boolean isSurfaceReady() {
        return this.surfaceReady;
    }

    private void runPendingTasks() {
        // Runs queued tasks in arrival order, then empties the queue.
        for (Runnable task : this.pendingTasks) {
            task.run();
        }

        this.pendingTasks.clear();
    }

    private void addPendingTask(Runnable task) {
        this.pendingTasks.add(task);
    }

    private void updateRenderers() {
        // Called on later surface size changes; re-sends each stored target with the new
        // dimensions, and rebuilds the share unit because its pixel rectangle is derived from the
        // surface size.
        if (this.primaryRenderer != null) {
            RenderManager.getInstance().updatePrimaryRenderer(this.primaryRenderer, this.surfaceWidth, this.surfaceHeight, this.groupIndex);
        }

        if (this.secondaryRenderer != null) {
            RenderManager.getInstance().updateSecondaryRenderer(this.secondaryRenderer, this.surfaceWidth, this.surfaceHeight, this.groupIndex);
        }

        for (Map.Entry<Long, RenderTarget> entry : this.userRenderers.entrySet()) {
            long userId = entry.getKey().longValue();
            RenderTarget target = entry.getValue();
            RenderManager.getInstance().updateUserRenderer(target, this.surfaceWidth, this.surfaceHeight, this.groupIndex, userId);
        }

        if (this.viewport != null) {
            RendererUnitInfo unit = this.updateRendererUnit();
            RenderManager.getInstance().updateShareRenderer(unit, this.surfaceWidth, this.surfaceHeight, this.groupIndex);
        }

    }

    /**
     * Zeroing the size makes the next onSurfaceChanged take its first-size path, which runs
     * pending tasks and replays all targets.
     */
    public final void reset() {
        this.surfaceWidth = 0;
        this.surfaceHeight = 0;
        this.surfaceReady = false;
    }

    public final void setRendering(boolean rendering) {
        // Passes the flag straight to RenderManager for this group.
        RenderManager.getInstance().setRendering(this.groupIndex, rendering);
    }

    public final void onSurfaceChanged(int width, int height) {
        (new StringBuilder("onGLSurfaceChanged: groupIndex = ")).append(this.groupIndex).append(", width=").append(width).append(", height=").append(height);
        // Both dimensions at zero marks the first call, or the first after reset. Pending tasks
        // run even when the reported size is zero, but surfaceReady only becomes true for a
        // positive size.
        if (this.surfaceWidth == 0 && this.surfaceHeight == 0) {
            this.surfaceWidth = width;
            this.surfaceHeight = height;
            if (width > 0 && height > 0) {
                this.surfaceReady = true;
            }

            this.runPendingTasks();
            this.applyRenderers();
        } else {
            this.surfaceWidth = width;
            this.surfaceHeight = height;
            // Later sizes resize the existing group instead of adding targets again.
            RenderManager.getInstance().resizeGroup(width, height, this.groupIndex);
            this.updateRenderers();
        }
    }

    private void updateShareStatus(long userId) {
        // Reports the user's share status to the callback; when the user is receiving it enables
        // panning and reloads the content size, otherwise it only clears the flag. A missing user
        // or status ends the call silently.
        CmmUser user = ConfMgr.getInstance().getUserById(userId);
        if (user != null) {
            ConfAppProtos.CmmShareStatus shareStatus = user.getShareStatusObj();
            if (shareStatus != null) {
                this.callback.onShareUserReceivingStatus(userId);
                boolean isReceiving = shareStatus.getIsReceiving();
                (new StringBuilder("onShareUserReceivingStatus, userId=")).append(userId).append(", isReceiving=").append(isReceiving);
                if (isReceiving) {
                    this.receivingShare = true;
                    this.updateShareSize(userId);
                } else {
                    this.receivingShare = false;
                }

            }
        }
    }

    private void updateShareSize(long userId) {
        // Needs an attached share viewport and the share manager; a resolution that is null or
        // zero in either dimension is ignored.
        if (this.viewport == null) {
            return;
        }
        ShareSessionMgr shareMgr = ConfMgr.getInstance().getShareObj();
        if (shareMgr == null) {
            return;
        }
        // Captured before contentSize is replaced, so the first real resolution triggers a full
        // fit layout.
        boolean sizeUnknown = false;
        if (this.contentSize == null || this.contentSize.width == 0 || this.contentSize.height == 0) {
            sizeUnknown = true;
        }

        VideoSize shareSize = shareMgr.getShareDataResolution(userId);
        if (shareSize != null && shareSize.width != 0 && shareSize.height != 0) {
            this.contentSize = shareSize;
            (new StringBuilder("onShareDataSizeChanged: size=")).append(this.contentSize.width).append(", ").append(this.contentSize.height);
            this.callback.onShareSizeChanged(this.contentSize.width, this.contentSize.height);
            if (this.contentSize != null && this.contentSize.width != 0 && this.contentSize.height != 0) {
                // Fitted or newly sized content is fitted again to the new resolution; zoomed
                // content keeps its scale and pan offset, which are then bounded by the new unit.
                if (sizeUnknown || this.fitToScreen) {
                    this.resetLayout();
                    return;
                }

                int currentStep = this.findScaleStep();
                int stepCount = this.getScaleStepCount();
                if (currentStep >= stepCount) {
                    this.scale = this.getScaleForStep(stepCount - 1);
                }

                this.fitToScreen = this.isFitToScreen();
                // The unit is rebuilt before clamping because clampContentPosition bounds the
                // offset against renderUnit.
                this.attachRendererUnit();
                this.clampContentPosition();
                if (this.fitToScreen) {
                    RendererUnitInfo unit = this.renderUnit;
                    if (unit != null) {
                        this.scaleWidth = unit.width;
                        this.scaleHeight = unit.height;
                    }
                } else {
                    this.scaleWidth = (float) ((double) this.contentSize.width * this.scale);
                    this.scaleHeight = (float) ((double) this.contentSize.height * this.scale);
                }

                this.notifyContentChanged();
            }

        }
    }

    private int getScaleStepCount() {
        // One step if the content at density scale already fits (width may equal the viewport,
        // height must be smaller); three if even the middle scale overflows; otherwise two.
        // Unknown size gives 3. Example: density scale ≈ 2.667, viewport 1000×500, content
        // 1920×1080: 5120×2880 overflows, and the middle scale ≈ 1.252 gives about 2404 wide,
        // still overflowing, so 3 steps.
        if (this.contentSize != null && this.contentSize.width != 0 && this.contentSize.height != 0) {
            double densityScale = getDensityScale();
            float scaledWidth = (float) ((double) this.contentSize.width * densityScale);
            float scaledHeight = (float) ((double) this.contentSize.height * densityScale);
            if (scaledWidth <= (float) this.getViewportWidth() && scaledHeight < (float) this.getViewportHeight()) {
                return 1;
            }

            // Middle scale is two fifths of the sum of the fit and density scales: (0.463 +
            // 2.667)·2/5 ≈ 1.252.
            double middleScale = (this.getFitScale() + densityScale) * 2.0D / 5.0D;
            scaledWidth = (float) ((double) this.contentSize.width * middleScale);
            scaledHeight = (float) ((double) this.contentSize.height * middleScale);
            if (scaledWidth > (float) this.getViewportWidth() || scaledHeight >= (float) this.getViewportHeight()) {
                return 3;
            }

            return 2;
        }

        return 3;
    }

    private int findScaleStep() {
        // Returns the step whose interval [scale_i, scale_i+1) holds the current scale, otherwise
        // the last step, which also covers scales below step 0. With steps 0.463, 1.252 and 2.667,
        // a scale of 1.0 gives step 0 and 3.0 gives step 2.
        int stepCount = this.getScaleStepCount();
        double[] stepScales = new double[stepCount];

        int step;
        for (step = 0; step < stepCount; ++step) {
            stepScales[step] = this.getScaleForStep(step);
        }

        for (step = 0; step < stepCount - 1; ++step) {
            if (this.scale >= stepScales[step] && this.scale < stepScales[step + 1]) {
                return step;
            }
        }

        return stepCount - 1;
    }

    private double getScaleForStep(int step) {
        // Step 0 is always the fit scale; with three steps, step 1 is the middle scale; the
        // remaining step is the density scale. With one step both branches yield the fit scale.
        // Without a content width the result is 1.0.
        if (this.contentSize != null && this.contentSize.width != 0) {
            double fitScale = this.getFitScale();
            double densityScale = getDensityScale();
            double middleScale = (fitScale + densityScale) * 2.0D / 5.0D;
            int stepCount = this.getScaleStepCount();

            if (stepCount == 1) {
                if (fitScale > densityScale) {
                    return fitScale;
                } else {
                    return Math.min(fitScale, densityScale);
                }
            } else if (stepCount == 2) {
                if (step != 0) {
                    return densityScale;
                }
                return fitScale;
            } else if (stepCount >= 3) {
                if (step != 0) {
                    if (step != 1) {
                        return densityScale;
                    }
                    return middleScale;
                }
                return fitScale;
            }
            return 0.0D;
        } else {
            return 1.0D;
        }
    }

    // Moves to the next zoom step, keeping the tapped point centered.
    public final void handleZoomTap(MotionEvent event) {
        // next = (current + 1) mod count, so the last step wraps to 0 and resetLayout; with one
        // step next equals current and the tap does nothing. Example: 3 steps at step 2 goes to
        // step 0, a full fit.
        if (this.contentSize != null && this.contentSize.width != 0 && this.contentSize.height != 0) {
            int stepCount = this.getScaleStepCount();
            int currentStep = this.findScaleStep();
            int nextStep = (currentStep + 1) % stepCount;
            if (nextStep != currentStep) {
                if (nextStep == 0) {
                    this.resetLayout();
                } else {
                    float x = event.getX();
                    float y = event.getY();
                    double newScale = this.getScaleForStep(nextStep);
                    double oldScale = this.scale;
                    this.scale = newScale;
                    this.fitToScreen = this.isFitToScreen();
                    // The tap is made local to the current render unit before that unit is
                    // rebuilt.
                    float localX = x;
                    if (this.renderUnit != null) {
                        localX = x - (float) this.renderUnit.left;
                    }

                    float localY = y;
                    if (this.renderUnit != null) {
                        localY = y - (float) this.renderUnit.top;
                    }

                    // Maps the tap into content pixels with the old scale and old pan offset,
                    // which must happen before attachRendererUnit replaces the unit.
                    PointF point = this.toContentPoint(localX, localY, oldScale);
                    this.attachRendererUnit();
                    if (this.contentSize != null && this.contentSize.width != 0) {
                        this.scaleWidth = (float) ((double) this.contentSize.width * this.scale);
                        this.scaleHeight = (float) ((double) this.contentSize.height * this.scale);
                        if (this.renderUnit != null) {
                            // Puts that content point at the centre of the new unit: contentX =
                            // unit.width/2 − point.x·scale. Example: unit width 1000, point.x 400,
                            // scale 1.252 gives 500 − 500.8 = −0.8, then clamped.
                            this.contentX = (float) (this.renderUnit.width / 2) - (float) ((double) point.x * this.scale);
                            this.contentY = (float) (this.renderUnit.height / 2) - (float) ((double) point.y * this.scale);
                            this.clampContentPosition();
                            this.notifyContentChanged();
                        }

                    }
                }
            }
        }
    }

    /**
     * Same zoom-around-a-point sequence as handleZoomTap, for an explicit step index; x and y are
     * surface coordinates.
     */
    private void zoomToStep(int step, float x, float y) {
        double newScale = this.getScaleForStep(step);
        double oldScale = this.scale;
        this.scale = newScale;
        this.fitToScreen = this.isFitToScreen();
        float localX = x;
        if (this.renderUnit != null) {
            localX = x - (float) this.renderUnit.left;
        }

        float localY = y;
        if (this.renderUnit != null) {
            localY = y - (float) this.renderUnit.top;
        }

        PointF point = this.toContentPoint(localX, localY, oldScale);
        this.attachRendererUnit();
        if (this.contentSize != null && this.contentSize.width != 0) {
            this.scaleWidth = (float) ((double) this.contentSize.width * this.scale);
            this.scaleHeight = (float) ((double) this.contentSize.height * this.scale);
            if (this.renderUnit != null) {
                this.contentX = (float) (this.renderUnit.width / 2) - (float) ((double) point.x * this.scale);
                this.contentY = (float) (this.renderUnit.height / 2) - (float) ((double) point.y * this.scale);
                this.clampContentPosition();
                this.notifyContentChanged();
            }

        }
    }

    /**
     * Same sequence for an arbitrary scale; isFitToScreen decides whether the new scale counts as
     * fitted.
     */
    private void zoomToScale(double newScale, float x, float y) {
        double oldScale = this.scale;
        this.scale = newScale;
        this.fitToScreen = this.isFitToScreen();
        float localX = x;
        if (this.renderUnit != null) {
            localX = x - (float) this.renderUnit.left;
        }

        float localY = y;
        if (this.renderUnit != null) {
            localY = y - (float) this.renderUnit.top;
        }

        PointF point = this.toContentPoint(localX, localY, oldScale);
        this.attachRendererUnit();
        if (this.contentSize != null && this.contentSize.width != 0) {
            this.scaleWidth = (float) ((double) this.contentSize.width * this.scale);
            this.scaleHeight = (float) ((double) this.contentSize.height * this.scale);
            if (this.renderUnit != null) {
                this.contentX = (float) (this.renderUnit.width / 2) - (float) ((double) point.x * this.scale);
                this.contentY = (float) (this.renderUnit.height / 2) - (float) ((double) point.y * this.scale);
                this.clampContentPosition();
                this.notifyContentChanged();
            }

        }
    }

    public final void scrollBy(float distanceX, float distanceY) {
        // Swallows exactly one call when ignoreNextScroll is set. Otherwise a drag stops a running
        // fling even when panning is disabled because no share is being received.
        if (this.ignoreNextScroll) {
            this.ignoreNextScroll = false;
        } else {
            this.hasDragged = true;
            this.flingStopped = true;
            if (!this.receivingShare) {
                return;
            }

            // Subtracting moves the content opposite to the given distance; the result is then
            // clamped to the unit.
            this.contentX -= distanceX;
            this.contentY -= distanceY;
            this.clampContentPosition();
            this.notifyContentChanged();
        }
    }

    // Applies one fling step; returns true while the content has not hit an edge.
    public static boolean stepScroll(ShareVideoRenderer renderer) {
        // Advances the scroller one frame and copies its position into the pan offset: above 0
        // snaps to 0, past the far edge snaps to unit − extent. Returns false when the scroller
        // has finished or either axis hit an edge, ending the fling loop. Relies on fling having
        // checked that renderUnit exists.
        if (renderer.viewport != null && renderer.contentSize != null && renderer.scroller.computeScrollOffset()) {
            boolean clampedX = false;
            boolean clampedY = false;
            float position = (float) renderer.scroller.getCurrX();
            renderer.contentX = position;
            if (position > 0.0F) {
                renderer.contentX = 0.0F;
                clampedX = true;
            } else {
                float extent = (float) ((double) renderer.contentSize.width * renderer.scale);
                if (renderer.contentX + extent < (float) renderer.renderUnit.width) {
                    renderer.contentX = (float) renderer.renderUnit.width - extent;
                    clampedX = true;
                }
            }

            position = (float) renderer.scroller.getCurrY();
            renderer.contentY = position;
            if (position > 0.0F) {
                renderer.contentY = 0.0F;
                clampedY = true;
            } else {
                float extent = (float) ((double) renderer.contentSize.height * renderer.scale);
                if (renderer.contentY + extent < (float) renderer.renderUnit.height) {
                    renderer.contentY = (float) renderer.renderUnit.height - extent;
                    clampedY = true;
                }
            }

            renderer.notifyContentChanged();
            return !clampedX && !clampedY;
        } else {
            return false;
        }
    }

    public static void continueFling(ShareVideoRenderer renderer) {
        // Static entry used from the posted runnable to schedule the next step.
        renderer.scheduleFling();
    }

    private void scheduleFling() {
        // Posts one step 40 ms later on the handler's thread, about 25 steps a second; the step
        // checks flingStopped first, so a drag between posts ends the chain, and only a true
        // result from stepScroll schedules another.
        this.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (!ShareVideoRenderer.isFlingStopped(ShareVideoRenderer.this)) {
                    if (ShareVideoRenderer.stepScroll(ShareVideoRenderer.this)) {
                        ShareVideoRenderer.continueFling(ShareVideoRenderer.this);
                    }

                }
            }
        }, 40L);
    }

    private boolean stepFling() {
        // Instance form of the same one-frame fling step, with the same edge snapping and return
        // rule as stepScroll.
        if (this.viewport != null && this.contentSize != null) {
            if (!this.scroller.computeScrollOffset()) {
                return false;
            } else {
                boolean clampedX = false;
                this.contentX = (float) this.scroller.getCurrX();
                if (this.contentX > 0.0F) {
                    this.contentX = 0.0F;
                    clampedX = true;
                } else {
                    float extentX = (float) ((double) this.contentSize.width * this.scale);
                    if (this.contentX + extentX < (float) this.renderUnit.width) {
                        this.contentX = (float) this.renderUnit.width - extentX;
                        clampedX = true;
                    }
                }

                boolean clampedY = false;
                this.contentY = (float) this.scroller.getCurrY();
                if (this.contentY > 0.0F) {
                    this.contentY = 0.0F;
                    clampedY = true;
                } else {
                    float extentY = (float) ((double) this.contentSize.height * this.scale);
                    if (this.contentY + extentY < (float) this.renderUnit.height) {
                        this.contentY = (float) this.renderUnit.height - extentY;
                        clampedY = true;
                    }
                }

                this.notifyContentChanged();
                return !clampedX && !clampedY;
            }
        } else {
            return false;
        }
    }

    // Computes the render unit for the content, centered inside the viewport.
    private RendererUnitInfo buildRendererUnit(VideoSize size) {
        // Starts from the full viewport in pixels and shrinks one axis to centre the content. When
        // fitted (fitToScreen and scale within 0.01 of the fit scale) it letterboxes by
        // cross-multiplied aspect: viewport 1000×500, content 1920×1080 gives fitWidth =
        // 960000/1080 = 888, offsetX = 56, unit 888×500.
        int width = size.width;
        int height = size.height;
        if (width != 0 && height != 0) {
            int unitWidth = this.getViewportWidth();
            int unitHeight = this.getViewportHeight();
            int offsetX = 0;
            int offsetY;
            if (this.fitToScreen && Math.abs(this.scale - this.getFitScale()) < 0.01D) {
                int widthByHeight = unitWidth * height;
                int heightByWidth = unitHeight * width;
                if (widthByHeight > heightByWidth) {
                    int fitWidth = heightByWidth / height;
                    offsetX = (unitWidth - fitWidth) / 2;
                    unitWidth = fitWidth;
                    offsetY = 0;
                } else {
                    int fitHeight = widthByHeight / width;
                    offsetY = (unitHeight - fitHeight) / 2;
                    unitHeight = fitHeight;
                }
            } else {
                // Zoomed: an axis where the scaled content is no larger than the viewport shrinks
                // to it and is centred; a larger axis keeps the full viewport with zero offset,
                // and panning covers the rest.
                float scaledWidth = (float) ((double) width * this.scale);
                float scaledHeight = (float) ((double) height * this.scale);
                if (scaledWidth <= (float) unitWidth) {
                    int fitWidth = (int) scaledWidth;
                    offsetX = (unitWidth - fitWidth) / 2;
                    unitWidth = fitWidth;
                }

                if (scaledHeight > (float) unitHeight) {
                    offsetY = 0;
                } else {
                    int fitHeight = (int) scaledHeight;
                    offsetY = (unitHeight - fitHeight) / 2;
                    unitHeight = fitHeight;
                }
            }

            // Final left and top add the viewport's own pixel origin to the centring offset.
            return new RendererUnitInfo(this.viewport.left * this.surfaceWidth / 100 + offsetX, this.viewport.top * this.surfaceHeight / 100 + offsetY, unitWidth, unitHeight);
        } else {
            return null;
        }
    }

    private void centerContentAt(float x, float y) {
        // Puts content point (x, y) at the unit centre at the current scale, then clamps and
        // publishes.
        if (this.renderUnit != null) {
            this.contentX = (float) (this.renderUnit.width / 2) - (float) ((double) x * this.scale);
            this.contentY = (float) (this.renderUnit.height / 2) - (float) ((double) y * this.scale);
            this.clampContentPosition();
            this.notifyContentChanged();
        }
    }

    public final void fling(float velocityX, float velocityY) {
        // Only runs with a share being received, a ready surface, a unit and a content size;
        // hasScrolled is set even when it returns early.
        this.hasScrolled = true;
        if (this.receivingShare) {
            if (this.surfaceReady) {
                if (this.renderUnit != null) {
                    if (this.contentSize != null) {
                        float extent;
                        // Final positions point at the edge in the direction of travel: 0 for
                        // positive velocity, unit − extent for negative.
                        if (velocityX > 0.0F) {
                            this.scroller.setFinalX(0);
                        } else {
                            extent = (float) ((double) this.contentSize.width * this.scale);
                            this.scroller.setFinalX((int) ((float) this.renderUnit.width - extent));
                        }

                        if (velocityY > 0.0F) {
                            this.scroller.setFinalY(0);
                        } else {
                            extent = (float) ((double) this.contentSize.height * this.scale);
                            this.scroller.setFinalY((int) ((float) this.renderUnit.height - extent));
                        }

                        // Limits the dominant velocity while keeping the fling direction.
                        int maxSpeed = DisplayUtil.dip2px(AppContext.getContext(), (float) FLING_MAX_SPEED);
                        // The larger component is clamped to ±maxSpeed and the other scaled by the
                        // original ratio so the direction is kept. Example: maxSpeed 3000,
                        // velocity (6000, 3000): ratio 0.5 gives (3000, 1500). The 0.1 substitute
                        // only applies when both components are zero, avoiding 0/0.
                        float ratio;
                        if (Math.abs(velocityX) > Math.abs(velocityY)) {
                            if (velocityX == 0.0F) {
                                velocityX = 0.1F;
                            }

                            ratio = velocityY / velocityX;
                            if (velocityX > (float) maxSpeed) {
                                velocityX = (float) maxSpeed;
                            } else if (velocityX < (float) (-maxSpeed)) {
                                velocityX = (float) (-maxSpeed);
                            }

                            velocityY = ratio * velocityX;
                        } else {
                            if (velocityY == 0.0F) {
                                velocityY = 0.1F;
                            }

                            ratio = velocityX / velocityY;
                            if (velocityY > (float) maxSpeed) {
                                velocityY = (float) maxSpeed;
                            } else if (velocityY < (float) (-maxSpeed)) {
                                velocityY = (float) (-maxSpeed);
                            }

                            velocityX = ratio * velocityY;
                        }

                        // Bounds are left unlimited; edges are enforced by the snapping in each
                        // fling step.
                        this.scroller.fling((int) this.contentX, (int) this.contentY, (int) velocityX, (int) velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
                        // Cleared before posting so the first scheduled step is not skipped.
                        this.flingStopped = false;
                        this.scheduleFling();
                    }
                }
            }
        }
    }

    /**
     * Tears down the group, tells the callback the share was detached if one was attached,
     * unregisters from conference events and notifies the view listener. Stored targets and the
     * viewport field are left as they are.
     */
    public final void destroy() {
        RenderManager.getInstance().destroyGroup(this.groupIndex);
        if (this.viewport != null) {
            this.callback.onShareDetached();
        }

        SdkConfUIBridge.getInstance().removeListener(this);
        if (this.viewListener != null) {
            (new StringBuilder("onDestroy: group index = ")).append(this.groupIndex);
            this.viewListener.a();
        }

    }

    /**
     * Status 1 destroys the renderer and status 39 removes every renderer while keeping the group;
     * every status returns true.
     */
    @Override
    public final boolean onConfStatusChanged2(int status, long value) {
        if (status == 1) {
            this.destroy();
        } else if (status == 39) {
            this.removeAllRenderers();
        }

        return true;
    }

    /**
     * Statuses 4 and 10 refresh the user's video and 6 refreshes the whole group, each deferred
     * until the surface is ready; 53 re-reads the user's share receiving status and 55 re-reads
     * the share resolution. Always returns true.
     */
    @Override
    public final boolean onUserStatusChanged(int status, long userId, int value) {
        switch (status) {
            case 4:
                this.runOrQueue(new Runnable() {
                    @Override
                    public final void run() {
                        RenderManager.getInstance().refreshUser(userId, ShareVideoRenderer.getGroupIndex(ShareVideoRenderer.this));
                    }
                });
                break;
            case 6:
                this.runOrQueue(new Runnable() {
                    @Override
                    public final void run() {
                        RenderManager.getInstance().refreshGroup(ShareVideoRenderer.getGroupIndex(ShareVideoRenderer.this));
                    }
                });
                break;
            case 10:
                this.runOrQueue(new Runnable() {
                    @Override
                    public final void run() {
                        RenderManager.getInstance().refreshUser(userId, ShareVideoRenderer.getGroupIndex(ShareVideoRenderer.this));
                    }
                });
                break;
            case 53:
                CmmUser user = ConfMgr.getInstance().getUserById(userId);
                if (user != null) {
                    ConfAppProtos.CmmShareStatus shareStatus = user.getShareStatusObj();
                    if (shareStatus != null) {
                        this.callback.onShareUserReceivingStatus(userId);
                        boolean isReceiving = shareStatus.getIsReceiving();
                        (new StringBuilder("onShareUserReceivingStatus, userId=")).append(userId).append(", isReceiving=").append(isReceiving);
                        if (isReceiving) {
                            this.receivingShare = true;
                            this.updateShareSize(userId);
                        } else {
                            this.receivingShare = false;
                        }
                    }
                }
                break;
            case 55:
                this.updateShareSize(userId);
        }

        return true;
    }

    /**
     * Runs immediately when the surface is ready, otherwise queues the task for the first
     * onSurfaceChanged.
     */
    private void runOrQueue(Runnable task) {
        if (this.surfaceReady) {
            task.run();
        } else {
            this.addPendingTask(task);
        }

    }

    /**
     * Surface coordinate relative to the unit's left edge; unchanged when there is no unit.
     */
    private float toLocalX(float x) {
        return this.renderUnit == null ? x : x - (float) this.renderUnit.left;
    }

    private float toLocalY(float y) {
        return this.renderUnit == null ? y : y - (float) this.renderUnit.top;
    }

    /**
     * screen = content·scale + unit.left + contentX. Example: scale 0.5, left 56, contentX 0 maps
     * content x 100 to 106. Unchanged when there is no unit.
     */
    @Override
    public final float contentToScreenX(float x) {
        return this.renderUnit == null ? x : (float) ((double) x * this.scale + (double) this.renderUnit.left + (double) this.contentX);
    }

    /**
     * Inverse of contentToScreenY: removes the unit top and pan offset, then divides by scale.
     */
    @Override
    public final float screenToContentY(float y) {
        return this.renderUnit == null ? y : (float) (((double) y - (double) this.renderUnit.top - (double) this.contentY) / this.scale);
    }

    /**
     * screen = content·scale + unit.top + contentY; unchanged when there is no unit.
     */
    @Override
    public final float contentToScreenY(float y) {
        return this.renderUnit == null ? y : (float) ((double) y * this.scale + (double) this.renderUnit.top + (double) this.contentY);
    }

    /**
     * Inverse of contentToScreenX: removes the unit left and pan offset, then divides by scale.
     */
    @Override
    public final float screenToContentX(float x) {
        return this.renderUnit == null ? x : (float) (((double) x - (double) this.renderUnit.left - (double) this.contentX) / this.scale);
    }

    /**
     * x and y are unit-local; removes the pan offset and divides by the given scale, so callers
     * can pass the scale that was in effect when the offset was set.
     */
    private PointF toContentPoint(float x, float y, double pointScale) {
        float contentPointX = (float) ((double) (x - this.contentX) / pointScale);
        float contentPointY = (float) ((double) (y - this.contentY) / pointScale);
        return new PointF(contentPointX, contentPointY);
    }

    /**
     * One share at a time: rejected when RenderPolicy.blocksShare() is true, the viewport is null
     * or one is already attached. Viewport and user are stored first so applyRenderers can attach
     * them later; returns true even when attachment is deferred.
     */
    @Override
    public final boolean addShareRenderer(long userId, Viewport newViewport) {
        if (RenderPolicy.blocksShare()) {
            return false;
        } else if (newViewport == null) {
            return false;
        } else if (this.viewport != null) {
            return false;
        } else {
            this.viewport = newViewport;
            this.pendingUserId = userId;
            if (this.surfaceReady) {
                if (this.ensureRendering()) {
                    this.attachViewport(userId, newViewport);
                }
            }

            return true;
        }
    }

    /**
     * Clears every target here and in RenderManager; contentSize is cleared so the next share's
     * first resolution counts as unknown and is fitted.
     */
    @Override
    public final void removeAllRenderers() {
        RenderManager.getInstance().removeAllRenderers(this.groupIndex);
        this.secondaryRenderer = null;
        this.primaryRenderer = null;
        if (this.viewport != null) {
            this.callback.onShareDetached();
            this.viewport = null;
        }

        this.userRenderers.clear();
        this.contentSize = null;
    }

    /**
     * Only replaces an existing viewport; the unit is rebuilt for it once the surface is ready.
     */
    @Override
    public final void updateShareRenderer(Viewport newViewport) {
        if (newViewport == null) {
            return;
        }
        if (this.viewport == null) {
            return;
        }
        this.viewport = newViewport;
        if (this.surfaceReady) {
            if (this.ensureRendering()) {
                this.attachRendererUnit();
            }
        }

    }

    /**
     * RenderManager is only called when a target was set; the field is cleared either way.
     */
    @Override
    public final void removePrimaryRenderer() {
        if (this.primaryRenderer != null) {
            RenderManager.getInstance().removePrimaryRenderer(this.groupIndex);
        }

        this.primaryRenderer = null;
    }

    /**
     * Replaces an existing primary target only; null or an empty slot is ignored.
     */
    @Override
    public final void updatePrimaryRenderer(RenderTarget target) {
        if (target == null) {
            return;
        }
        if (this.primaryRenderer == null) {
            return;
        }
        this.primaryRenderer = target;
        if (this.surfaceReady) {
            if (this.ensureRendering()) {
                RenderManager.getInstance().updatePrimaryRenderer(this.primaryRenderer, this.surfaceWidth, this.surfaceHeight, this.groupIndex);
            }
        }

    }

    /**
     * Single primary slot: fails on null or when already taken; when the surface is not ready the
     * stored target is sent later by applyRenderers.
     */
    @Override
    public final boolean addPrimaryRenderer(RenderTarget target) {
        if (target == null) {
            return false;
        }
        if (this.primaryRenderer != null) {
            return false;
        }
        this.primaryRenderer = target;
        if (this.surfaceReady) {
            if (this.ensureRendering()) {
                RenderManager.getInstance().addPrimaryRenderer(this.primaryRenderer, this.surfaceWidth, this.surfaceHeight, this.groupIndex);
            }
        }

        return true;
    }

    /**
     * Same single-slot rules as the primary, plus the RenderPolicy.allows(false) gate.
     */
    @Override
    public final boolean addSecondaryRenderer(RenderTarget target) {
        if (!RenderPolicy.allows(false)) {
            return false;
        } else if (target == null) {
            return false;
        } else if (this.secondaryRenderer != null) {
            return false;
        } else {
            this.secondaryRenderer = target;
            if (this.surfaceReady) {
                if (this.ensureRendering()) {
                    RenderManager.getInstance().addSecondaryRenderer(this.secondaryRenderer, this.surfaceWidth, this.surfaceHeight, this.groupIndex);
                }
            }

            return true;
        }
    }

    /**
     * Replaces an existing secondary target only, behind the same policy gate as adding one.
     */
    @Override
    public final void updateSecondaryRenderer(RenderTarget target) {
        if (!RenderPolicy.allows(false)) {
            return;
        }
        if (target == null) {
            return;
        }
        if (this.secondaryRenderer == null) {
            return;
        }
        this.secondaryRenderer = target;
        if (this.surfaceReady) {
            if (this.ensureRendering()) {
                RenderManager.getInstance().updateSecondaryRenderer(target, this.surfaceWidth, this.surfaceHeight, this.groupIndex);
            }
        }

    }

    @Override
    public final void removeSecondaryRenderer() {
        if (this.secondaryRenderer != null) {
            RenderManager.getInstance().removeSecondaryRenderer(this.groupIndex);
        }

        this.secondaryRenderer = null;
    }

    /**
     * Keyed by user id; a second target for the same user is rejected rather than replacing the
     * first. Also gated by RenderPolicy.allows(true) and blocksUserVideo().
     */
    @Override
    public final boolean addUserRenderer(long userId, RenderTarget target) {
        if (!RenderPolicy.allows(true)) {
            return false;
        } else if (RenderPolicy.blocksUserVideo()) {
            return false;
        } else if (target == null) {
            return false;
        } else if (this.userRenderers.containsKey(userId)) {
            return false;
        } else {
            this.userRenderers.put(userId, target);
            if (this.surfaceReady) {
                if (this.ensureRendering()) {
                    RenderManager.getInstance().addUserRenderer(target, this.surfaceWidth, this.surfaceHeight, this.groupIndex, userId);
                }
            }

            return true;
        }
    }

    /**
     * Replaces the target of an already registered user; pushed to RenderManager only once the
     * surface is ready.
     */
    @Override
    public final void updateUserRenderer(long userId, RenderTarget target) {
        if (!RenderPolicy.allows(true)) {
            return;
        }
        if (target == null) {
            return;
        }
        if (!this.userRenderers.containsKey(userId)) {
            return;
        }
        this.userRenderers.put(userId, target);
        if (this.surfaceReady) {
            RenderManager.getInstance().updateUserRenderer(target, this.surfaceWidth, this.surfaceHeight, this.groupIndex, userId);
        }

    }

    /**
     * Unknown ids are ignored.
     */
    @Override
    public final void removeUserRenderer(long userId) {
        if (this.userRenderers.containsKey(userId)) {
            RenderManager.getInstance().removeUserRenderer(userId, this.groupIndex);
            this.userRenderers.remove(userId);
        }

    }

    @Override
    public final void removeAllUserRenderers() {
        RenderManager.getInstance().removeAllUserRenderers(this.groupIndex);
        this.userRenderers.clear();
    }

    /**
     * Also clears contentSize so a new share starts with a fit layout; primary, secondary and user
     * targets stay.
     */
    @Override
    public final void removeShareRenderer() {
        RenderManager.getInstance().removeShareRenderer(this.groupIndex);
        if (this.viewport != null) {
            this.callback.onShareDetached();
            this.viewport = null;
        }

        this.contentSize = null;
    }

    /**
     * Static accessors read by the anonymous runnables.
     */
    public static int getGroupIndex(ShareVideoRenderer renderer) {
        return renderer.groupIndex;
    }

    public static boolean isFlingStopped(ShareVideoRenderer renderer) {
        return renderer.flingStopped;
    }

    static {
        TAG = MobileRTCVideoView.class.getSimpleName();
        // MAX_SCALE_STEPS equals the largest count getScaleStepCount returns; FLING_MAX_SPEED is
        // passed to DisplayUtil.dip2px before fling caps velocities with it.
        MAX_SCALE_STEPS = 3;
        FLING_MAX_SPEED = 1500;
    }
}
