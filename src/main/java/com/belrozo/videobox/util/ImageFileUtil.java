package com.belrozo.videobox.util;

import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Whether a path is an existing file that decodes as an image.
 */
public final class ImageFileUtil {
    private ImageFileUtil() {
    }

    public static boolean isValidImageFile(String path) {
        if (path == null || path.isEmpty() || !new File(path).isFile()) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0 && options.outHeight > 0;
    }
}
