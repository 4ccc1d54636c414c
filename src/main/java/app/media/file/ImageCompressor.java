/*
 * Reads the source in two passes: first its bounds, then its pixels at a power-of-two sample size.
 * It then stretches the result to the exact target size and writes it. One shared instance is made
 * lazily, and compress keeps no state between calls.
 */
package app.media.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scales an image to a size and writes it in the format the target's extension names (PNG, WebP,
 * else JPEG). On failure no target file is left.
 */
public class ImageCompressor {
    private static ImageCompressor instance;

    public static synchronized ImageCompressor getInstance(Context context) {
        if (instance == null) {
            instance = new ImageCompressor();
        }
        return instance;
    }

    public void compress(String src, String dst, int width, int height, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, so the
        // sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, options);
        if (width <= 0 || height <= 0) {
            return;
        }
        options.inSampleSize = 1;
        // The sample size doubles while halving again still leaves both sides at or above the
        // target. For 4000x3000 to 800x600 it goes 1, 2, 4, then stops because 4000/8 is below
        // 800. The result is a 1000x750 decode.
        while (options.outWidth / (options.inSampleSize * 2) >= width && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap source = BitmapFactory.decodeFile(src, options);
        if (source == null || width <= 0 || height <= 0) {
            return;
        }
        // Scales to exactly width by height, so the source's aspect ratio is not kept.
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        String ext = String.valueOf(FileUtils.getFileExtension(dst)).toLowerCase();
        // The extension is lower-cased, so ".PNG" gives PNG. Any extension other than png or webp
        // gives JPEG. PNG ignores quality.
        Bitmap.CompressFormat format = ext.equals("png") ? Bitmap.CompressFormat.PNG
                : ext.equals("webp") ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
        File target = new File(dst);
        // Try-with-resources closes the stream before the catch runs, so the delete there works on
        // a closed file.
        try (FileOutputStream out = new FileOutputStream(target)) {
            scaled.compress(format, quality, out);
        } catch (IOException e) {
            target.delete();
        }
    }
}
