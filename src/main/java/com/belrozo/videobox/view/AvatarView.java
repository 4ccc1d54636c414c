/*
 * Shows an avatar picture and, once a border width above zero is set, strokes a circle over it. A
 * config built with setName, setPath or setResource is passed to show. A non-zero resource id is
 * set directly, and otherwise the path is handed to SdkImageLoader. The border paint starts at
 * width 0, so no circle is drawn until setBorderSize gives it one.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An avatar: the configured picture, with an optional round border.
 */
public class AvatarView extends AppCompatImageView {
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(0);
    }

    public void setAvatar(AvatarConfig config) {
        // A zero resId leaves the current image in place, and the name becomes the content
        // description either way.
        if (config.resId != 0) {
            setImageResource(config.resId);
        }
        setContentDescription(config.name);
    }

    /** Shows the configured picture: a resource, else the local picture file (loaded off the main thread). */
    public void show(AvatarConfig config) {
        setAvatar(config);
        if (config.resId == 0) {
            com.belrozo.videobox.util.SdkImageLoader.getInstance().load(this, config.path, null);
        }
    }

    public void setBorderColor(int color) {
        border.setColor(color);
        invalidate();
    }

    public void setBorderSize(int size) {
        border.setStrokeWidth(size);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (border.getStrokeWidth() > 0) {
            // The radius is half the smaller side minus half the stroke, which keeps the whole
            // stroke inside the view. For example, a 100x80 view with a 4 px border gives 40 - 2 =
            // 38.
            float radius = Math.min(getWidth(), getHeight()) / 2f - border.getStrokeWidth() / 2;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, border);
        }
    }

    /**
     * Each setter returns the config so calls can be chained. setResource also sets the name,
     * overwriting any name set earlier.
     */
    public static class AvatarConfig {
        int resId;
        String name;
        String path;

        /** The shown name and the name the avatar's colour comes from. */
        public AvatarConfig setName(String name, String key) {
            this.name = name;
            return this;
        }

        public AvatarConfig setPath(String path) {
            this.path = path;
            return this;
        }

        public AvatarConfig setResource(int resId, String name) {
            this.resId = resId;
            this.name = name;
            return this;
        }
    }
}
