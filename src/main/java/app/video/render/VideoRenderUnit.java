/*
 * Manages one video tile drawn by a native renderer. It binds a conference user to the renderer
 * handle and starts or stops that user's video or a local preview. Over the video it lays bitmap
 * layers (avatar, name bar, mute icon, network icon, watermark and four border strips) through the
 * VideoSessionMgr from ConfMgr. Each layer keeps a RenderPic holding its handle and bitmap size: a
 * non-null RenderPic means the layer is only moved with movePic2, and a null one makes the next
 * show call build a bitmap, replace the layer with addPic and recycle the bitmap. setUser routes
 * to updateRenderContainer for the same video or to subscribeVideo otherwise; pause and resume
 * defer binding through pendingUserId, and initPaints must run before any name bar is drawn.
 */
package app.video.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.TextView;

import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.RendererUnitInfo;
import com.belrozo.videobox.confapp.SDKConfContext;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.util.bd;

import app.lib.common.core.base.util.DisplayUtil;
import app.util.MonitorUtil;

import meeting.client.app.AppContext;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.videomeetings.R;

public class VideoRenderUnit implements VideoUnit {
	/**
	 * Rebuilt by setUnitName so log lines carry the unit name after a colon, or the bare class
	 * name when the name is empty.
	 */
	public String logTag = VideoRenderUnit.class.getSimpleName();

	/**
	 * Layer indexes passed to addPic, removePic and movePic2; each overlay owns exactly one index
	 * on this unit's renderer.
	 */
	public final static int AVATAR_LAYER = 0;
	public final static int USER_NAME_LAYER = 1;
	public final static int RESERVED_LAYER_TWO = 2;		// Reserve one layer.
	public final static int RESERVED_LAYER_TWO_ALT = 2;		// Reserve one layer.
	public final static int AUDIO_LAYER = 3;
	public final static int WATERMARK_LAYER = 4;
	public final static int NETWORK_LAYER = 5;
	public final static int BORDER_TOP_LAYER = 6;
	public final static int BORDER_LEFT_LAYER = 7;
	public final static int BORDER_RIGHT_LAYER = 8;
	public final static int BORDER_BOTTOM_LAYER = 9;
	/**
	 * Passed as the pixel limit to bd.a when avatar files are loaded.
	 */
	public final static int MAX_AVATAR_PIXELS = 160000; // 400*400 pixels for large avatar
	public final static int NAME_TEXT_SIZE = 16;

	/**
	 * Set by onDestroy once the unit is destroyed; from then on the layer show and remove helpers
	 * return before touching the renderer.
	 */
	public boolean released = false;

	public String unitName = null;
	public boolean enabled;
	public long rendererHandle;
	public int left;
	public int top;
	public int width;
	public int height;
	/**
	 * Zero means no user is bound; most layer refreshes and startVideo decisions test this first.
	 */
	public long userId = 0;
	/**
	 * Non-zero only while paused: subscribeVideo stores the requested user here and resume binds
	 * it instead of userId.
	 */
	public long pendingUserId = 0;
	public long lastVideoType = -1;		// -1 means no video type has been applied yet.
	/**
	 * True after startVideo or a successful startPreview; stopVideo always clears it, stopPreview
	 * only when no user is bound.
	 */
	public boolean videoStarted = false;
	public boolean previewing = false;
	public int unitType = 0;
	public boolean avatarShown = false;
	public boolean borderShown = false;
	/**
	 * Cached border layers; each one nulled by setBorderType or a size change forces showBorder to
	 * rebuild that strip with addPic.
	 */
	public RenderPic topBorderPic;
	public RenderPic leftBorderPic;
	public RenderPic rightBorderPic;
	public RenderPic bottomBorderPic;
	public RenderPic userNamePic;
	public RenderPic avatarPic;
	public boolean isMyself = false;

	public boolean paused = false;
	public static final int SCALE_FIT = 1;
	public static final int SCALE_CROP = 0;
	public static final int SCALE_STRETCH = 1;
	public static final int MODE_NONE = 0;
    public static final int MODE_ONE = 1;
	public static final int MODE_TWO = 2;
	public static final int STATE_IDLE = 0;
	public static final int STATE_ACTIVE = 1;

	public boolean showUserName = true;
	public boolean showBorder = false;
	public boolean showAudio = false;
	public boolean showNetwork = false;
	public boolean showWaterMark = false;
	public boolean audioMuted = false;
	public long audioType = 0;
	public int videoType = 2;
	public int videoQuality = -1;
	/**
	 * Record whether the current name bitmap was drawn with room for the mute or network icon, so
	 * showUserName can tell when its cached bitmap no longer matches the icons.
	 */
	public boolean nameHasAudioIcon = false;
	public boolean nameHasNetworkIcon = false;
	public String smallAvatarPath;
	public String largeAvatarPath;
	public String userName;
	public int avatarSource = 0; // 1:small,2:large,0:default
	public int borderType = 0;	// Normal
	public boolean pureCallIn = false;
	public boolean h323User = false;
	public boolean lowBitrate = false;
	public int backgroundColor = 0;
	public boolean highResolution = false;

	public RenderPic waterMarkPic;
	public RenderPic audioOffPic;
	public RenderPic networkPic;

	/**
	 * Shared by every unit; nameLineHeight and textPaint are set only by initPaints and also fix
	 * the height of the name bar and the vertical centring of the icons.
	 */
	public static int nameLineHeight;
	public static TextPaint textPaint;
	public static Typeface textTypeface;
	/**
	 * Zero means not cached, so getAudioOffWidth and getNetworkWidth measure the drawable every
	 * time.
	 */
	public static int cachedAudioIconWidth = 0;
	public static int cachedNetworkIconWidth = 0;

	/**
	 * A null unitInfo leaves left, top, width and height at zero until updateUnitLayout supplies
	 * geometry.
	 */
	public VideoRenderUnit(boolean enabled, long rendererHandle, RendererUnitInfo unitInfo) {
		this.enabled = enabled;
		this.rendererHandle = rendererHandle;
		if (null != unitInfo) {
			left = unitInfo.left;
			top = unitInfo.top;
			width = unitInfo.width;
			height = unitInfo.height;
		}
	}

	@Override
	public void onCreate() {
		ZMLog.e(logTag, "onCreate");
		released = false;
	}

	/*
	 * destroy render unit.
	 */
	@Override
	public void onDestroy() {
		// Layers are removed before destroyVideoUnit while released is still false, because each
		// removal helper returns early once released is set.
		ZMLog.e(logTag, "onDestroy, mUserId=%d", userId);
		removeAvatar();
		removeBorder();
		removeUserName();
		showAudioOff(false);
		showNetworkStatus(false, false);
		showWaterMark(false);

		final VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
		// With no video manager the unit is not marked released, so a later onDestroy can try
		// again.
		if (videoMgr == null) {
			ZMLog.b(logTag, "destroy: videoMgr is null");
			return;
		}
		videoMgr.destroyVideoUnit(this);
		released = true;
	}

	@Override
	public void onGLViewSizeChanged(int glWidth, int glHeight) {
		ZMLog.e(logTag, "onGLViewSizeChanged, mUserId=%d", userId);
		VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
		if (videoMgr == null) {
			ZMLog.b(logTag, "onGLViewSizeChanged: videoMgr is null");
			return;
		}
		videoMgr.glViewSizeChanged(rendererHandle, glWidth, glHeight);
	}

	@Override
	public void onIdle() {
		// Once the bound user's video type reads 2 and the unit is not paused, the avatar layer is
		// dropped so the video shows through.
		if (userId != 0 && videoType == 2 && avatarShown && !isPaused()) {
			removeAvatar();
		}
		// Retries a border that was requested but never drawn, for example when the video manager
		// was missing at the time.
		if (showBorder && !borderShown) {
			showBorder();
		}
	}

	@Override
	public int getLeft() {
		return left;
	}

	@Override
	public int getRight() {
		return left + width;
	}

	@Override
	public int getTop() {
		return top;
	}

	@Override
	public int getBottom() {
		return top + height;
	}

	/**
	 * get render node's width in pixel
	 */
	@Override
	public int getWidth() {
		return width;
	}

	/**
	 * get render node's height in pixel
	 */
	@Override
	public int getHeight() {
		return height;
	}

