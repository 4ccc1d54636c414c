/*
 * Decodes local image files into ImageViews on a five-thread pool and posts each bitmap back
 * through mainHandler. load builds an ImageRequest, queues it and submits one loadTask. Each
 * loadTask run takes one request from the shared queue, decodes it and passes any bitmap to
 * deliverBitmap. requestCache holds requests still in flight, so a repeat call for the same path
 * and view is dropped. A tag on the view lets deliverBitmap skip bitmaps for a path the view no
 * longer wants.
 */
package com.belrozo.videobox.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import java.lang.ref.SoftReference;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import us.zoom.androidlib.util.ZMLog;
import us.zoom.videomeetings.R;

public class SdkImageLoader {
    public static final String LOG_TAG = "SDKImageLoader";
    public static SdkImageLoader instance;

    /**
     * Keyed by path plus view hash code. Entries are added in load and removed one by one by
     * loadTask after decoding, with at most 100 held at once.
     */
    public LruCache<String, ImageRequest> requestCache = new LruCache<>(100);

    /** 等待加载的任务 */
    public LinkedBlockingQueue<ImageRequest> pendingRequests = new LinkedBlockingQueue<>();

    /**
     * Bound to the looper of the thread that first creates the instance.
     */
    public Handler mainHandler = new Handler(Looper.myLooper());

    /** 加载图片的线程池 */
    public Executor executor = Executors.newFixedThreadPool(5);

    public static SdkImageLoader getInstance() {
        if (instance == null) {
            synchronized (SdkImageLoader.class) {
                if (instance == null) {
                    instance = new SdkImageLoader();
                }
            }
        }
        return instance;
    }

    public final void clear() {
        pendingRequests.clear();
        requestCache.evictAll();
    }

    /**
     *
     * 加载图片的接口。注意：此接口必须在主线程调用
     *
     * @param imageView 要加载图片的imageview
     * @param url 图片路径
     * @param options 图片加载设置
     */
    public final void load(final @Nullable ImageView imageView,
                     final @Nullable String url, final BitmapFactory.Options options) {
        if (imageView == null) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            imageView.setImageBitmap(null);
            return;
        }

        // ensure in main thread
        if (Looper.getMainLooper() != Looper.myLooper()) {
            // Calls from other threads do nothing: no tag is set and nothing is queued.
            return;
        }

        // Appending the hash code gives the same path in two views two separate requests; for
        // example, path a.png with hash 1234 gives key a.png1234.
        String key = url + imageView.hashCode();

        // remember the latest path so that stale results are not shown
        imageView.setTag(R.id.sdk_image_key, url);

        ImageRequest requestInCache = requestCache.get(key);
        if (requestInCache == null) {
            ImageRequest request = new ImageRequest(imageView, url, options);
            requestCache.put(key, request);
            pendingRequests.offer(request);
            executor.execute(loadTask);
        }
    }

    /**
     * 加载图片的任务
     */
    public Runnable loadTask = new Runnable() {
        @Override
        public final void run() {
            try {
                ImageRequest request = pendingRequests.take();
                ImageView imageView = request.viewRef.get();
                if (imageView != null) {
                    Bitmap bitmap = BitmapFactory.decodeFile(request.url, request.options);
                    if (bitmap != null) {
                        deliverBitmap(bitmap, request);
                    }
                    // Built the same way as the key in load, so the finished request leaves the
                    // cache and the same path can be loaded again. If the view was already
                    // collected, the entry remains until it is evicted or cleared.
                    String requestKey = request.url + String.valueOf(imageView.hashCode());
                    requestCache.remove(requestKey);
                }

            } catch (Exception e) {
                ZMLog.e(LOG_TAG, e.toString(), new Object[0]);
            }
        }
    };

    public final void deliverBitmap(final Bitmap bitmap, final ImageRequest request) {
        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                ImageView imageView = request.viewRef.get();
                if (imageView == null) {
                    return;
                }

                String requestUrl = (String) imageView.getTag(R.id.sdk_image_key);
                // The tag holds the path from the latest load, so a bitmap for an older path on a
                // reused view is dropped.
                if (request.url.equals(requestUrl)) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        });
    }

    public final class ImageRequest {
        public SoftReference<ImageView> viewRef;
        public String url;
        public BitmapFactory.Options options;

        public ImageRequest(ImageView viewRef, String imageLocalPath, BitmapFactory.Options options) {
            this.viewRef = new SoftReference<>(viewRef);
            this.url = imageLocalPath;
            this.options = options;
        }
    }
}
