/*
 * Draws an image file stretched into its bounds. The file is decoded lazily on the first draw and
 * the bitmap is cached until setMaxArea clears it. The sample size doubles until the decoded area
 * fits within maxArea.
 */
package com.belrozo.videobox.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * An image file drawn as a thumbnail, decoded down to at most maxArea pixels.
 */
public class ThumbnailDrawable extends Drawable {
    private final String path;
    private int maxArea = Integer.MAX_VALUE;
    private Bitmap bitmap;

    public ThumbnailDrawable(String path) {
        this.path = path;
    }

    public void setMaxArea(int maxArea) {
        this.maxArea = maxArea;
        // Dropping the cached bitmap makes the next draw decode again under the new limit.
        bitmap = null;
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // For a 4000x3000 file and a maxArea of 1,000,000: sample 1 gives 12,000,000 and
            // sample 2 gives 3,000,000, both too large, while sample 4 gives 750,000, which fits,
            // so inSampleSize becomes 4. The long casts keep the product from overflowing an int.
            while ((long) options.outWidth * options.outHeight / ((long) options.inSampleSize * options.inSampleSize) > maxArea) {
                options.inSampleSize *= 2;
            }
            bitmap = BitmapFactory.decodeFile(path, options);
        }
        // A failed decode leaves bitmap null, so nothing is drawn and the next draw tries again.
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, getBounds(), null);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
