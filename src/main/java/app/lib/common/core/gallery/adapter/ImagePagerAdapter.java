/*
 * Feeds a ViewPager with one ImageView per entry, built on demand and removed when the pager drops
 * it.
 */
package app.lib.common.core.gallery.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.jd.jdfocus.common.gallery.R;
import com.jd.jdfocus.common.gallery.ui.entity.ImageState;

import java.util.List;

import app.image.glide.ImageLoader;

/**
 * The picker's pages: one picture (or a video's cover) each; a tap on a page toggles the bars.
 */
public class ImagePagerAdapter extends PagerAdapter {

    public interface Callback {
        void onToggle();
    }

    private final Activity activity;
    /**
     * Held as given; the page count and contents always read this list.
     */
    private final List<ImageState> images;
    private Callback callback;

    public ImagePagerAdapter(Activity activity, List<ImageState> images) {
        this.activity = activity;
        this.images = images;
    }

    public List<ImageState> getImages() {
        return images;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's view is itself the key object returned by instantiateItem.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageState image = images.get(position);
        ImageView view = new ImageView(activity);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A video with a non-empty thumbnail shows that thumbnail; a video without one, or any
        // picture, loads its own path.
        String shown = image.isVideo && !TextUtils.isEmpty(image.videoThumbnail) ? image.videoThumbnail : image.path;
        ImageLoader.getInstance().loadPlaceholderError(view, shown, -1, R.drawable.opim_gallery_pic_error);
        // The listener reads callback at tap time, so a callback set after the page was built
        // still receives the tap.
        view.setOnClickListener(v -> {
            if (callback != null) {
                callback.onToggle();
            }
        });
        // The view must be added to the container before being returned, since the pager only
        // tracks the returned key.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
