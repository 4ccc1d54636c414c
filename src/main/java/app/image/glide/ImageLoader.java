/*
 * Wraps Glide image requests behind one shared loader. Each public method builds a request through
 * GlideProvider and applies its own mix of placeholder, error image, crop, size override,
 * animation and cache settings. The result goes into an ImageView, a LoadCallback or a
 * ResourceListener. Every load first passes isContextInvalid, so no request starts for a null
 * context or a destroyed or finishing Activity. The callback-only loads and memory trimming read
 * the static context, so they do nothing until setContext, initContext or the one-argument
 * constructor has stored one. Callback loads choose their target through getTypeName and
 * createTarget, which turn the callback's generic type into "Bitmap", "GifDrawable" or "Drawable".
 */
package app.image.glide;

import com.bumptech.glide.load.DecodeFormat;

/**
 * Keeps no per-instance state, because every field is static. Every instance, including the
 * getInstance singleton, therefore shares one context and one set of type keys. As
 * ComponentCallbacks2 it also reacts to the system's memory callbacks.
 */
public class ImageLoader implements android.content.ComponentCallbacks2 {

    /**
     * Created lazily by getInstance. It is volatile so that the double-checked locking there never
     * hands another thread a reference before the constructor has finished.
     */
    public static volatile app.image.glide.ImageLoader instance = null;
    /**
     * Shared by all instances and replaced by each call to setContext, initContext or the
     * one-argument constructor. It is read by the callback-only loads, clearMemory, trimMemory and
     * clearDiskCache, and by the drawable lookups in loadTransition and loadCrossFade.
     */
    public static android.content.Context context = null;
    /**
     * Log tag for every error this class logs from a caught exception.
     */
    public static final java.lang.String TAG = "ImageLoader";
    /**
     * Type keys compared against getTypeName's result. The static block fills them with simple
     * class names such as "Drawable", so they match the last segment of a type argument's printed
     * name.
     */
    public static final java.lang.String DRAWABLE_TYPE;
    public static final java.lang.String BITMAP_TYPE;
    public static final java.lang.String GIF_TYPE;

    /**
     * Leaves the shared context untouched, unlike the one-argument constructor.
     */
    public ImageLoader() {
    }

    /**
     * Same effect as initContext. Because the field is static, the new value replaces the context
     * for every instance at once.
     */
    public static void setContext(android.content.Context ctx) {
        context = ctx;
    }