	/**
	 * get the renderer handle used by current render node.
	 */
	@Override
	public long getRendererInfo() {
		return rendererHandle;
	}

	@Override
	public long getUser() {
		return userId;
	}

	@Override
	public String getUnitName() {
		return unitName;
	}

	@Override
	public void setUnitName(String name) {
		unitName = name;
		// An empty name falls back to the bare class name, so the log tag never ends with a
		// dangling colon.
		if (MonitorUtil.isEmpty(name)) {
			logTag = VideoRenderUnit.class.getSimpleName();
			return;
		}
		logTag = VideoRenderUnit.class.getSimpleName() + ":" + unitName;
	}

	@Override
	public boolean isPaused() {
		return paused;
	}

	@Override
	public void pause() {
		if (!paused) {
			paused = true;
			// lastVideoType is set to 0 so that after resume updateRenderContainer sees the next
			// real type as a change and redraws.
			lastVideoType = 0;
			if (videoStarted) {
				stopVideo(false);
			}
		}
	}

	@Override
	public void resume() {
		if (paused) {
			paused = false;
			// A user requested while paused wins over the old one; otherwise the old user is
			// rebound and its video restarted.
			if (pendingUserId != 0) {
				setUser(pendingUserId);
			} else {
				if (0 != userId) {
					setUser(userId);
					startVideo();
				}
			}
		}
	}

	/*
	 * Remove the current user from this unit.
	 */
	@Override
	public void removeUser() {
		removeUserInternal(true);
	}

	private void removeUserInternal(boolean stopVideo) {
		ZMLog.e(logTag, "removeUser, mUserId=%d, clearRenderer=%b", userId, stopVideo);

		pendingUserId = 0;
		// Preview is stopped even when no user is bound; stopVideo decides whether the renderer is
		// cleared as well.
		if (previewing) {
			stopPreview(stopVideo);
		}
		if (0 == userId) {
			return;
		}
		// The video stops before userId is zeroed, because stopVideo only calls stopShowVideo
		// while a user is still bound.
		stopVideo(false);
		userId = 0;
		userName = null;
		isMyself = false;
		audioMuted = false;
		videoQuality = -1;
		// Userid is zero at this point, so the avatar, name bar, mute icon and network icon are
		// always removed for the unbound tile.
		if (0 == userId) {
			removeAvatar();
			removeUserName();
			showAudioOff(false);
			showNetworkStatus(false, false);
		}
	}

	@Override
	public void setUser(long userId) {
		// Zero is not a user and is ignored; use removeUser to unbind.
		if (userId == 0) {
			return;
		}
		VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
		if (videoMgr == null) {
			ZMLog.b(logTag, "setUser: videoMgr is null");
			return;
		}
		ZMLog.e(logTag, "setUser, userId=%d", userId);
		// For the same video stream only the container is refreshed; a different stream, or one
		// not yet started, goes through subscribeVideo, which can also reach removeUser.
		if (videoMgr.isSameVideo(this.userId, userId)) {
			updateRenderContainer(userId);
		}
		if (!videoMgr.isSameVideo(this.userId, userId) || !videoStarted) {
			subscribeVideo(userId);
		}

		// Audio and quality are refreshed after binding, since both read the user from the
		// now-current userId.
		refreshAudioStatus();
		refreshVideoQuality();
		CmmUser user = ConfMgr.getInstance().getUserById(userId);
		if (user != null) {
			String newUserName = getUserDisplayName(user);
			// A changed display name drops the cached name bitmap so the next showUserName draws
			// the new text.
			if (!MonitorUtil.isEqual(newUserName, userName)) {
				userNamePic = null;
				userName = newUserName;
			}
		}
	}

	private void removeAvatar() {
		if (released) {
			return;
		}
		final VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
		if (videoMgr == null) {
			ZMLog.b(logTag, "removeAvatar: videoMgr is null");
			return;
		}
		ZMLog.e(logTag, "removeAvatar, mUserId=%d", userId);
		// Cached state is cleared only when the renderer confirms removal, so a failed removal
		// keeps avatarShown true.
		if (videoMgr.removePic(rendererHandle, AVATAR_LAYER)) {
			avatarPic = null;
			avatarShown = false;
		}
	}

	private void removeBorder() {
		ZMLog.e(logTag, "removeBorder, mUserId=%d", userId);
		// Checked before released and before logging the layers, so repeated calls are cheap when
		// no border is up.
		if (!borderShown) {
			return;
		}
		if (released) {
			return;
		}
		final VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
		if (videoMgr == null) {
			ZMLog.b(logTag, "removeBorder: videoMgr is null");
			return;
		}
		if (videoMgr.removePic(rendererHandle, BORDER_TOP_LAYER)) {
			topBorderPic = null;
		}
		if (videoMgr.removePic(rendererHandle, BORDER_LEFT_LAYER)) {
			leftBorderPic = null;
		}
		if (videoMgr.removePic(rendererHandle, BORDER_RIGHT_LAYER)) {
			rightBorderPic = null;
		}
		if (videoMgr.removePic(rendererHandle, BORDER_BOTTOM_LAYER)) {
			bottomBorderPic = null;
		}
		// Set false even if some removePic calls failed; those strips keep their RenderPic and
		// will be moved, not rebuilt, next time.
		borderShown = false;
	}

	private void refreshUserInfo() {
		// Dropping avatarPic makes showAvatar load the bitmap again from the refreshed paths.
		avatarPic = null;
		CmmUser user = ConfMgr.getInstance().getUserById(userId);
		if (user != null) {
			smallAvatarPath = user.getSmallPicPath();
			largeAvatarPath = user.getLocalPicPath();
		}
		if (avatarShown) {
			showAvatar();
		}
	}

	private void showAvatar() {
		if (released) {
			return;
		}
		final VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
		if (videoMgr == null) {
			ZMLog.b(logTag, "showAvatar: videoMgr is null(2)");
			return;
		}

		int w = 0, h = 0;
		Bitmap bmp = null;
		// A cached avatar reuses its stored bitmap size and is only moved; otherwise a new bitmap
		// is built and measured.
		if (null != avatarPic) {
			w = avatarPic.width;
			h = avatarPic.height;
		} else {
			bmp = createAvatarBitmap();
			if (bmp == null) {
				return;
			}
			w = bmp.getWidth();
			h = bmp.getHeight();
		}

		if (w != 0 && h != 0) {
			// The minimum display size depends on avatarSource, which createAvatarBitmap set: 200
			// dp for source 2, 60 dp for others.
			int avatarMaxSize;
			if (avatarSource == 2) {
				avatarMaxSize = DisplayUtil
						.dpToPx(AppContext.getInstance(), 200.0f);
			}else {
				avatarMaxSize = DisplayUtil
						.dpToPx(AppContext.getInstance(), 60.0f);
			}
			// Small avatars are scaled up keeping aspect ratio, then clamped to the unit. Example
			// with a 180 px minimum, a 100x50 bitmap and a 300x200 unit: width first gives 180x90,
			// height then gives 360x180, the width clamp gives 300x150, and the result is centred
			// at left 0, top 25.
			if (w < avatarMaxSize || h < avatarMaxSize) {
				if (w < avatarMaxSize) {
					h = avatarMaxSize * h / w;
					w = avatarMaxSize;
				}
				if (h < avatarMaxSize) {
					w = avatarMaxSize * w / h;
					h = avatarMaxSize;
				}
			}
			if (w > width) {
				h = width * h / w;
				w = width;
			}

			if (h > height) {
				w = height * w / h;
				h = height;
			}

			// These local left and top are offsets inside the unit, not the unit's own position
			// fields they shadow.
			int left = (width - w) / 2;
			int right = left + w;
			int top = (height - h) / 2;
			int bottom = top + h;

			if (null == avatarPic) {
				// The old layer is removed before addPic so the index holds only the new avatar.
				videoMgr.removePic(rendererHandle, AVATAR_LAYER);
				final long avatarHandle = videoMgr.addPic(rendererHandle, AVATAR_LAYER, bmp, 0xFF, 0, left, top, right, bottom);
				if(0 != avatarHandle) {
					avatarPic = new RenderPic(avatarHandle, bmp.getWidth(), bmp.getHeight());
				}
				// Only the handle and the bitmap's size are kept in the RenderPic; the local
				// bitmap is recycled after addPic either way.
				bmp.recycle();
				ZMLog.e(logTag,
						"showAvatar, mUserId=%d, bounds=[%d,%d,%d,%d], dataHandle=%d",
						userId, left, top, right, bottom, avatarHandle);
			} else {
				videoMgr.movePic2(rendererHandle, AVATAR_LAYER, left, top, right, bottom);
			}
			avatarShown = true;
		} else {
			ZMLog.b(logTag, "showAvatar: avatar width or height is 0");
		}
	}

