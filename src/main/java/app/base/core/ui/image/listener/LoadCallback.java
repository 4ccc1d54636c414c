package app.base.core.ui.image.listener;

import android.graphics.drawable.Drawable;

/**
 * Hears an image load: started, ready with the resource (its type is the type argument), or failed.
 */
public interface LoadCallback<T> {
    void onResourceReady(T resource);

    void onLoadFailed(Drawable errorDrawable);

    void onLoadStarted(Drawable placeholder);
}
