package app.image.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;

/**
 * The app's Glide: network images are fetched through ProgressRegistry, which reports each
 * download's progress to the listener added for its url.
 */
public class GlideProvider {
    private static boolean registered;

    public static RequestManager with(Context context) {
        get(context);
        return Glide.with(context);
    }

    public static synchronized Glide get(Context context) {
        Glide glide = Glide.get(context);
        if (!registered) {
            glide.getRegistry().replace(GlideUrl.class, InputStream.class, new ProgressRegistry.Factory());
            registered = true;
        }
        return glide;
    }
}