    /**
     * Returns whatever one of the three setters stored last, which is null until one of them runs.
     */
    public static android.content.Context getContext() {
        return context;
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance. Objects built
     * directly with new are separate from this one but still share the static context.
     */
    public static app.image.glide.ImageLoader getInstance() {
        if (instance == null) {
            synchronized (app.image.glide.ImageLoader.class) {
                if (instance == null) {
                    instance = new app.image.glide.ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Loads a drawable resource id into the view, circle-cropped and without animation. If
     * building the request throws, the same id is set directly, so the view still shows the image,
     * only uncropped.
     */
    public void loadResource(android.widget.ImageView view, int imageResource) {
        if (!isContextInvalid(view.getContext()) && view != null) {
            try {
                com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().dontAnimate().circleCrop();
                // into(view) binds the request to the view, so a later load into the same view
                // replaces this one.
                app.image.glide.GlideProvider.with(view.getContext()).load(imageResource).apply(requestOptions).into(view);
            } catch (java.lang.Exception e) {
                if (view != null) {
                    view.setImageResource(imageResource);
                }
            }
        }
    }

    /**
     * Ignored: only the memory callbacks trigger any work in this class.
     */
    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
    }

    /**
     * Drops Glide's whole memory cache through clearMemory. That method throws unless this
     * callback arrives on the main thread.
     */
    @Override
    public void onLowMemory() {
        clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        // 20 is ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN. At that level the memory cache is
        // cleared outright before Glide also trims by level; every other level only reaches
        // trimMemory.
        if (level == 20) {
            clearMemory();
        }
        trimMemory(level);
    }

    /**
     * Writes the shared static context, so it also changes what the singleton and every other
     * instance use.
     */
    public ImageLoader(android.content.Context context2) {
        context = context2;
    }

    public static void initContext(android.content.Context context2) {
        context = context2;
    }

    /**
     * Delegates to loadTransition with imageResource as both placeholder and error image, which
     * gives a circle-cropped load with a cross-fade. This catch sees only exceptions that escape
     * loadTransition's own fallback.
     */
    public void loadWithError(android.widget.ImageView view, java.lang.String imgUrl, int imageResource) {
        if (!isContextInvalid(view.getContext()) && view != null) {
            try {
                loadTransition(view, imgUrl, imageResource, true);
            } catch (java.lang.Exception e) {
                if (view != null) {
                    view.setImageResource(imageResource);
                }
            }
        }
    }

    /**
     * transitionType is a drawable resource id, not a kind of transition. It is resolved into a
     * Drawable through the static context, not the view's, and serves as both placeholder and
     * error image. The URL result is circle-cropped and cross-faded in.
     */
    public void loadTransition(android.widget.ImageView view, java.lang.String imgUrl, int transitionType, boolean isCrossFade) {
        if (!isContextInvalid(view.getContext()) && view != null) {
            try {
                com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().circleCrop();
                app.image.glide.GlideProvider.with(view.getContext()).load(imgUrl).error(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, transitionType)).placeholder(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, transitionType)).transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade()).apply(requestOptions).into(view);
            } catch (java.lang.Exception e) {
                if (view != null) {
                    view.setImageResource(transitionType);
                }
            }
        }
    }

    /**
     * Delegates to loadCrossFade, so placeholderResource shows while loading and again on failure,
     * and the loaded image is circle-cropped.
     */
    public void loadWithPlaceholder(android.widget.ImageView view, java.lang.String imgUrl, int placeholderResource) {
        if (!isContextInvalid(view.getContext()) && view != null) {
            try {
                loadCrossFade(view, imgUrl, placeholderResource, true);
            } catch (java.lang.Exception e) {
                if (view != null) {
                    view.setImageResource(placeholderResource);
                }
            }
        }
    }

    /**
     * dontAnimate is always applied; isCircleCrop only decides whether the circle crop is added.
     * The same id serves as placeholder and error image, so a failed load leaves the placeholder
     * visible.
     */
    public void loadDontAnimate(android.widget.ImageView view, java.lang.String imgUrl, int placeholderResource, boolean isCircleCrop) {
        if (!isContextInvalid(view.getContext()) && view != null) {
            try {
                com.bumptech.glide.request.RequestOptions requestOptions = isCircleCrop ? new com.bumptech.glide.request.RequestOptions().dontAnimate().circleCrop() : new com.bumptech.glide.request.RequestOptions().dontAnimate();
                // The integer ids go straight to Glide here, so they are resolved through the
                // view's context rather than the static one.
                app.image.glide.GlideProvider.with(view.getContext()).load(imgUrl).error(placeholderResource).placeholder(placeholderResource).apply(requestOptions).into(view);
            } catch (java.lang.Exception e) {
                if (view != null) {
                    view.setImageResource(placeholderResource);
                }
            }
        }
    }

    /**
     * No placeholder is set, so the view keeps its previous content while the URL loads and
     * switches to errorResource only if the load fails.
     */
    public void loadWithErrorNoAnimate(android.widget.ImageView view, java.lang.String imgUrl, int errorResource) {
        if (!isContextInvalid(view.getContext()) && view != null) {
            try {
                app.image.glide.GlideProvider.with(view.getContext()).load(imgUrl).error(errorResource).dontAnimate().into(view);
            } catch (java.lang.Exception e) {
                if (view != null) {
                    view.setImageResource(errorResource);
                }
            }
        }
    }

    /**
     * As in loadTransition, placeholderRes is resolved through the static context and serves as
     * both placeholder and error image. The result is circle-cropped with a cross-fade transition.
     */
    public void loadCrossFade(android.widget.ImageView view, java.lang.String url, int placeholderRes, boolean isVisible) {
        if (!isContextInvalid(view.getContext()) && view != null) {
            try {
                com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().dontAnimate().circleCrop();
                app.image.glide.GlideProvider.with(view.getContext()).load(url).error(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, placeholderRes)).placeholder(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, placeholderRes)).transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade()).apply(requestOptions).into(view);
            } catch (java.lang.Exception e) {
                if (view != null) {
                    view.setImageResource(placeholderRes);
                }
            }
        }
    }

    /**
     * Only a placeholder is set. With no error image given, Glide shows that placeholder again
     * when the load fails.
     */
    public void loadPlaceholder(android.widget.ImageView view, java.lang.String url, int po) {
        if (!isContextInvalid(view.getContext()) && view != null) {
            try {
                com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().placeholder(po);
                app.image.glide.GlideProvider.with(view.getContext()).load(url).apply(requestOptions).into(view);
            } catch (java.lang.Exception e) {
                if (view != null) {
                    view.setImageResource(po);
                }
            }
        }
    }

    /**
     * po shows while loading and er on failure. If building the request throws, the view gets po,
     * not er.
     */
    public void loadPlaceholderError(android.widget.ImageView view, java.lang.String url, int po, int er) {
        if (!isContextInvalid(view.getContext()) && view != null) {
            try {
                app.image.glide.GlideProvider.with(view.getContext()).load(url).apply(new com.bumptech.glide.request.RequestOptions().placeholder(po).error(er).dontAnimate()).into(view);
            } catch (java.lang.Exception e) {
                if (view != null) {
                    view.setImageResource(po);
                }
            }
        }
    }

    /**
     * Fetches url with downloadOnly, which skips decoding for display and hands the raw result to
     * callback.onResourceReady as an Object. It reads the static context, so nothing starts before
     * one is set. Exceptions while building the request are only logged, and the callback hears
     * nothing about them.
     */
    public void downloadFile(java.lang.String url, int mWidth, int mHeight, app.base.core.ui.image.listener.LoadCallback callback) {
        com.bumptech.glide.request.target.SimpleTarget simpleTarget = new com.bumptech.glide.request.target.SimpleTarget() {
            @Override
            public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                if (callback != null) {
                    callback.onLoadFailed(errorDrawable);
                }
            }

            @Override
            public void onResourceReady(java.lang.Object resource, com.bumptech.glide.request.transition.Transition transition) {
                if (callback != null) {
                    callback.onResourceReady(resource);
                }
            }
        };
        if (!isContextInvalid(context)) {
            try {
                app.image.glide.GlideProvider.with(context).load(url).override(mWidth, mHeight).downloadOnly(simpleTarget);
            } catch (java.lang.Exception e2) {
                // Only exceptions thrown while building or starting the request land here; a
                // failed load reaches onLoadFailed instead.
                android.util.Log.e(TAG, "loadFile: ", e2);
            }
        }
    }

    /**
     * Sends the loaded Drawable to callback instead of a view: never animated, and circle-cropped
     * when isCircleCrop is true. onLoadStarted also forwards the placeholder, which is null
     * because no placeholder is set on this request.
     */
    public void loadWithCallback(java.lang.String targetType, android.widget.ImageView view, java.lang.String imgUrl, int errorPlaceholder, boolean isCircleCrop, app.base.core.ui.image.listener.LoadCallback callback) {
        if (!isContextInvalid(view.getContext()) && view != null) {
            try {
                // The errorPlaceholder id is handed to the callback's onLoadFailed, not drawn into
                // the view, so the view changes only when the request itself throws.
                app.image.glide.GlideProvider.with(view.getContext()).load(imgUrl).error(errorPlaceholder).apply(isCircleCrop ? new com.bumptech.glide.request.RequestOptions().circleCrop() : new com.bumptech.glide.request.RequestOptions()).dontAnimate().into(new com.bumptech.glide.request.target.SimpleTarget<android.graphics.drawable.Drawable>() {
                    @Override
                    public void onResourceReady(@androidx.annotation.NonNull android.graphics.drawable.Drawable resource, @androidx.annotation.Nullable com.bumptech.glide.request.transition.Transition<? super android.graphics.drawable.Drawable> transition) {
                        callback.onResourceReady(resource);
                    }

                    @Override
                    public void onLoadFailed(@androidx.annotation.Nullable android.graphics.drawable.Drawable errorDrawable) {
                        callback.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onLoadStarted(@androidx.annotation.Nullable android.graphics.drawable.Drawable placeholder) {
                        // Runs the SimpleTarget default first, then passes the same drawable on to
                        // the callback.
                        super.onLoadStarted(placeholder);
                        callback.onLoadStarted(placeholder);
                    }
                });
            } catch (java.lang.Exception e) {
                if (view != null) {
                    view.setImageResource(errorPlaceholder);
                }
            }
        }
    }

    /**
     * asGif decodes the resource as an animated GifDrawable. If the request cannot be built, the
     * raw resource is set on the view as a still image.
     */
    public void loadGif(android.widget.ImageView view, int resId) {
        if (!isContextInvalid(view.getContext()) && view != null) {
            try {
                app.image.glide.GlideProvider.with(view.getContext()).asGif().load(resId).into(view);
            } catch (java.lang.Exception e) {
                if (view != null) {
                    view.setImageResource(resId);
                }
            }
        }
    }

    /**
     * override asks Glide to decode at exactly width by height rather than the view's measured
     * size. placeholder is used only as the error image and as the fallback in the catch.
     */
    public void loadOverride(android.widget.ImageView view, java.lang.String url, int placeholder, int width, int height) {
        if (!isContextInvalid(view.getContext()) && view != null) {
            try {
                app.image.glide.GlideProvider.with(view.getContext()).load(url).error(placeholder).dontAnimate().override(width, height).into(view);
            } catch (java.lang.Exception e) {
                if (view != null) {
                    view.setImageResource(placeholder);
                }
            }
        }
    }

    // Builds a target for the resource type the callback expects; null if the type is not supported.
    private com.bumptech.glide.request.target.SimpleTarget createTarget(final java.lang.String targetType, final app.base.core.ui.image.listener.LoadCallback callback) {
        // Every variant forwards ready and failed events to callback when it is non-null; only the
        // Drawable variant also forwards onLoadStarted. Example: "Bitmap" yields a SimpleTarget of
        // Bitmap, while an unknown name such as "String" matches none of the three keys and
        // returns null.
        return targetType.equals(DRAWABLE_TYPE) ? new com.bumptech.glide.request.target.SimpleTarget<android.graphics.drawable.Drawable>() {
            @Override
            public void onResourceReady(@androidx.annotation.NonNull android.graphics.drawable.Drawable resource, @androidx.annotation.Nullable com.bumptech.glide.request.transition.Transition<? super android.graphics.drawable.Drawable> transition) {
                if (callback != null) {
                    callback.onResourceReady(resource);
                }
            }

            @Override
            public void onLoadFailed(@androidx.annotation.Nullable android.graphics.drawable.Drawable errorDrawable) {
                if (callback != null) {
                    callback.onLoadFailed(errorDrawable);
                }
            }

            @Override
            public void onLoadStarted(@androidx.annotation.Nullable android.graphics.drawable.Drawable placeholder) {
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onLoadStarted(placeholder);
                }
            }
        } : targetType.equals(BITMAP_TYPE) ? new com.bumptech.glide.request.target.SimpleTarget<android.graphics.Bitmap>() {
            @Override
            public void onResourceReady(@androidx.annotation.NonNull android.graphics.Bitmap resource, @androidx.annotation.Nullable com.bumptech.glide.request.transition.Transition<? super android.graphics.Bitmap> transition) {
                if (callback != null) {
                    callback.onResourceReady(resource);
                }
            }

            @Override
            public void onLoadFailed(@androidx.annotation.Nullable android.graphics.drawable.Drawable errorDrawable) {
                if (callback != null) {
                    callback.onLoadFailed(errorDrawable);
                }
            }
        } : targetType.equals(GIF_TYPE) ? new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.gif.GifDrawable>() {
            @Override
            public void onResourceReady(@androidx.annotation.NonNull com.bumptech.glide.load.resource.gif.GifDrawable resource, @androidx.annotation.Nullable com.bumptech.glide.request.transition.Transition<? super com.bumptech.glide.load.resource.gif.GifDrawable> transition) {
                if (callback != null) {
                    callback.onResourceReady(resource);
                }
            }

            @Override
            public void onLoadFailed(@androidx.annotation.Nullable android.graphics.drawable.Drawable errorDrawable) {
                if (callback != null) {
                    callback.onLoadFailed(errorDrawable);
                }
            }
        } : null;
    }

    /**
     * Same size override as loadOverride, but with a loading placeholder instead of an error
     * image, all set through a single RequestOptions.
     */
    public void loadPlaceholderOverride(android.widget.ImageView view, java.lang.String url, int placeholder, int width, int height) {
        if (!isContextInvalid(view.getContext()) && view != null) {
            try {
                app.image.glide.GlideProvider.with(view.getContext()).load(url).apply(new com.bumptech.glide.request.RequestOptions().placeholder(placeholder).dontAnimate().override(width, height)).into(view);
            } catch (java.lang.Exception e) {
                if (view != null) {
                    view.setImageResource(placeholder);
                }
            }
        }
    }

    /**
     * Fetches url with downloadOnly and reports start, failure and result to callback. Unlike
     * downloadFile, it applies no size override.
     */
    public void preloadFile(java.lang.String url, app.base.core.ui.image.listener.LoadCallback callback) {
        com.bumptech.glide.request.target.SimpleTarget simpleTarget = new com.bumptech.glide.request.target.SimpleTarget() {
            @Override
            public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                if (callback != null) {
                    callback.onLoadFailed(errorDrawable);
                }
            }

            @Override
            public void onLoadStarted(android.graphics.drawable.Drawable placeholder) {
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onLoadStarted(placeholder);
                }
            }

            @Override
            public void onResourceReady(java.lang.Object resource, com.bumptech.glide.request.transition.Transition transition) {
                if (callback != null) {
                    callback.onResourceReady(resource);
                }
            }
        };
        if (!isContextInvalid(context) && context != null) {
            try {
                app.image.glide.GlideProvider.with(context).load(url).downloadOnly(simpleTarget);
            } catch (java.lang.Exception e2) {
                android.util.Log.e(TAG, "loadFile: ", e2);
            }
        }
    }

    /**
     * Registers a forwarding ProgressListener with ProgressRegistry under url before the request
     * starts, so updates for that url reach listener; a null listener simply drops them. Uses the
     * caller's mContext instead of the static context.
     */
    public void downloadWithProgress(android.content.Context mContext, java.lang.String url, app.base.core.ui.image.listener.LoadCallback loadCallback, final app.image.glide.listener.ProgressListener listener) {
        app.image.glide.ProgressRegistry.addListener(url, new app.image.glide.listener.ProgressListener() {
            @Override
            public void onProgress(java.lang.String url, int progress) {
                if (listener != null) {
                    listener.onProgress(url, progress);
                }
            }
        });
        com.bumptech.glide.request.target.SimpleTarget simpleTarget = new com.bumptech.glide.request.target.SimpleTarget() {
            @Override
            public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                if (loadCallback != null) {
                    loadCallback.onLoadFailed(errorDrawable);
                }
            }

            @Override
            public void onResourceReady(java.lang.Object resource, com.bumptech.glide.request.transition.Transition transition) {
                if (loadCallback != null) {
                    loadCallback.onResourceReady(resource);
                }
            }
        };
        if (!isContextInvalid(mContext)) {
            try {
                // Skipping both the memory and the disk cache makes each call fetch url from its
                // source rather than return a cached copy.
                app.image.glide.GlideProvider.with(mContext).load(url).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).downloadOnly(simpleTarget);
            } catch (java.lang.Exception e2) {
                android.util.Log.e(TAG, "downloadImageWithProgress: ", e2);
            }
        }
    }

    /**
     * Decodes url as a Bitmap scaled to mWidth by mHeight and delivers it through the Bitmap
     * target from createTarget. It reads the static context.
     */
    public void loadBitmap(java.lang.String url, int mWidth, int mHeight, app.base.core.ui.image.listener.LoadCallback callback) {
        // The target's resource type is Bitmap, matching the asBitmap request.
        com.bumptech.glide.request.target.SimpleTarget target = createTarget(BITMAP_TYPE, callback);
        if (!isContextInvalid(context)) {
            try {
                app.image.glide.GlideProvider.with(context).asBitmap().load(url).override(mWidth, mHeight).into((com.bumptech.glide.request.target.Target<android.graphics.Bitmap>) target);
            } catch (java.lang.Exception e) {
                android.util.Log.e(TAG, "loadBitmap: ", e);
            }
        }
    }

    /**
     * The request follows the callback's generic type. A callback typed on Bitmap gets an asBitmap
     * request; any other name, including the "Drawable" fallback, gets the default Drawable
     * request. Example: an anonymous LoadCallback of Bitmap yields "Bitmap", so createTarget
     * builds a Bitmap target and the asBitmap branch runs.
     */
    public void loadTargetOverride(android.content.Context context2, final java.lang.String url, int mWidth, int mHeight, app.base.core.ui.image.listener.LoadCallback callback) {
        java.lang.String typeName = getTypeName(callback);
        com.bumptech.glide.request.target.SimpleTarget target = createTarget(typeName, callback);
        if (!isContextInvalid(context2)) {
            try {
                if (BITMAP_TYPE.equals(typeName)) {
                    app.image.glide.GlideProvider.with(context2).asBitmap().load(url).apply(new com.bumptech.glide.request.RequestOptions()).dontAnimate().override(mWidth, mHeight).into(target);
                } else {
                    app.image.glide.GlideProvider.with(context2).load(url).apply(new com.bumptech.glide.request.RequestOptions()).dontAnimate().override(mWidth, mHeight).into(target);
                }
            } catch (java.lang.Exception e) {
                android.util.Log.e(TAG, "displayImageTarget: ", e);
            }
        }
    }

    /**
     * GlideUrl lets the caller attach request headers to the URL. This overload routes to
     * loadUrlTarget.
     */
    public void load(android.content.Context context2, com.bumptech.glide.load.model.GlideUrl url, int mWidth, int mHeight, app.base.core.ui.image.listener.LoadCallback callback) {
        loadUrlTarget(context2, url, mWidth, mHeight, callback);
    }

    /**
     * Plain String overload. It routes to loadTargetOverride, which branches on the callback's
     * type in the same way.
     */
    public void load(android.content.Context context2, java.lang.String url, int mWidth, int mHeight, app.base.core.ui.image.listener.LoadCallback callback) {
        loadTargetOverride(context2, url, mWidth, mHeight, callback);
    }

    /**
     * Forces a static Bitmap decode, so an animated resource shows only its first frame.
     */
    public void loadBitmapRes(android.widget.ImageView view, int resId) {
        if (!isContextInvalid(view.getContext()) && view != null) {
            try {
                app.image.glide.GlideProvider.with(view.getContext()).asBitmap().load(resId).into(view);
            } catch (java.lang.Exception e) {
                view.setImageResource(resId);
            }
        }
    }

    /**
     * A url beginning with '/' is treated as a local file path and loaded without asGif. Anything
     * else, including an empty or null url, is requested as a GIF. Example: "/a/b.gif" goes to
     * loadGifByPath, while a remote URL takes the asGif request.
     */
    public void loadGifOrFile(android.widget.ImageView view, java.lang.String url) {
        if (!android.text.TextUtils.isEmpty(url) && url.charAt(0) == '/') {
            loadGifByPath(view, url);
        } else if (!isContextInvalid(view.getContext()) && view != null) {
            try {
                app.image.glide.GlideProvider.with(view.getContext()).asGif().load(url).into(view);
            } catch (java.lang.Exception e) {
                android.util.Log.e(TAG, "displayGifImg: ", e);
            }
        }
    }

    /**
     * Same branching as loadTargetOverride, but the model is a GlideUrl.
     */
    public void loadUrlTarget(android.content.Context context2, final com.bumptech.glide.load.model.GlideUrl url, int mWidth, int mHeight, app.base.core.ui.image.listener.LoadCallback callback) {
        java.lang.String typeName = getTypeName(callback);
        com.bumptech.glide.request.target.SimpleTarget target = createTarget(typeName, callback);
        if (!isContextInvalid(context2)) {
            try {
                if (BITMAP_TYPE.equals(typeName)) {
                    app.image.glide.GlideProvider.with(context2).asBitmap().load(url).apply(new com.bumptech.glide.request.RequestOptions()).dontAnimate().override(mWidth, mHeight).into(target);
                } else {
                    app.image.glide.GlideProvider.with(context2).load(url).apply(new com.bumptech.glide.request.RequestOptions()).dontAnimate().override(mWidth, mHeight).into(target);
                }
            } catch (java.lang.Exception e) {
                android.util.Log.e(TAG, "displayImageTarget: ", e);
            }
        }
    }

    /**
     * Glide's memory cache may only be cleared on the main thread, so any other caller gets an
     * IllegalArgumentException before Glide is touched. With a null static context nothing is
     * cleared.
     */
    public void clearMemory() {
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            throw new java.lang.IllegalArgumentException("You must call this method on the main thread");
        } else if (!isContextInvalid(context)) {
            try {
                app.image.glide.GlideProvider.get(context).clearMemory();
            } catch (java.lang.Exception e) {
                android.util.Log.e(TAG, "clearMemory: ", e);
            }
        }
    }

    /**
     * Like loadTargetOverride without a size override. The no-argument SimpleTarget asks for the
     * original image size.
     */
    public void loadTarget(android.content.Context context2, final java.lang.String url, app.base.core.ui.image.listener.LoadCallback callback) {
        java.lang.String typeName = getTypeName(callback);
        com.bumptech.glide.request.target.SimpleTarget target = createTarget(typeName, callback);
        if (!isContextInvalid(context2)) {
            try {
                if (BITMAP_TYPE.equals(typeName)) {
                    app.image.glide.GlideProvider.with(context2).asBitmap().load(url).apply(new com.bumptech.glide.request.RequestOptions()).dontAnimate().into(target);
                } else {
                    app.image.glide.GlideProvider.with(context2).load(url).apply(new com.bumptech.glide.request.RequestOptions()).dontAnimate().into(target);
                }
            } catch (java.lang.Exception e) {
                android.util.Log.e(TAG, "displayImageTarget: ", e);
            }
        }
    }

    /**
     * Always requests a Bitmap at its original size, whatever the callback's generic type is.
     */
    public void loadBitmapTarget(java.lang.String url, app.base.core.ui.image.listener.LoadCallback callback) {
        com.bumptech.glide.request.target.SimpleTarget target = createTarget(BITMAP_TYPE, callback);
        if (!isContextInvalid(context)) {
            try {
                app.image.glide.GlideProvider.with(context).asBitmap().load(url).apply(new com.bumptech.glide.request.RequestOptions().dontAnimate()).into((com.bumptech.glide.request.target.Target<android.graphics.Bitmap>) target);
            } catch (java.lang.Exception e) {
                android.util.Log.e(TAG, "displayImageTargetDontAnimate: ", e);
            }
        }
    }

    /**
     * Same as loadBitmapTarget, but decodes at mWidth by mHeight.
     */
    public void loadBitmapOverride(java.lang.String url, int mWidth, int mHeight, app.base.core.ui.image.listener.LoadCallback callback) {
        com.bumptech.glide.request.target.SimpleTarget target = createTarget(BITMAP_TYPE, callback);
        if (!isContextInvalid(context)) {
            try {
                app.image.glide.GlideProvider.with(context).asBitmap().load(url).apply(new com.bumptech.glide.request.RequestOptions().override(mWidth, mHeight).dontAnimate()).into((com.bumptech.glide.request.target.Target<android.graphics.Bitmap>) target);
            } catch (java.lang.Exception e) {
                android.util.Log.e(TAG, "displayImageTargetDontAnimate: ", e);
            }
        }
    }

    /**
     * decode picks the bitmap configuration. PREFER_ARGB_8888 keeps 4 bytes per pixel with alpha,
     * PREFER_RGB_565 uses 2 bytes and drops alpha, and any other value gets Glide's DEFAULT. A
     * null decode throws inside the try and is only logged.
     */
    public void loadBitmapFormat(java.lang.String url, int outWidth, int outHeight, com.jd.jdfocus.common.glide.callback.Decode decode, app.base.core.ui.image.listener.LoadCallback callback) {
        com.bumptech.glide.request.target.SimpleTarget target = createTarget(BITMAP_TYPE, callback);
        if (!isContextInvalid(context)) {
            try {
                if (decode.equals(com.jd.jdfocus.common.glide.callback.Decode.PREFER_ARGB_8888)) {
                    app.image.glide.GlideProvider.with(context).asBitmap().load(url).override(outWidth, outHeight).format(DecodeFormat.PREFER_ARGB_8888).into((com.bumptech.glide.request.target.Target<android.graphics.Bitmap>) target);
                } else if (decode.equals(com.jd.jdfocus.common.glide.callback.Decode.PREFER_RGB_565)) {
                    app.image.glide.GlideProvider.with(context).asBitmap().load(url).override(outWidth, outHeight).format(DecodeFormat.PREFER_RGB_565).into((com.bumptech.glide.request.target.Target<android.graphics.Bitmap>) target);
                } else {
                    app.image.glide.GlideProvider.with(context).asBitmap().load(url).override(outWidth, outHeight).format(DecodeFormat.DEFAULT).into((com.bumptech.glide.request.target.Target<android.graphics.Bitmap>) target);
                }
            } catch (java.lang.Exception e) {
                android.util.Log.e(TAG, "loadBitmap: ", e);
            }
        }
    }

    /**
     * Loads a local File without animation. Build failures are only logged, and the view is left
     * as it was.
     */
    public void loadFile(android.widget.ImageView view, java.io.File file) {
        if (!isContextInvalid(view.getContext()) && view != null) {
            try {
                app.image.glide.GlideProvider.with(view.getContext()).load(file).apply(new com.bumptech.glide.request.RequestOptions().dontAnimate()).into(view);
            } catch (java.lang.Exception e) {
                android.util.Log.e(TAG, "displayFile: ", e);
            }
        }
    }

    /**
     * The listener sees every failure and ready event.
     */
    public void loadWithListener(android.widget.ImageView view, java.lang.String url, final app.image.glide.listener.ResourceListener listener) {
        if (!isContextInvalid(view.getContext()) && view != null) {
            com.bumptech.glide.request.RequestListener requestListener = new com.bumptech.glide.request.RequestListener() {
                @Override
                public boolean onLoadFailed(@androidx.annotation.Nullable com.bumptech.glide.load.engine.GlideException e, java.lang.Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                    if (listener != null) {
                        listener.onLoadFailed(e);
                    }
                    // Returning false keeps Glide's own handling, so the view still gets its error
                    // state or the loaded resource after the listener runs.
                    return false;
                }

                @Override
                public boolean onResourceReady(java.lang.Object resource, java.lang.Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    if (listener != null) {
                        listener.onResourceReady(resource, model, isFirstResource);
                    }
                    return false;
                }
            };
            try {
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> load = app.image.glide.GlideProvider.with(view.getContext()).load(url);
                load.apply(new com.bumptech.glide.request.RequestOptions().dontAnimate());
                load.listener(requestListener);
                load.into(view);
            } catch (java.lang.Exception e) {
                android.util.Log.e(TAG, "displayImage: ", e);
            }
        }
    }

    /**
     * Same as loadWithListener, but the model is a File.
     */
    public void loadFileWithListener(android.widget.ImageView view, java.io.File file, final app.image.glide.listener.ResourceListener listener) {
        if (!isContextInvalid(view.getContext()) && view != null) {
            com.bumptech.glide.request.RequestListener requestListener = new com.bumptech.glide.request.RequestListener() {
                @Override
                public boolean onLoadFailed(@androidx.annotation.Nullable com.bumptech.glide.load.engine.GlideException e, java.lang.Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                    if (listener != null) {
                        listener.onLoadFailed(e);
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(java.lang.Object resource, java.lang.Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    if (listener != null) {
                        listener.onResourceReady(resource, model, isFirstResource);
                    }
                    return false;
                }
            };
            try {
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> load = app.image.glide.GlideProvider.with(view.getContext()).load(file);
                load.apply(new com.bumptech.glide.request.RequestOptions().dontAnimate());
                load.listener(requestListener);
                load.into(view);
            } catch (java.lang.Exception e) {
                android.util.Log.e(TAG, "displayImage: ", e);
            }
        }
    }

    /**
     * Decodes at width by height rather than the view's size, and keeps Glide's default animation.
     */
    public void loadSized(android.widget.ImageView view, java.lang.String url, int width, int height) {
        if (!isContextInvalid(view.getContext()) && view != null) {
            try {
                app.image.glide.GlideProvider.with(view.getContext()).load(url).apply(new com.bumptech.glide.request.RequestOptions().override(width, height)).into(view);
            } catch (java.lang.Exception e) {
                android.util.Log.e(TAG, "displayImage: ", e);
            }
        }
    }

    /**
     * Combines the listener forwarding of loadWithListener with a size override; animation is not
     * disabled here.
     */
    public void loadListenerOverride(android.widget.ImageView view, java.lang.String url, final app.image.glide.listener.ResourceListener listener, int width, int height) {
        if (!isContextInvalid(view.getContext()) && view != null) {
            com.bumptech.glide.request.RequestListener requestListener = new com.bumptech.glide.request.RequestListener() {
                @Override
                public boolean onLoadFailed(@androidx.annotation.Nullable com.bumptech.glide.load.engine.GlideException e, java.lang.Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                    if (listener != null) {
                        listener.onLoadFailed(e);
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(java.lang.Object resource, java.lang.Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    if (listener != null) {
                        listener.onResourceReady(resource, model, isFirstResource);
                    }
                    return false;
                }
            };
            try {
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> load = app.image.glide.GlideProvider.with(view.getContext()).load(url);
                load.listener(requestListener);
                load.apply(new com.bumptech.glide.request.RequestOptions().override(width, height)).into(view);
            } catch (java.lang.Exception e) {
                android.util.Log.e(TAG, "displayImage: ", e);
            }
        }
    }

    /**
     * placeholder shows while loading, and Glide falls back to it on failure because no error
     * image is set. The listener still receives onLoadFailed.
     */
    public void loadPlaceholderListener(android.widget.ImageView view, java.lang.String url, int placeholder, final app.image.glide.listener.ResourceListener listener) {
        if (!isContextInvalid(view.getContext()) && view != null) {
            com.bumptech.glide.request.RequestListener requestListener = new com.bumptech.glide.request.RequestListener() {
                @Override
                public boolean onLoadFailed(@androidx.annotation.Nullable com.bumptech.glide.load.engine.GlideException e, java.lang.Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                    if (listener != null) {
                        listener.onLoadFailed(e);
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(java.lang.Object resource, java.lang.Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    if (listener != null) {
                        listener.onResourceReady(resource, model, isFirstResource);
                    }
                    return false;
                }
            };
            try {
                app.image.glide.GlideProvider.with(view.getContext()).load(url).placeholder(placeholder).listener(requestListener).into(view);
            } catch (java.lang.Exception e) {
                if (view != null) {
                    view.setImageResource(placeholder);
                }
            }
        }
    }

    /**
     * No asGif is applied, so the default Drawable request chooses the decoder from the data at
     * path; a GIF there still animates.
     */
    public void loadGifByPath(android.widget.ImageView view, java.lang.String path) {
        if (!isContextInvalid(view.getContext()) && view != null) {
            try {
                app.image.glide.GlideProvider.with(view.getContext()).load(path).into(view);
            } catch (java.lang.Exception e) {
                android.util.Log.e(TAG, "displayGifByFilePath: ", e);
            }
        }
    }

    /**
     * placeholderResource shows until the GIF resource decodes. If the request cannot be built,
     * the GIF resource itself is set as a still image.
     */
    public void loadGifPlaceholder(android.widget.ImageView view, int resId, int placeholderResource) {
        if (!isContextInvalid(view.getContext()) && view != null) {
            try {
                app.image.glide.GlideProvider.with(view.getContext()).asGif().placeholder(placeholderResource).load(resId).into(view);
            } catch (java.lang.Exception e) {
                if (view != null) {
                    view.setImageResource(resId);
                }
            }
        }
    }

    /**
     * Wrapping CenterCrop in GifDrawableTransformation applies the crop to every frame.
     * Registering it for GifDrawable.class limits it to GIF results.
     */
    public void loadGifCropListener(android.widget.ImageView view, int resId, final app.image.glide.listener.ResourceListener listener) {
        if (!isContextInvalid(view.getContext()) && view != null) {
            try {
                com.bumptech.glide.request.RequestListener requestListener = new com.bumptech.glide.request.RequestListener() {
                    @Override
                    public boolean onLoadFailed(@androidx.annotation.Nullable com.bumptech.glide.load.engine.GlideException e, java.lang.Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onLoadFailed(e);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(java.lang.Object resource, java.lang.Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onResourceReady(resource, model, isFirstResource);
                        }
                        return false;
                    }
                };
                com.bumptech.glide.RequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> load = app.image.glide.GlideProvider.with(view.getContext()).asGif().load(resId);
                com.bumptech.glide.load.resource.bitmap.CenterCrop centerCrop = new com.bumptech.glide.load.resource.bitmap.CenterCrop();
                com.bumptech.glide.load.resource.gif.GifDrawableTransformation multi = new com.bumptech.glide.load.resource.gif.GifDrawableTransformation(centerCrop);
                load.apply(new com.bumptech.glide.request.RequestOptions().transform(com.bumptech.glide.load.resource.gif.GifDrawable.class, multi));
                load.listener(requestListener);
                load.into(view);
            } catch (java.lang.Exception e) {
                android.util.Log.e(TAG, "displayGifImgCrcop: ", e);
            }
        }
    }

    /**
     * simpleTarget is cast to a Drawable target for the default request. Example: 200 by 400 gives
     * a ratio of 0.5, so the image is center-cropped to 200 by 400. 300 by 400 gives 0.75 and
     * loads at the target's own size. A zero height makes the ratio infinite or NaN, which takes
     * the plain branch.
     */
    public void preloadImage(android.content.Context context2, java.lang.String url, com.bumptech.glide.request.target.SimpleTarget simpleTarget, int width, int height) {
        if (!isContextInvalid(context2)) {
            double scale = (double) (((float) width) / ((float) height));
            // Only 1:2 or 2:1 images are center-cropped to the requested size
            if (scale == 0.5d || scale == 2.0d) {
                try {
                    app.image.glide.GlideProvider.with(context2).load(url).centerCrop().override(width, height).into((com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>) simpleTarget);
                } catch (java.lang.Exception e) {
                    android.util.Log.e(TAG, "displayImagePreload: ", e);
                }
            } else {
                try {
                    app.image.glide.GlideProvider.with(context2).load(url).into((com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>) simpleTarget);
                } catch (java.lang.Exception e2) {
                    android.util.Log.e(TAG, "displayImagePreload: ", e2);
                }
            }
        }
    }

    /**
     * With calculate false, or when width or height is 0, the GIF loads at the view's own size.
     * Otherwise width and height are scaled by a factor chosen from how width compares to the
     * screen width. The view's layout params are resized to match, and Glide decodes at that size.
     * Disk caching is off, so every call fetches url again.
     */
    public void loadGifCalculated(android.widget.ImageView view, java.lang.String url, int width, int height, boolean calculate, final app.image.glide.listener.ResourceListener listener, int placeholderResource) {
        if (!isContextInvalid(view.getContext()) && view != null) {
            android.content.Context context2 = view.getContext();
            try {
                // placeholderResource serves only as the error image; no loading placeholder is
                // set.
                com.bumptech.glide.RequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> load = app.image.glide.GlideProvider.with(context2).asGif().load(url).error(placeholderResource).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
                com.bumptech.glide.load.resource.gif.GifDrawableTransformation multi = new com.bumptech.glide.load.resource.gif.GifDrawableTransformation(new com.bumptech.glide.load.resource.bitmap.CenterCrop());
                // The per-frame center crop is registered only for GifDrawable results, which
                // matches the asGif request.
                load.apply(new com.bumptech.glide.request.RequestOptions().transform(com.bumptech.glide.load.resource.gif.GifDrawable.class, multi));
                load.listener(new com.bumptech.glide.request.RequestListener<com.bumptech.glide.load.resource.gif.GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@androidx.annotation.Nullable com.bumptech.glide.load.engine.GlideException e, java.lang.Object o, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.gif.GifDrawable> target, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onLoadFailed(e);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(com.bumptech.glide.load.resource.gif.GifDrawable gifDrawable, java.lang.Object o, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.gif.GifDrawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onResourceReady(gifDrawable, o, isFirstResource);
                        }
                        return false;
                    }
                });
                if (!calculate) {
                    load.into(view);
                } else if (width != 0 && height != 0) {
                    // Small GIFs are scaled up more, depending on their width relative to the screen
                    android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
                    int screenWidth = app.base.core.ui.util.display.ScreenUtil.getScreenWidth(view.getContext());
                    // The bands are checked from the narrowest up, so the first match wins.
                    // Example: a 1080-wide screen gives bands 36, 54, 108 and 135. A 40 by 30 GIF
                    // misses 36 but fits under 54, so the factor 3.2 makes it 128 by 96 after
                    // truncation to int.
                    if (screenWidth / 30 > width) {
                        params.width = (int) (((float) width) * 4.0f);
                        params.height = (int) (((float) height) * 4.0f);
                        view.setLayoutParams(params);
                        load.apply(new com.bumptech.glide.request.RequestOptions().override(params.width, params.height)).into(view);
                    } else if (screenWidth / 20 > width) {
                        params.width = (int) (((float) width) * 3.2f);
                        params.height = (int) (((float) height) * 3.2f);
                        view.setLayoutParams(params);
                        load.apply(new com.bumptech.glide.request.RequestOptions().override(params.width, params.height)).into(view);
                    } else if (screenWidth / 10 > width) {
                        params.width = (int) (((float) width) * 2.5f);
                        params.height = (int) (((float) height) * 2.5f);
                        view.setLayoutParams(params);
                        load.apply(new com.bumptech.glide.request.RequestOptions().override(params.width, params.height)).into(view);
                    } else if (screenWidth / 8 > width) {
                        params.width = (int) (((float) width) * 1.8f);
                        params.height = (int) (((float) height) * 1.8f);
                        view.setLayoutParams(params);
                        load.apply(new com.bumptech.glide.request.RequestOptions().override(params.width, params.height)).into(view);
                    } else {
                        params.width = width;
                        params.height = height;
                        view.setLayoutParams(params);
                        load.apply(new com.bumptech.glide.request.RequestOptions().override(params.width, params.height)).into(view);
                    }
                } else {
                    load.into(view);
                }
            } catch (java.lang.Exception e) {
                android.util.Log.e(TAG, "displayGifImgCalculate: ", e);
            }
        }
    }

    /**
     * Passes level straight to Glide's trimMemory, which drops cached entries according to how
     * severe the level is. Main thread only, like clearMemory.
     */
    public void trimMemory(int level) {
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            throw new java.lang.IllegalArgumentException("You must call this method on the main thread");
        } else if (!isContextInvalid(context)) {
            try {
                app.image.glide.GlideProvider.get(context).trimMemory(level);
            } catch (java.lang.Exception e) {
                android.util.Log.e(TAG, "trimMemory: ", e);
            }
        }
    }

    /**
     * Glide requires disk cache clearing off the main thread, so the work runs on a new thread.
     * The call returns at once, and any exception is only logged on that thread.
     */
    public void clearDiskCache() {
        new java.lang.Thread(new java.lang.Runnable() {
            @Override
            public void run() {
                try {
                    // Reads the static context when the thread runs, not when clearDiskCache was
                    // called.
                    app.image.glide.GlideProvider.get(app.image.glide.ImageLoader.getContext()).clearDiskCache();
                } catch (java.lang.Exception e) {
                    android.util.Log.e(app.image.glide.ImageLoader.TAG, "run: ", e);
                }
            }
        }).start();
    }

    /**
     * Returns true when no load may start: a null context, or an Activity that is destroyed or
     * finishing, because Glide rejects loads for a destroyed Activity. Application and other
     * non-Activity contexts count as valid.
     */
    private boolean isContextInvalid(android.content.Context ctx) {
        if (ctx == null) {
            return true;
        }
        if (!(ctx instanceof android.app.Activity)) {
            return false;
        }
        // isDestroyed exists from API 17; older versions can only report isFinishing.
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            return ((android.app.Activity) ctx).isDestroyed();
        }
        return ((android.app.Activity) ctx).isFinishing();
    }

    static {
        // Runs once when the class loads, before any instance exists, so the type keys are set
        // before createTarget or getTypeName compare against them.
        java.lang.String name = android.graphics.Bitmap.class.getSimpleName();
        BITMAP_TYPE = name;
        GIF_TYPE = com.bumptech.glide.load.resource.gif.GifDrawable.class.getSimpleName();
        java.lang.String name2 = android.graphics.drawable.Drawable.class.getSimpleName();
        DRAWABLE_TYPE = name2;
    }

    // Simple name of the callback's first generic type argument; falls back to Drawable.
    private java.lang.String getTypeName(java.lang.Object lambda) {
        // Reads the first generic interface of the callback's class. Example: a class that
        // implements LoadCallback of Bitmap has a type argument printed as "class
        // android.graphics.Bitmap", trimmed after the last dot to "Bitmap". A lambda or raw
        // implementation has no parameterized interface, so the cast fails and the catch returns
        // "Drawable"; a null callback ends the same way.
        try {
            java.lang.reflect.Type[] argType = ((java.lang.reflect.ParameterizedType) lambda.getClass().getGenericInterfaces()[0]).getActualTypeArguments();
            java.lang.String name = argType[0].toString().substring(argType[0].toString().lastIndexOf(".") + 1);
            if (android.text.TextUtils.isEmpty(name)) {
                return DRAWABLE_TYPE;
            }
            return name;
        } catch (java.lang.Throwable e) {
            return DRAWABLE_TYPE;
        }
    }
}
