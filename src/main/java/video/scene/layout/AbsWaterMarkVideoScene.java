/*
 * Keeps one GL image unit laid over the scene's bounds to draw a watermark bitmap, and rebuilds
 * that bitmap only when the share id or the scene size changes. initWaterMark or createWaterMark
 * creates the image hidden and registers it as a unit. After that, onUpdateUnits (once the scene
 * is created) and refreshWaterMark both call updateWaterMark, which shows or hides the image
 * according to isWaterMarkAllowed. lastShareId, lastWidth and lastHeight record what the current
 * bitmap was built for. onDestroyUnits drops the image and resets that record, so a later creation
 * starts fresh.
 */
package video.scene.layout;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.GLImage;
import com.belrozo.videobox.confapp.RendererUnitInfo;
import com.belrozo.videobox.confapp.VideoSessionMgr;

import common.lib.base.util.DisplayStateUtil;
import app.util.MonitorUtil;
import meeting.client.app.AppContext;
import conf.meeting.util.MeetingUtils;

import us.zoom.androidlib.util.ZMLog;
import us.zoom.videomeetings.R;

public abstract class AbsWaterMarkVideoScene extends VideoScene {
    public static final String TAG = "AbsWaterMarkVideoScene";

    @Nullable
    public GLImage waterMarkImage;
    
    /**
     * A null id or zero size means no valid bitmap is recorded, so the next allowed update
     * rebuilds it.
     */
    public String lastShareId = null;
    public int lastWidth = 0;
    public int lastHeight = 0;

    public AbsWaterMarkVideoScene(@NonNull SceneManager sceneManager) {
        super(sceneManager);
    }

    /**
     * Built from the scene's current bounds on each call, so the image follows any move or resize
     * at the next update.
     */
    private RendererUnitInfo createUnitInfo() {
        RendererUnitInfo unitInfo = new RendererUnitInfo(getLeft(), getTop(), getWidth(), getHeight());
        return unitInfo;
    }

    /**
     * 刷新Water Mark
     */
    @Override
    public final void onUpdateUnits() {
        // Passes true, so a changed share id also forces a rebuild here, unlike refreshWaterMark.
        if (isCreated()) {
            updateWaterMark(true);
        }
    }

    @Override
    public void onDestroyUnits() {
        waterMarkImage = null;
        lastShareId = null;
        lastWidth = 0;
        lastHeight = 0;
    }

    /**
     * 创建WaterMark
     *
     * @param bitmap water以图层的形式绘制到屏幕上
     */
    public final void createWaterMark(@Nullable Bitmap bitmap) {
        VideoSessionMgr sessionMgr = ConfMgr.getInstance().getVideoObj();
        // Without a video manager nothing is created, and any earlier image reference is kept as
        // it was.
        if (sessionMgr == null) {
            ZMLog.error(TAG, "createGLImageWaterMark: cannot get video manager.");
            return;
        }
        
        waterMarkImage = sessionMgr.createGLImage(createUnitInfo());
        
        if (waterMarkImage != null) {
            // Starts hidden; updateWaterMark decides visibility later.
            waterMarkImage.setVisible(false);
            waterMarkImage.setUnitName("mGLImageWaterMark");
            waterMarkImage.setVideoScene(this);
            addUnit(waterMarkImage);
            waterMarkImage.onCreate();
            
            if (bitmap != null) {
                // Drawn at alpha 20 out of 255 while the display is dimmed, otherwise fully
                // opaque; updateWaterMark uses the same rule.
                int alpha = 255;
                if (DisplayStateUtil.isDimmed(AppContext.getGlobalContext())) {
                    alpha = 20;
                }
                waterMarkImage.setBackground(bitmap, alpha);
            }
        }
    }

    /**
     * 更新Water Mark
     * @param isRefresh 是否"刷新"
     *                  为true时, 水印内容变化也会重新创建bitmap
     */
    public void updateWaterMark(boolean isRefresh) {
        if (waterMarkImage == null) {
            return;
        }

        RendererUnitInfo unitInfo = createUnitInfo();

        if (isWaterMarkAllowed()) {
            waterMarkImage.updateUnitInfo(unitInfo);
            waterMarkImage.setVisible(true);

            // Example: going from 1080x720 to 720x1080 rebuilds even through refreshWaterMark
            // (isRefresh false), while a new share id alone rebuilds only when isRefresh is true.
            if ((isRefresh && !MonitorUtil.isSame(lastShareId, MeetingUtils.getShareId())) 
                || lastWidth != getWidth() 
                || lastHeight != getHeight()) {
                // 重新创建bitmap
                Bitmap bitmap = MeetingUtils.createWaterMarkBitmap(getWidth(), getHeight(), R.color.zm_share_text);
                // Recorded even when bitmap creation fails; a retry then happens only because the
                // size fields are zeroed below.
                lastShareId = MeetingUtils.getShareId();
                
                if (bitmap != null) {
                    waterMarkImage.setVisible(true);
                    int alpha = 255;
                    if (DisplayStateUtil.isDimmed(AppContext.getGlobalContext())) {
                        alpha = 20;
                    }
                    waterMarkImage.setBackground(bitmap, alpha);
                    lastWidth = getWidth();
                    lastHeight = getHeight();
                } else {
                    waterMarkImage.setVisible(false);
                    lastWidth = 0;
                    lastHeight = 0;
                }
            }
        } else {
            // Clearing the record here means the bitmap is rebuilt as soon as drawing is allowed
            // again.
            waterMarkImage.setVisible(false);
            lastShareId = null;
            lastWidth = 0;
            lastHeight = 0;
        }
    }

    /**
     * 是否允许绘制WaterMark
     * @return true开启WaterMark绘制
     */
    public boolean isWaterMarkAllowed() {
        // Defaults to false, so without an override updateWaterMark always hides the image.
        return false;
    }

    @Nullable
    public final GLImage getWaterMark() {
        return waterMarkImage;
    }
    
    public void initWaterMark() {
        // No background yet; the first allowed update supplies it, because lastWidth 0 differs
        // from any non-zero width.
        createWaterMark((Bitmap) null);
    }

    public final void refreshWaterMark() {
        updateWaterMark(false);
    }
}
