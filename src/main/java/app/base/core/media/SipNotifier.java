/*
 * Builds the preview pager's pages from the item list and runs at most one playing video at a
 * time. instantiateItem inflates a page, loads its cover and wires its taps. playItem, pause and
 * the half-second tick share playingPage and playing, so only the page holding the loaded texture
 * view is updated. destroyItem stops that playback when its page leaves the pager. pages keeps the
 * live views so that getCurrentView can find the page at currentPosition.
 */
package app.base.core.media;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.jd.jdfocus.libvideo.PlayProgressView;
import com.jd.jdfocus.libvideo.PreviewLayout;
import com.jd.jdfocus.libvideo.PreviewVideoTextureView;
import com.jd.jdfocus.libvideo.R;
import com.jd.jdfocus.libvideo.VideoBean;

import java.util.ArrayList;

import app.base.core.ui.image.listener.LoadCallback;
import app.base.core.ui.util.display.ScreenUtil;
import app.image.glide.ImageLoader;
import app.media.file.FileUtils;
import app.media.file.VideoUtils;
import app.utils.DateUtil;

import uk.co.senab.photoview.PhotoView;

/**
 * The preview pager's pages, one per VideoBean: a picture, or a video over its cover (fetched with
 * the item's token) with a play button, progress bar and time. A tap shows or hides the controls;
 * the play button (or playItem) plays the page's video. Each page view is tagged with its position.
 */
public class SipNotifier extends PagerAdapter {

    public interface ExitListener {
        void onExit();
    }

    public interface VisibilityListener {
        void onShow();

        void onHide();
    }

    private final Activity activity;
    private final ArrayList<Object> items;
    /**
     * Filled in instantiateItem and emptied in destroyItem, so it holds only the pages the pager
     * currently keeps alive.
     */
    private final SparseArray<View> pages = new SparseArray<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int currentPosition;
    private ExitListener exitListener;
    private VisibilityListener visibilityListener;
    /**
     * Starts true, so the first tap reports onHide to the visibility listener.
     */
    private boolean controlsShown = true;
    /**
     * The page whose texture view has its video path loaded; pause keeps it set, so a later
     * playItem on the same page resumes instead of reloading.
     */
    private View playingPage;
    private boolean playing;