	private void showUserName() {
		if (released) {
			return;
		}
		final VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
		if (videoMgr == null) {
			ZMLog.b(logTag, "showUserName: videoMgr is null(2)");
			return;
		}
		Bitmap bmp = null;
		int w = 0,h = 0;
		// The cached name bitmap is reused only if its icon padding still matches: the mute icon
		// is needed when audio is shown and muted, the network icon when network is shown and a
		// quality is known.
		if(null != userNamePic && (!showAudio || nameHasAudioIcon == audioMuted)
			&& (!showNetwork || nameHasNetworkIcon == (videoQuality != -1))) {
			w = userNamePic.width;
			h = userNamePic.height;
		}else {
			// Cleared here so the later null test takes the addPic path with the new bitmap.
			userNamePic = null;
			bmp = createUserNameBitmap();
			if (bmp == null) {
				return;
			}
			w = bmp.getWidth();
			h = bmp.getHeight();
		}

		// The name bar is pinned to the bottom-left corner of the unit, as tall as its bitmap.
		int top = getHeight() - h;
		int bottom = getHeight();
		if(null == userNamePic) {
			videoMgr.removePic(rendererHandle, USER_NAME_LAYER);
			// Added with alpha 0x80, so the black bar underneath the text is half transparent.
			final long handle = videoMgr.addPic(rendererHandle, USER_NAME_LAYER, bmp, 0x80, 0, 0, top, w, bottom);
			if(handle != 0) {
				userNamePic = new RenderPic(handle, bmp.getWidth(), bmp.getHeight());
			}
			bmp.recycle();
			ZMLog.e(logTag, "showUserName, mUserId=%d, dataHandle=%d",
					userId, handle);
		}else {
			videoMgr.movePic2(rendererHandle, USER_NAME_LAYER, 0, top, w, bottom);
		}
	}

	private void removeUserName() {
		ZMLog.e(logTag, "removeUserName, mUserId=%d", userId);
		if (released) {
			return;
		}
		final VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
		if (videoMgr == null) {
			ZMLog.b(logTag, "removeUserName: videoMgr is null");
			return;
		}
		if (videoMgr.removePic(rendererHandle, USER_NAME_LAYER)) {
			userNamePic = null;
		}
	}

	private void showBorder() {
		if (released) {
			return;
		}
		final VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
		if (videoMgr == null) {
			ZMLog.b(logTag, "showBorder: videoMgr is null");
			return;
		}
		int left = 0;
		int top = 0;
		int right = getWidth();
		int bottom = getHeight();

		// Both strip bitmaps are built at most once per call and shared by the two layers that use
		// them, then recycled at the end.
		Bitmap topOrBottomBorderBitmap = null;
		Bitmap leftOrRightBorderBitmap = null;
		long dataHandleTop = 0L;
		long dataHandleLeft = 0L;
		long dataHandleRight = 0L;
		long dataHandleBottom = 0L;

		// "left" holds the border thickness from here on.
		if (null == topBorderPic || null == rightBorderPic) {
			leftOrRightBorderBitmap = createVerticalBorderBitmap();
			if (leftOrRightBorderBitmap == null) {
				return;
			}
			left = left + leftOrRightBorderBitmap.getWidth();
		}else {
			left = left + topBorderPic.width;
		}

		// The TOP layer index holds the vertical strip at x 0..thickness over the full height.
		if (null == topBorderPic) {
			videoMgr.removePic(rendererHandle, BORDER_TOP_LAYER);
			dataHandleTop = videoMgr.addPic(rendererHandle, BORDER_TOP_LAYER,
					leftOrRightBorderBitmap, 0xFF, 0, 0, 0, left, bottom);
			if(0 != dataHandleTop) {
				topBorderPic = new RenderPic(dataHandleTop, leftOrRightBorderBitmap.getWidth(), leftOrRightBorderBitmap.getHeight());
			}
		} else {
			dataHandleTop = videoMgr.movePic2(rendererHandle, BORDER_TOP_LAYER, 0, 0, left, bottom);
		}

		// The RIGHT layer index holds the same vertical strip placed flush with the right edge.
		if (null == rightBorderPic) {
			videoMgr.removePic(rendererHandle, BORDER_RIGHT_LAYER);
			dataHandleRight = videoMgr.addPic(rendererHandle, BORDER_RIGHT_LAYER,
					leftOrRightBorderBitmap, 0xFF, 0, right
							- leftOrRightBorderBitmap.getWidth(), 0, right,
					bottom);
			if(0 != dataHandleRight) {
				rightBorderPic = new RenderPic(dataHandleRight, leftOrRightBorderBitmap.getWidth(), leftOrRightBorderBitmap.getHeight());
			}
		} else {
			dataHandleRight = videoMgr.movePic2(rendererHandle, BORDER_RIGHT_LAYER,
					right - left, 0, right,
					bottom);
		}


		// The horizontal strip is created only if one of the two layers using it needs a new
		// bitmap.
		if (null == leftBorderPic || null == bottomBorderPic) {
			topOrBottomBorderBitmap = createHorizontalBorderBitmap();
			if (topOrBottomBorderBitmap == null) {
				return;
			}
		}

		// The LEFT layer index holds the horizontal strip along the top, spanning x 1 to right-1
		// and thickness pixels tall.
		if (null == leftBorderPic) {
			videoMgr.removePic(rendererHandle, BORDER_LEFT_LAYER);

			dataHandleLeft = videoMgr.addPic(rendererHandle, BORDER_LEFT_LAYER,
					topOrBottomBorderBitmap, 0xFF, 0, 1, 0, right - 1,
					top + left);

			if(0 != dataHandleLeft) {
				leftBorderPic= new RenderPic(dataHandleLeft, topOrBottomBorderBitmap.getWidth(), topOrBottomBorderBitmap.getHeight());
			}

		} else {
			dataHandleLeft = videoMgr.movePic2(rendererHandle, BORDER_LEFT_LAYER,
					0, 0, right, top + left);

		}
		// The BOTTOM layer index holds the horizontal strip along the bottom edge, the same
		// thickness.
		if (null == bottomBorderPic) {
			videoMgr.removePic(rendererHandle, BORDER_BOTTOM_LAYER);
			dataHandleBottom = videoMgr.addPic(rendererHandle,
					BORDER_BOTTOM_LAYER, topOrBottomBorderBitmap, 0xFF, 0, 1,
							bottom - left,
							right - 1, bottom);
			if(0 != dataHandleBottom) {
				bottomBorderPic = new RenderPic(dataHandleBottom, topOrBottomBorderBitmap.getWidth(), topOrBottomBorderBitmap.getHeight());
			}
		} else {
			dataHandleBottom = videoMgr.movePic2(rendererHandle,
					BORDER_BOTTOM_LAYER, 0, bottom
					- left,
					right, bottom);
		}

		ZMLog.e(logTag,
				"showBorder, mUserId=%d, dataHandleLeft=%d, dataHandleTop=%d, dataHandleRight=%d, dataHandleBottom=%d",
				userId, dataHandleTop, dataHandleLeft, dataHandleRight,
				dataHandleBottom);

		// Marked shown before recycling, so onIdle will not repaint a border that was just placed.
		borderShown = true;

		if (leftOrRightBorderBitmap != null) {
			leftOrRightBorderBitmap.recycle();
		}
		if (topOrBottomBorderBitmap != null) {
			topOrBottomBorderBitmap.recycle();
		}
	}

