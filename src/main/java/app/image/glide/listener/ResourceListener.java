package app.image.glide.listener;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Hears an image load into a view: the resource shown, or the failure.
 */
public interface ResourceListener {
    void onLoadFailed(GlideException e);

    void onResourceReady(Object resource, Object model, boolean isFirstResource);
}