    /** The source box (sourceX..sourceHeight) is where the calling screen showed the item. */
    public SipNotifier(Activity activity, ArrayList<Object> items, int sourceX, int sourceY, int sourceWidth, int sourceHeight) {
        this.activity = activity;
        this.items = items;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    public void setOnExitListener(ExitListener listener) {
        exitListener = listener;
    }

    public void setVisibilityListener(VisibilityListener listener) {
        visibilityListener = listener;
    }

    /**
     * Returns null when the pager has not built the page at currentPosition, or has already
     * released it.
     */
    public View getCurrentView() {
        return pages.get(currentPosition);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Every item must be a VideoBean; any other object makes this cast throw.
        VideoBean item = (VideoBean) items.get(position);
        View page = LayoutInflater.from(activity).inflate(R.layout.opim_item_image_preview, container, false);
        page.setTag(position);
        PreviewLayout frame = page.findViewById(R.id.layout_image_preview_layout);
        if (activity instanceof PreviewLayout.OnPhotoViewExitListener) {
            frame.setOnPhotoViewExitListener((PreviewLayout.OnPhotoViewExitListener) activity);
        }
        frame.setOnClickListener(v -> toggleControls());
        PhotoView cover = page.findViewById(R.id.layout_image_preview_image);
        cover.setOnViewTapListener((v, x, y) -> toggleControls());
        boolean video = isVideo(item);
        // A video page shows its thumbnail as the cover, and a picture page shows the picture
        // itself from its path.
        loadCover(cover, video ? item.thumbnail : item.path, item.token);
        int controls = video ? View.VISIBLE : View.GONE;
        page.findViewById(R.id.preview_video_control).setVisibility(controls);
        page.findViewById(R.id.preview_video_bottom).setVisibility(controls);
        ((TextView) page.findViewById(R.id.bottomPlayTime)).setText(DateUtil.formatDuration(item.duration * 1000L));
        page.findViewById(R.id.preview_video_control).setOnClickListener(v -> playItem(page, position));
        // The bottom button toggles: it pauses when this page is the one playing, and otherwise
        // plays or resumes it.
        page.findViewById(R.id.bottomVideoControl).setOnClickListener(v -> {
            if (playing && playingPage == page) {
                pause();
            } else {
                playItem(page, position);
            }
        });
        pages.put(position, page);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only the playing page's playback is stopped; clearing playing and playingPage also makes
        // the tick loop end on its next run.
        if (object == playingPage) {
            ((PreviewVideoTextureView) playingPage.findViewById(R.id.layout_video_preview_video)).stopPlayback();
            playingPage = null;
            playing = false;
        }
        pages.remove(position);
        container.removeView((View) object);
    }

    /** Plays the page's video from where it stopped. */
    public void playItem(View page, int position) {
        // A null page or an item that is not a video does nothing, so the picture pages ignore
        // play requests.
        if (page == null || !isVideo((VideoBean) items.get(position))) {
            return;
        }
        PreviewVideoTextureView texture = page.findViewById(R.id.layout_video_preview_video);
        // When switching to a new page, the old video is stopped and the new path is loaded; the
        // same page skips this, so start resumes from the paused position.
        if (playingPage != page) {
            if (playingPage != null) {
                ((PreviewVideoTextureView) playingPage.findViewById(R.id.layout_video_preview_video)).stopPlayback();
            }
            texture.setVideoPath(((VideoBean) items.get(position)).path);
            playingPage = page;
        }
        texture.start();
        playing = true;
        // Hides the cover and the centre play button so that the texture underneath is visible.
        page.findViewById(R.id.layout_image_preview_image).setVisibility(View.GONE);
        page.findViewById(R.id.preview_video_control).setVisibility(View.GONE);
        ((ImageView) page.findViewById(R.id.bottomVideoControl)).setImageResource(R.drawable.opim_video_pause);
        // Removing the pending tick before posting keeps a single loop running; repeated playItem
        // calls would otherwise stack loops that refresh twice as often.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    /** Pauses the video playing, if any. */
    public void pause() {
        playing = false;
        handler.removeCallbacks(tick);
        if (playingPage != null) {
            ((PreviewVideoTextureView) playingPage.findViewById(R.id.layout_video_preview_video)).pause();
            playingPage.findViewById(R.id.preview_video_control).setVisibility(View.VISIBLE);
            ((ImageView) playingPage.findViewById(R.id.bottomVideoControl)).setImageResource(R.drawable.opim_video_play);
        }
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting ends the loop, whether playback was paused, the page was
            // released or the activity is closing.
            if (!playing || playingPage == null || activity.isFinishing()) {
                return;
            }
            PreviewVideoTextureView texture = playingPage.findViewById(R.id.layout_video_preview_video);
            int duration = texture.getDuration();
            // Until the player knows the video's length, the duration is 0 and this guard skips
            // the division. For example, a position of 30000 in 120000 sets the progress to 25.
            if (duration > 0) {
                ((PlayProgressView) playingPage.findViewById(R.id.playProgressView)).setCurrentProgress(texture.getCurrentPosition() * 100 / duration);
                ((TextView) playingPage.findViewById(R.id.bottomPlayTime)).setText(DateUtil.formatDuration(texture.getCurrentPosition()));
            }
            handler.postDelayed(this, 500);
        }
    };

    /**
     * Only flips the flag and tells the listener; hiding or showing the controls themselves is
     * left to that listener.
     */
    private void toggleControls() {
        controlsShown = !controlsShown;
        if (visibilityListener != null) {
            if (controlsShown) {
                visibilityListener.onShow();
            } else {
                visibilityListener.onHide();
            }
        }
    }

    private static boolean isVideo(VideoBean item) {
        // Decides by file extension alone; a path with no extension counts as a picture.
        String ext = FileUtils.getFileExtension(item.path);
        return ext != null && VideoUtils.isVideoFile(ext);
    }

    private void loadCover(ImageView cover, String path, String token) {
        // An empty path leaves the cover blank rather than starting a load.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        LoadCallback<Drawable> show = new LoadCallback<Drawable>() {
            @Override
            public void onResourceReady(Drawable drawable) {
                cover.setImageDrawable(drawable);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
            }
        };
        // The cover is requested at the full screen size.
        int width = ScreenUtil.getScreenWidth(activity);
        int height = ScreenUtil.getScreenHeight(activity);
        // The token header is sent only for remote URLs (the "http" prefix also matches https)
        // when a token exists; local paths load without it.
        if (!TextUtils.isEmpty(token) && path.startsWith("http")) {
            ImageLoader.getInstance().load(activity, new GlideUrl(path, new LazyHeaders.Builder().addHeader("x-token", token).build()), width, height, show);
        } else {
            ImageLoader.getInstance().load(activity, path, width, height, show);
        }
    }
}