	private Bitmap createHorizontalBorderBitmap() {
		// The strip is the full unit width and 2 dp tall, with at least one pixel of height.
		float height = DisplayUtil.dpToPx(AppContext.getInstance(), 2.0f);
		if (height <= 0) {
			height = 1;
		}
		Bitmap border = Bitmap
				.createBitmap(getWidth(), (int) height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(border);

		int colorID = R.color.zm_video_border_normal;
		// borderType 1 and 2 pick two other colours; any other value uses the normal colour.
		switch (borderType) {
			case 1:
				colorID = R.color.zm_video_border_active;
				break;
			case 2:
				colorID = R.color.zm_video_border_locked;
				break;
		}
		int color = AppContext.getInstance().getResources().getColor(colorID);
		canvas.drawColor(color);
		return border;
	}

	private Bitmap createVerticalBorderBitmap() {
		// The strip is 2 dp wide and the unit's height tall; both sizes are clamped to at least
		// one pixel.
		float width = DisplayUtil.dpToPx(AppContext.getInstance(), 2.0f);
		if (width <= 0) {
			width = 1;
		}
		float height = (float) getHeight();
		if (height <= 0) {
			height = 1;
		}
		Bitmap border = Bitmap.createBitmap(
				(int) width, (int) height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(border);

		int colorID = R.color.zm_video_border_normal;
		switch (borderType) {
			case 1:
				colorID = R.color.zm_video_border_active;
				break;
			case 2:
				colorID = R.color.zm_video_border_locked;
				break;
		}
		int color = AppContext.getInstance().getResources().getColor(colorID);
		canvas.drawColor(color);
		return border;
	}

	private void stopPreviewAndClearRenderer() {
		stopPreview(true);
	}

	private boolean isPointInside(float x, float y) {
		// Edges are inclusive and compared against the unit's stored left, top, right and bottom.
		return x >= getLeft() && x <= getRight() && y >= getTop() && y <= getBottom();
	}

	public final boolean isMyselfVideo() {
		return isMyself;
	}
	/**
	 * Changes name visibility without touching the network flag or refreshing video quality.
	 */
	private void setUserNameShownQuietly(boolean bShown) {
		applyShowUserName(bShown, false);
	}

	private void setLowBitrate(boolean lowBitrate) {
		this.lowBitrate = lowBitrate;
	}

	private boolean isEnabled() {
		return enabled;
	}

	private boolean isUserNameShown() {
		return showUserName;
	}

	private boolean isBorderShown() {
		return showBorder;
	}

	private boolean isAudioShown() {
		return showAudio;
	}

	private boolean isNetworkShown() {
		return showNetwork;
	}

	public final boolean isWaterMarkShown() {
		return showWaterMark;
	}

	public final void setShowUserName(boolean bShowUserName) {
		applyShowUserName(bShowUserName, true);
	}

	private boolean isLowBitrate() {
		return lowBitrate;
	}

	private void applyShowUserName(boolean bShowUserName, boolean isRefreshImmediately) {
		// An unchanged value returns at once, so repeated calls do not redraw.
		if(showUserName == bShowUserName) {
			return;
		}

		this.showUserName = bShowUserName;
		// The immediate path turns network display off; refreshVideoQuality below then removes the
		// network layer, since showNetworkStatus needs showNetwork to be true.
		if(isRefreshImmediately) {
			showNetwork = false;
		}

		if (userId != 0) {
			if (showUserName) {
				showUserName();
			} else {
				removeUserName();
			}

			if(isRefreshImmediately) {
				refreshVideoQuality();
			}
		}
	}

	private int getUnitType() {
		return unitType;
	}

	/**
	 * The border is repainted with its cached strips; startVideo reads unitType only on its next
	 * call.
	 */
	public final void setUnitType(int type) {
		this.unitType = type;

		if (showBorder) {
			// Repaint border.
			showBorder();
		}
	}

	private Bitmap createAvatarBitmap() {
		Bitmap bmp = null;
		// Call-in and H.323 users get a fixed icon, square and no larger than the unit's short
		// side or the drawable's intrinsic width, and count as source 2.
		if (pureCallIn || h323User) {
			int resId = pureCallIn ? R.drawable.zm_phone_inmeeting
					: R.drawable.zm_h323_inmeeting;
			Drawable inMeeting = AppContext.getInstance().getResources()
					.getDrawable(resId);
			int size = Math.min(getWidth(), getHeight());
			size = Math.min(size, inMeeting.getIntrinsicWidth());
			bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bmp);
			inMeeting.setBounds(0, 0, size, size);
			inMeeting.draw(canvas);
			avatarSource = 2;
		} else {
			// The large file is tried first and marks source 2 when it loads; a fallback to the
			// small file marks source 1.
			if (!MonitorUtil.isEmpty(largeAvatarPath)) {
				bmp = bd.a(largeAvatarPath, MAX_AVATAR_PIXELS, false,false);
				if (bmp != null) {
					avatarSource = 2;
				} else if (!MonitorUtil.isEmpty(smallAvatarPath)) {
					bmp = bd.a(smallAvatarPath, MAX_AVATAR_PIXELS, false,false);
					avatarSource = 1;
				}
			} else if (!MonitorUtil.isEmpty(smallAvatarPath)) {
				bmp = bd.a(smallAvatarPath, MAX_AVATAR_PIXELS, false,false);
				if (bmp != null) {
					avatarSource = 1;
				} else if (!MonitorUtil.isEmpty(largeAvatarPath)) {
					bmp = bd.a(largeAvatarPath, MAX_AVATAR_PIXELS, false,false);
					avatarSource = 1;
				}
			}
		}
		// If every source fails, the default drawable is drawn at intrinsic size; an
		// OutOfMemoryError is logged and null returned, which makes showAvatar skip the layer.
		if (bmp == null) {
			Drawable inMeeting = AppContext.getInstance().getResources().getDrawable(R.drawable.zm_conf_no_avatar);
			int width = inMeeting.getIntrinsicWidth();
			int height = inMeeting.getIntrinsicHeight();
			try {
				bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			} catch (OutOfMemoryError e) {
				ZMLog.b(logTag, e, "");
			}
			if (bmp != null) {
				Canvas canvas = new Canvas(bmp);
				inMeeting.setBounds(0, 0, width, height);
				inMeeting.draw(canvas);
			}
			avatarSource = 0;
		}
		return bmp;
	}

	private Bitmap createNetworkBitmap() {
		int resId = R.drawable.zm_network_good;
		// Quality 0 and 1 get their own drawables; any other value, including -1, draws the good
		// icon.
		switch (videoQuality) {
			case 0:
				resId = R.drawable.zm_network_bad;
				break;

			case 1:
				resId = R.drawable.zm_network_normal;
				break;
		}

		Drawable network = AppContext.getInstance().getResources()
					.getDrawable(resId);
		int width = network.getIntrinsicWidth();
		int height = network.getIntrinsicHeight();
		Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		network.setBounds(0, 0, width, height);
		network.draw(canvas);

		return bmp;
	}

	private Bitmap createWaterMarkBitmap() {
		CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
		if (confContext == null) {
			return null;
		}
		SDKConfContext mSDKConfCtx = confContext.getSDKConfContext();
		if (mSDKConfCtx == null) {
			return null;
		}
		String mWaterMarkText = mSDKConfCtx.getCustomizedWaterMarkText();
		if (MonitorUtil.isEmpty(mWaterMarkText)) {
			return null;
		}
		// Returns null when there is no conference context, no SDK context or no watermark text;
		// otherwise the text is fitted to two thirds of the unit width.
		return createTextBitmap(mWaterMarkText, width * 2 / 3);
	}

	private Bitmap createUserNameBitmap() {
		if (userName == null) {
			return null;
		}

		int leftPadding = 0;
		// The mute icon width is counted only when audio is both shown and muted, matching the
		// cache test in showUserName.
		if (audioMuted && showAudio) {
			// Add audio indicater.
			int audioW = 0;
			if(cachedAudioIconWidth > 0) {
				audioW = cachedAudioIconWidth;
			}else {
				int resId = R.drawable.zm_btn_unmute_audio_normal_small;
				if (audioType == 0) {
					resId = R.drawable.zm_btn_unmute_audio_normal_small;
				} else {
					resId = R.drawable.zm_btn_unmute_phone_normal_small;
				}

				Drawable audioOff = AppContext.getInstance().getResources().getDrawable(resId);
				// The measured width adds 2 dp of gap after the icon, so the text never touches
				// it.
				audioW = audioOff.getIntrinsicWidth() + DisplayUtil.dpToPx(AppContext.getInstance(), 2.0f);
			}

			leftPadding += audioW;
			nameHasAudioIcon = true;
		} else {
			nameHasAudioIcon = false;
		}

		// The network icon width is added as well when network is shown and a quality is known;
		// both icons sit at the left of the bar before the text.
		if (videoQuality != -1 && showNetwork) {
			// Add network indicater.
			leftPadding += getNetworkWidth();
			nameHasNetworkIcon = true;
		} else {
			nameHasNetworkIcon = false;
		}
		return createNameBitmap(userName, leftPadding, width);
	}
	public static String ellipsizeText(String text, TextPaint paint,
			int width) {
		return MonitorUtil.ellipsize(text, width, paint);
	}
	private Bitmap createNameBitmap(String text, int leftPadding,
			int renderWidth) {
		// Needs textPaint and nameLineHeight from initPaints; without them the first line throws.
		Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
		int padding = DisplayUtil.dpToPx(AppContext.getInstance(), 6.0f);
		// The text gets the render width less the icon padding and 6 dp of margin before it is
		// ellipsized.
		int sv = renderWidth - leftPadding - padding;
		int h = nameLineHeight;
		text = MonitorUtil.ellipsize(text, sv, textPaint);

		Bitmap bmp = null;
		// The bar is only as wide as text plus margins and icons, capped at the unit width.
		int w = (int) textPaint.measureText(text) + padding + leftPadding;
		if (w > renderWidth) {
			w = renderWidth;
		}

		try {
			bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		} catch (Throwable e) {
			ZMLog.b(logTag, e, null);
			return null;
		}
		Canvas canvas = new Canvas(bmp);

		RectF r1 = new RectF(0, 0, w, h);
		Paint backgroundPaint = new Paint();
		backgroundPaint.setColor(0xFF000000);
		canvas.drawRect(r1, backgroundPaint);

		// Half of the margin goes before the text; the baseline shift centres the glyph box
		// vertically. Example: top -40, bottom 10 and a 60 px bar give offset -15, so the baseline
		// is 30 + 15 = 45.
		float textLeft = leftPadding + padding / 2;
		float baseline = canvas.getHeight() / 2;
		float textOffset = (fontMetrics.bottom - fontMetrics.top) / 2
				+ fontMetrics.top;
		baseline = baseline - textOffset;
		canvas.drawText(text, textLeft, baseline, textPaint);

		return bmp;
	}

	public static void initPaints() {
		textPaint = new TextPaint();
		TextView v = new TextView(AppContext.getInstance());
		textTypeface = v.getTypeface();
		textPaint.setTypeface(textTypeface);
		textPaint.setTextSize(DisplayUtil.spToPx(
				AppContext.getInstance(), 16.0f));
		textPaint.setColor(0xFFFFFFFF);
		textPaint.setAntiAlias(true);
		Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
		// The name bar is the font's full top-to-bottom height plus 4 dp.
		nameLineHeight = (int) (fontMetrics.bottom - fontMetrics.top) + DisplayUtil.dpToPx(AppContext.getInstance(), 4.0f);
	}

	@Override
	public void clearRenderer() {
		VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
		if (videoMgr == null) {
			ZMLog.b(logTag, "clearRenderer: videoMgr is null");
			return;
		}

		videoMgr.clearRenderer(rendererHandle);
	}

	public final void setShowBorder(boolean showBorder) {
		// Returns only when both the request and the drawn state already match, so a border that
		// failed to draw is tried again.
		if (this.showBorder == showBorder && this.borderShown == showBorder) {
			return;
		}
		this.showBorder = showBorder;
		if (showBorder) {
			showBorder();
		} else {
			removeBorder();
		}
	}

	public final void setShowAudio(boolean showAudio) {
		// The flag is stored even with no user bound; it is applied when a user is refreshed
		// later.
		this.showAudio = showAudio;
		if (userId == 0) {
			return;
		}
		refreshAudioStatus();
	}

	private void refreshAudioIfShown() {
		if (showAudio) {
			refreshAudioStatus();
		}
	}

	private int getAudioOffWidth() {
		if(cachedAudioIconWidth > 0) {
			return cachedAudioIconWidth;
		}else {
			int resId = R.drawable.zm_btn_unmute_audio_normal_small;
			if (audioType == 0) {
				resId = R.drawable.zm_btn_unmute_audio_normal_small;
			} else {
				resId = R.drawable.zm_btn_unmute_phone_normal_small;
			}

			Drawable audioOff = AppContext.getInstance().getResources().getDrawable(resId);
			return audioOff.getIntrinsicWidth() + DisplayUtil.dpToPx(AppContext.getInstance(), 2.0f);
		}
	}

	private void showAudioOff(boolean showMuted) {

		// The mute icon needs both the showAudio flag and the muted argument.
		boolean needShowAudioOff = showAudio && showMuted;
		// The name bar is refreshed first so its width gains or loses the mute icon space before
		// the icon is placed over it.
		if (showUserName) {
			if (userId != 0) {
				showUserName();
			}
		}
		if (released) {
			return;
		}
		final VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
		if (videoMgr == null) {
			ZMLog.b(logTag, "showAudioOff: videoMgr is null");
			return;
		}

		// When hidden, the cached RenderPic is cleared only if the renderer confirms the removal.
		if (!needShowAudioOff) {
			if (videoMgr.removePic(rendererHandle, AUDIO_LAYER)) {
				audioOffPic = null;
			} else {
				ZMLog.e(logTag, "showAudioOff, removePic failed");
			}
			ZMLog.e(logTag, "showAudioOff, remove");
			return;
		}

		int w = 0, h = 0;
		Bitmap bmp = null;
		if(null != audioOffPic) {
			w = audioOffPic.width;
			h = audioOffPic.height;
		}else {
			bmp = createAudioOffBitmap();
			if (bmp == null) {
				return;
			}
			w = bmp.getWidth();
			h = bmp.getHeight();
		}

		// The icon starts 2 dp from the left edge, moved right past the network icon when that
		// icon is shown.
		int left = DisplayUtil.dpToPx(AppContext.getInstance(), 2.0f);
		if (showNetwork && videoQuality != -1) {
			left = left + getNetworkWidth();
		}

		// The icon is centred vertically inside the name bar. Example: a 60 px bar, a 36 px icon
		// and a 400 px unit give netTop 12, top 352 and bottom 388.
		int netTop = (nameLineHeight - h) / 2;
		int right = left + w;
		int top = getHeight() - h - netTop;
		int bottom = top + h;
		if(null == audioOffPic) {
			videoMgr.removePic(rendererHandle, AUDIO_LAYER);
			final long handle = videoMgr.addPic(rendererHandle, AUDIO_LAYER, bmp, 0xFF, 0, left, top, right, bottom);
			if(0 != handle) {
				audioOffPic = new RenderPic(handle, bmp.getWidth(), bmp.getHeight());
			}
			bmp.recycle();
			ZMLog.e(logTag, "showAudioOff, dataHandle=%d", handle);
		}else {
			videoMgr.movePic2(rendererHandle, AUDIO_LAYER, left, top, right, bottom);
		}
	}

	private Bitmap createAudioOffBitmap() {
		int resId = R.drawable.zm_btn_unmute_audio_normal_small;
		// Audio type 0 draws the microphone drawable and any other type the phone drawable, so a
		// type change needs a new bitmap.
		if (audioType == 0) {
			resId = R.drawable.zm_btn_unmute_audio_normal_small;
		} else {
			resId = R.drawable.zm_btn_unmute_phone_normal_small;
		}

		Drawable audioOff = AppContext.getInstance().getResources()
				.getDrawable(resId);
		int width = audioOff.getIntrinsicWidth();
		int height = audioOff.getIntrinsicHeight();
		Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		audioOff.setBounds(0, 0, width, height);
		audioOff.draw(canvas);

		return bmp;
	}

	public final void setShowWaterMark(boolean showWaterMark) {

		// The flag is stored first so later calls from updateUnitLayout redraw with the same
		// choice.
		this.showWaterMark = showWaterMark;
		showWaterMark(showWaterMark);
	}


	public final void setBackgroundColor(int backgroudColor) {
		// The colour is stored only after the renderer accepts it, so a missing video manager
		// leaves the next call free to retry.
		if (backgroudColor == backgroundColor) {
			return;
		}
		ZMLog.e(logTag, "setBackgroundColor: color=0x%08x", backgroudColor);

		VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
		if (videoMgr == null) {
			ZMLog.b(logTag, "setBackgroundColor: videoMgr is null");
			return;
		}

		videoMgr.setRendererBackgroudColor(rendererHandle, backgroudColor);
		backgroundColor = backgroudColor;
	}


	private void subscribeVideo(long userId) {
		ZMLog.b(logTag, "subscribeVideo: userId=%d", userId);
		if (userId == 0) {
			return;
		}
		CmmConfStatus status = ConfMgr.getInstance().getConfStatusObj();
		if (status == null) {
			ZMLog.b(logTag, "subscribeVideo: confStatus is null");
			return;
		}

		VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
		if (videoMgr == null) {
			return;
		}

		// A different stream unbinds the current user first; a same-stream call only stops an
		// active preview, clearing the renderer unless the new user is the local one.
		if (0 != this.userId && !videoMgr.isSameVideo(this.userId, userId)) {
			removeUser();
		} else {
			if (previewing) {
				removeUserInternal(!status.isMyself(userId));
			}
		}

		// While paused the user is only remembered; resume binds it later through setUser.
		if (isPaused()) {
			pendingUserId = userId;
			return;
		} else {
			pendingUserId = 0;

			// Except for user id 1, a user whose subscription status query fails is not bound and
			// the unit is left empty.
			if (userId != 1 && !videoMgr.querySubStatus(userId)) {
				this.userId = 0;
				return;
			}

			this.userId = userId;
			startVideo();
			// Cached avatar and name bitmaps belong to the previous user, so they are dropped
			// before the new user's data is loaded.
			avatarPic = null;
			userNamePic = null;
			CmmUser user = ConfMgr.getInstance().getUserById(userId);
			if (user != null) {
				userName = getUserDisplayName(user);
				smallAvatarPath = user.getSmallPicPath();
				largeAvatarPath = user.getLocalPicPath();
				pureCallIn = user.isPureCallInUser();
				h323User = user.isH323User();
				ZMLog.e(logTag,
						"subscribeVideo: mUserName=%s, fbid=%s, mAvatarBig=%s, mAvatarSmall=%s",
						userName, user.getUserFBID(), largeAvatarPath,
						smallAvatarPath);
			}
			if (0 == this.userId) {
				isMyself = false;
			} else {
				isMyself = status.isMyself(this.userId);
			}
			videoType = videoMgr.getVideoTypeByID(this.userId);
			// A negative type from the video manager is treated as type 2.
			if (videoType < 0) {
				videoType = 2;
			}
			// Type 0 clears the renderer and shows the avatar, except for the local user while
			// local video or preview is running; in that case lastVideoType is left as it was.
			if (videoType == 0) {
				clearRenderer();
				ZMLog.e(logTag,
						"subscribeVideo, CMM_SHOW_AVATAR, mIsMySelf=%b, isVideoStarted=%b, isPreviewing=%b",
						isMyself, videoMgr.isVideoStarted(),
						videoMgr.isPreviewing());
				if (!isMyself
						|| !(videoMgr.isVideoStarted() || videoMgr
								.isPreviewing())) {
					lastVideoType = videoType;
					showAvatar();
				}
			} else {
				lastVideoType = videoType;
			}

			if (showBorder) {
				showBorder();
			}
			if (showUserName) {
				showUserName();
			}
			ZMLog.e(logTag, "subscribeVideo, userId=%d", this.userId);
		}
	}

	private boolean isVideoStarted() {
		return videoStarted;
	}

	private void stopPreview(boolean stopVideo) {
		VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
		if (videoMgr == null) {
			ZMLog.b(logTag, "stopPreview: videoMgr is null");
			return;
		}
		videoMgr.stopPreviewDevice(rendererHandle);
		// videoStarted is cleared only when no user is bound, so a bound user's started state
		// survives the end of the preview.
		if (0 == userId) {
			videoStarted = false;
		}
		previewing = false;
		removeBorder();
		if (stopVideo && rendererHandle != 0) {
			videoMgr.clearRenderer(rendererHandle);
		}
	}

	/**
	 * stop rendering the video of the current user.
	 */
	public final void stopVideo(boolean clearRenderer) {
		ZMLog.e(logTag, "stopVideo, clearRenderer=%b, mUserId=%d",
				clearRenderer, userId);
		VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
		if (videoMgr == null) {
			ZMLog.b(logTag, "stopVideo: videoMgr is null");
			return;
		}
		videoStarted = false;
		if (0 != userId) {
			videoMgr.stopShowVideo(rendererHandle);
		}
		// Reset to -1 so updateRenderContainer treats the next type it reads as a change.
		lastVideoType = -1;
		if (clearRenderer && rendererHandle != 0) {
			videoMgr.clearRenderer(rendererHandle);
		}
	}

	public final void startVideo() {
	    ZMLog.e(logTag, "startVideo, mUserId=%d, mType=%d",
	            this.userId, this.unitType);

		VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
		if (videoMgr == null) {
			ZMLog.b(logTag, "startVideo: videoMgr is null");
			return;
		}
		videoStarted = true;
		// The default subscription quality is the unit height passed through pxToDp.
		int subQuality = (int) DisplayUtil.pxToDp(
				AppContext.getInstance(), getHeight());
		switch (unitType) {
			// Unit type 0 requests attendee video at that value, or 90 when highResolution is set.
			case 0: {
				if (highResolution) {
					subQuality = 90;
				}

				videoMgr.showAttendeeVideo(rendererHandle, userId,
						subQuality, lowBitrate);
				break;
			}


			// Unit type 1 requests 90 when lowBitrate is set; otherwise it calls enable180p(false)
			// and asks for 360 with highResolution, 720 when the unit is at least 720 px tall, or
			// the pxToDp value. Other unit types request nothing, though videoStarted is already
			// true.
			case 1: {
			    int resolution = subQuality;
			    if(lowBitrate) {
					resolution = 90;
                }else {
					videoMgr.enable180p(false);
					if (highResolution) {
						resolution = 360;
					} else {
						if (getHeight() >= 720) {
							resolution = 720;
						}
					}
                }
				videoMgr.showActiveVideo(rendererHandle, userId, resolution);
				break;
			}
		}
	}

	@Override
	public void updateUnitInfo(RendererUnitInfo info) {
	}

	public final void updateUnitLayout(final int screenWidth, final int screenHeight, final RendererUnitInfo info) {
		if (null == info) {
			ZMLog.b(logTag, "updateUnitInfo: unitInfo is null");
			return;
		}

		if (isSameUnitInfo(info)) {
			return;
		}

		// Only a size change invalidates cached bitmaps; a pure move keeps them and repositions
		// the layers.
		final boolean isSizeChanged = width != info.width || height != info.height ;

		left = info.left;
		top = info.top;
		width = info.width;
		height = info.height;

		if(isSizeChanged) {
			userNamePic = null;
			topBorderPic = null;
			leftBorderPic = null;
			rightBorderPic = null;
			bottomBorderPic = null;
			avatarPic = null;
			waterMarkPic = null;
		}

		VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
		if (videoMgr == null) {
			ZMLog.b(logTag, "updateUnitInfo: videoMgr is null");
			return;
		}
		ZMLog.e(logTag, "updateUnitInfo: [%d, %d, %d, %d]", left, top,
				width, height);

		// The old avatar layer is dropped on resize because avatarPic is now null and showAvatar
		// below builds a new one.
		if(isSizeChanged && avatarShown) {
			videoMgr.removePic(rendererHandle, AVATAR_LAYER);
		}
		// The renderer layout is updated before any layer is redrawn, so the positions below use
		// the new size.
		videoMgr.updateUnitLayout(rendererHandle, screenWidth, screenHeight, info);
		if (showBorder) {
			// Repaint border.
			showBorder();
		}
		// Each overlay is redrawn in turn: border, mute icon, network icon, name bar, avatar, then
		// watermark.
		showAudioOff(0 != userId && audioMuted && showAudio);
		boolean enbableShowNetwork = true;
		if(0 == userId || videoQuality == -1 || !showNetwork) {
			enbableShowNetwork = false;
		}
		showNetworkStatus(enbableShowNetwork, false);
		if (showUserName && 0 != userId) {
			showUserName();
		}
		if (avatarShown) {
			showAvatar();
		}
		showWaterMark(showWaterMark);
	}

	private boolean isSameUnitInfo(RendererUnitInfo info) {
		if (null == info) {
			return false;
		}

		return left == info.left && top == info.top && width == info.width && height == info.height;
	}

	public final void startPreview(String uniqueId) {

		VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
		if (videoMgr == null) {
			ZMLog.b(logTag, "startPreview: videoMgr is null");
			return;
		}
		if (videoMgr.startPreviewDevice(rendererHandle, uniqueId)) {
			previewing = true;
			videoStarted = true;
		}
	}

	private void refreshVideoQuality() {
		// Whether has network.
		CmmUser user = ConfMgr.getInstance().getUserById(userId);
		if (user == null) {
			return;
		}
		ConfAppProtos.CmmVideoStatus vs = user.getVideoStatusObj();
		if (vs == null) {
			return;
		}

		int lastVideoQuality = videoQuality;
		videoQuality = vs.getVideoQuality();
		// A changed quality drops the network bitmap, because createNetworkBitmap picks its
		// drawable from the quality.
		if (videoQuality != lastVideoQuality) {
			networkPic = null;
		}
		// Force a refresh when the network icon appears or disappears.
		boolean showForced = (lastVideoQuality == -1 && videoQuality != -1)
				|| (lastVideoQuality != -1 && videoQuality == -1);
		showNetworkStatus(videoQuality != -1, showForced);
	}

	private void setHighResolution(boolean highResolution,
			boolean enableUpdate) {
		// When updating, the video is stopped before the flag changes and restarted after, so
		// startVideo requests the new quality.
		if (enableUpdate) {
			stopVideo(false);
		}
		this.highResolution = highResolution;
		if (enableUpdate) {
			startVideo();
		}
	}


	private void setBorderType(int borderType) {
		if (this.borderType == borderType) {
			return;
		}
		// The border colour is baked into the strip bitmaps, so all four are dropped and rebuilt.
		this.topBorderPic = null;
		this.leftBorderPic = null;
		this.rightBorderPic = null;
		this.bottomBorderPic = null;
		this.borderType = borderType;
		if (showBorder) {
			showBorder();
		}
	}

	private void refreshAudioStatus() {
		CmmUser user = ConfMgr.getInstance().getUserById(userId);
		if (user == null) {
			return;
		}
		ConfAppProtos.CmmAudioStatus status = user.getAudioStatusObj();
		if (status == null) {
			return;
		}

		long lastAudioType = audioType;
		audioType = status.getAudiotype();
		audioMuted = status.getIsMuted();
		// A user with audio type 2 is never drawn as muted, whatever the status says.
		if (audioType == 2) {
			// Audio type 2 is never shown as muted.
			audioMuted = false;
		}
		// The mute drawable depends on audio type, so a type change forces a new icon bitmap.
		if (audioType != lastAudioType) {
		    audioOffPic = null;
		}
		showAudioOff(audioMuted);
	}

	
	private String getUserDisplayName(CmmUser user) {
		if (user == null) {
			return null;
		}
		String displayName = user.getScreenName();
		// With full logging on and unit type 1, the name gets a suffix built from the video
		// status: bits 16-30 of the resolution value, then the low 8 bits of fps. Example:
		// resolution 0x02D00000 and fps 30 show as "Host(720p@30)".
		if (PTApp.isEnableFullLog) {
			if (unitType == 1) {
				ConfAppProtos.CmmVideoStatus vs = user.getVideoStatusObj();
				if (vs != null) {
					long res = vs.getResolution();

					StringBuilder builder = new StringBuilder();
					builder.append(displayName);
					builder.append("(");
					builder.append((int) ((res & 0x7FFF0000) >> 16));
					builder.append("p");
					builder.append("@");
					builder.append(vs.getFps() & 0xFF);
					builder.append(")");
					displayName = builder.toString();
				}
			}
		}

		return displayName;
	}

	private void refreshUserNameIfNeeded() {
		// The network status is refreshed first whenever it is shown, regardless of the checks
		// that follow.
		if (showNetwork) {
			refreshVideoQuality();
		}

		// Name refresh happens only when ZMLog.c() is true, unit type is 1 and names are shown,
		// matching the cases where getUserDisplayName adds a suffix.
		if (!ZMLog.c()) {
			return;
		}
		if (unitType != 1) {
			return;
		}
		if (showUserName) {
			CmmUser user = ConfMgr.getInstance().getUserById(userId);
			if (user != null) {
				String newUserName = getUserDisplayName(user);
				if (!MonitorUtil.isEqual(newUserName, userName)) {
					userNamePic = null;
					userName = newUserName;
					showUserName();
				}
			}
		}
	}
	private void refreshUserName() {
		if (!ZMLog.c()) {
			return;
		}
		if (unitType != 1) {
			return;
		}
		if (showUserName) {
			CmmUser user = ConfMgr.getInstance().getUserById(userId);
			if (user != null) {
				String newUserName = getUserDisplayName(user);
				// The name layer is redrawn only when the built text differs, so unchanged names
				// cost no bitmap.
				if (!MonitorUtil.isEqual(newUserName, userName)) {
					userNamePic = null;
					userName = newUserName;
					showUserName();
				}
			}
		}
	}

	private void refreshVideoType() {
		VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
		if (videoMgr == null) {
			ZMLog.b(logTag, "onUserVideoStatus: videoMgr is null");
			return;
		}
		if (userId != 0) {
			// Check type.
			videoType = videoMgr.getVideoTypeByID(userId);
			// Type 2 with a visible avatar and no pause removes the avatar, as onIdle does.
			if (videoType == 2 && avatarShown && !isPaused()) {
				removeAvatar();
			}
		}
	}

	private void updateRenderContainer(long userId) {
		CmmConfStatus status;
		// Nothing changes while paused; resume calls setUser again and so comes back here.
		if (isPaused()) {
			return;
		}

		VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
		if (videoMgr == null) {
			ZMLog.b(logTag, "updateRenderContainer: videoMgr is null");
			return;
		}
		status = ConfMgr.getInstance().getConfStatusObj();
		if (status == null) {
			ZMLog.b(logTag, "updateRenderContainer: confStatus is null");
			return;
		}
		// check type.
		videoType = videoMgr.getVideoTypeByID(userId);
		// For user id 1 or a selected user, names and avatar data are always reloaded; for others
		// an unchanged type ends the call early.
		if (userId == 1 || videoMgr.isSelectedUser(userId)) {
			CmmUser user = ConfMgr.getInstance().getUserById(userId);
			if (user != null) {
				avatarPic = null;
				userNamePic = null;
				userName = getUserDisplayName(user);
				smallAvatarPath = user.getSmallPicPath();
				largeAvatarPath = user.getLocalPicPath();
				pureCallIn = user.isPureCallInUser();
				h323User = user.isH323User();
				ZMLog.e(logTag,
						"updateRenderContainer: mUserName=%s, fbid=%s, mAvatarBig=%s",
						userName, user.getUserFBID(), largeAvatarPath);
				if (showUserName) {
					showUserName();
				}
			}
		} else {
			if (videoType == lastVideoType) {
				return;
			}
		}

		boolean myself = status.isMyself(this.userId);
		// Type 0 stops the local user's own video and clears the renderer, then shows the avatar
		// unless local video or preview is still running.
		if (videoType == 0) {
			if (myself) {
				stopVideo(true);
			}
			clearRenderer();
			ZMLog.e(
					logTag,
					"updateRenderContainer, CMM_SHOW_AVATAR, mIsMySelf=%b, isVideoStarted=%b, isPreviewing=%b",
					isMyself, videoMgr.isVideoStarted(),
					videoMgr.isPreviewing());
			if (!myself
					|| !(videoMgr.isVideoStarted() || videoMgr.isPreviewing())) {
				lastVideoType = videoType;
				showAvatar();
			}
		} else {
			// Any other type is recorded, and the local user's video is restarted on a change.
			if (videoType != lastVideoType) {
				lastVideoType = videoType;
				if (myself) {
					startVideo();
				}
			}
		}
		ZMLog.e(logTag, "updateRenderContainer, mVideoType=%d", videoType);
	}

	private Bitmap createTextBitmap(String text, int maxWidth) {

		SpannableString spannable = new SpannableString(text);

		// Padding is 4 dp on each side; the paint is sized so the text fits inside the remaining
		// width.
		int padding = DisplayUtil.dpToPx(AppContext.getInstance(), 4.0f) * 2;
		TextPaint textPaint = createTextPaint(spannable, maxWidth - padding);

		// Width is the measured text plus padding, rounded to the nearest pixel; the StaticLayout
		// centres lines within it.
		int textWidth = (int) (StaticLayout.getDesiredWidth(spannable,
				textPaint) + padding + 0.5f);
		StaticLayout layout = new StaticLayout(spannable, textPaint, textWidth,
				Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);

		int textHeight = layout.getHeight();
		Bitmap bmp = null;
		try {
			bmp = Bitmap.createBitmap(textWidth, textHeight, Bitmap.Config.ARGB_8888);
		} catch (Throwable e) {
			ZMLog.b(logTag, e, null);
			return null;
		}
		Canvas canvas = new Canvas(bmp);
		layout.draw(canvas);

		return bmp;
	}

	private TextPaint createTextPaint(SpannableString text, int maxWidth) {
		int size = getUserNameTextSize();

		TextPaint userNamePaint = new TextPaint();
		userNamePaint.setTypeface(Typeface.DEFAULT_BOLD);
		userNamePaint.setTextSize(DisplayUtil.dpToPx(
				AppContext.getInstance(), (float) size));
		userNamePaint.setColor(0x80FFFFFF);
		userNamePaint.setAntiAlias(true);

		// Shrinks the size until the text fits or the size reaches 1. Because of the
		// post-decrement, the first pass reapplies the starting size and each later pass is 1 dp
		// smaller.
		while (size > 1) {
			float desired = StaticLayout.getDesiredWidth(text, userNamePaint);
			if (desired <= maxWidth) {
				break;
			}

			userNamePaint.setTextSize(DisplayUtil.dpToPx(
					AppContext.getInstance(), (float) size--));
		}

		return userNamePaint;
	}

	private int getUserNameTextSize() {
		int size = 15;
		AppContext appService = AppContext.getInstance();
		// The larger unit side in dp picks the base size: at least 720 gives 36, 480 gives 24, 360
		// gives 21, 180 gives 18, smaller gives 15.
		int drawableSize = width > height ? width : height;
		float drawSize = DisplayUtil.pxToDp(appService, drawableSize);
		float textSize = 15;
		if (drawSize >= 720) {
			textSize = 36;
		} else if (drawSize >= 480) {
			textSize = 24;
		} else if (drawSize >= 360) {
			textSize = 21;
		} else if (drawSize >= 180) {
			textSize = 18;
		}

		// The base size is scaled by 72/160 and rounded; for example 24 gives (int)(10.8 + 0.5) =
		// 11.
		size = (int) (textSize * 72 / 160 + 0.5f);
		return size;
	}

	private void showNetworkStatus(boolean showNetwork, boolean showForced) {
		// The icon needs both the unit's showNetwork flag and a caller request; the forced path
		// redraws the name bar and mute icon first, since their layout depends on this icon.
		boolean needShowNetwork = this.showNetwork && showNetwork;
		if (showUserName && userId != 0 && showForced) {
			showUserName();
		}
		if (audioMuted && showAudio && showForced) {
			showAudioOff(audioMuted);
		}
		if (released) {
			return;
		}

		final VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
		if (videoMgr == null) {
			ZMLog.b(logTag, "showNetworkStatus: videoMgr is null");
			return;
		}
		if (!needShowNetwork) {
			if (videoMgr.removePic(rendererHandle, NETWORK_LAYER)) {
				networkPic = null;
			}

			ZMLog.e(logTag, "showNetworkStatus, remove");
			return;
		}

		int w = 0, h = 0;
		Bitmap bmp = null;
		if (null != networkPic) {
			w = networkPic.width;
			h = networkPic.height;
		} else {
			bmp = createNetworkBitmap();
			if (bmp == null) {
				return;
			}
			w = bmp.getWidth();
			h = bmp.getHeight();
		}

		// The network icon sits 2 dp from the left inside the name bar, centred vertically as in
		// showAudioOff, and the mute icon is placed to its right.
		int left = DisplayUtil.dpToPx(AppContext.getInstance(), 2.0f);
		int right = left + w;
		int netTop = (nameLineHeight - h) / 2;

		int top = getHeight() - h - netTop;
		int bottom = top + h;

		if (null == networkPic) {
			videoMgr.removePic(rendererHandle, NETWORK_LAYER);
			final long handle = videoMgr.addPic(rendererHandle, NETWORK_LAYER, bmp, 255, 0, left, top, right, bottom);
			if(0 != handle) {
				networkPic = new RenderPic(handle,
					bmp.getWidth(), bmp.getHeight());
			}
			bmp.recycle();
			ZMLog.e(logTag, "showNetworkStatus, dataHandle=%d", handle);
		} else {
			videoMgr.movePic2(rendererHandle, NETWORK_LAYER, left, top, right, bottom);
		}
	}


	/**
	 * The width is always measured from the good icon plus 2 dp, so the layout space does not
	 * change with quality.
	 */
	public static int getNetworkWidth() {
		if (cachedNetworkIconWidth > 0) {
			return cachedNetworkIconWidth;
		} else {
			int resId = R.drawable.zm_network_good;
			Drawable network = AppContext.getInstance().getResources()
					.getDrawable(resId);
			return network.getIntrinsicWidth() + DisplayUtil.dpToPx(AppContext.getInstance(), 2.0f);
		}
	}

	private void showWaterMark(boolean showWaterMark) {
		// Nothing to do when hiding a watermark that was never added.
		if (!showWaterMark && null == waterMarkPic) {
			return;
		}
		if (released) {
			return;
		}
		VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
		if (videoMgr == null) {
			ZMLog.b(logTag, "showWaterMark: videoMgr is null");
			return;
		}
		if (!showWaterMark) {
			if (videoMgr.removePic(rendererHandle, WATERMARK_LAYER)) {
				waterMarkPic = null;
			}

			ZMLog.e(logTag, "showWaterMark, remove");
			return;
		}

		int w = 0, h = 0;
		Bitmap bmp = null;
		if (null != waterMarkPic) {
			w = waterMarkPic.width;
			h = waterMarkPic.height;
		} else {
			bmp = createWaterMarkBitmap();
			if (bmp == null) {
				return;
			}
			w = bmp.getWidth();
			h = bmp.getHeight();
		}

		// Adjust the size of water mark bitmap.
		if (w * h > getWidth() * getHeight() / 32) {
			int nw = (int) Math.sqrt(getWidth() * getHeight() * w
					/ (h * 32));
			h = nw * h / w;
			w = nw;
		}

		// The watermark is placed at the top right, inset by 1% of the width and 1% of the height;
		// the 320x240 example gives right 317, left 208, top 2.
		int gap = Math.round((float) (getWidth() * 0.01));
		int top = Math.round((float) (getHeight() * 0.01));
		int bottom = top + h;
		int right = getWidth() - gap;
		int left = right - w;

		if(null == waterMarkPic) {
			videoMgr.removePic(rendererHandle, WATERMARK_LAYER);
			final long handle =
				videoMgr.addPic(rendererHandle, WATERMARK_LAYER, bmp, 255, 0, left, top, right, bottom);

			if(0 != handle && null != bmp) {
				waterMarkPic = new RenderPic(handle, bmp.getWidth(), bmp.getHeight());
			}
			if (null != bmp) {
				bmp.recycle();
			}
			ZMLog.e(logTag, "showWaterMark, dataHandle=%d", handle);
		}else {
			videoMgr.movePic2(rendererHandle, WATERMARK_LAYER, left, top, right, bottom);
		}
	}

}
