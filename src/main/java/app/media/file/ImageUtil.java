package app.media.file;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Facts about image files, read from their headers.
 */
public class ImageUtil {

    /** {width, height} of the image; not above 0 when it can't be decoded. */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /** Whether the path is no readable image. */
    public static boolean isInvalid(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return true;
        }
        int[] size = getImageSize(path);
        return size[0] <= 0 || size[1] <= 0;
    }

    /** A GIF with more than one frame, or a WebP with its animation flag set. */
    public static boolean isAnimated(String path) {
        byte[] data;
        try {
            data = Files.readAllBytes(new File(path).toPath());
        } catch (IOException | RuntimeException e) {
            return false;
        }
        String head = new String(data, 0, Math.min(data.length, 16), StandardCharsets.ISO_8859_1);
        if (head.startsWith("GIF8")) {
            int frames = 0;
            for (int i = 0; i + 2 < data.length; i++) {
                // graphic control extension: one before each frame
                if (data[i] == 0x21 && data[i + 1] == (byte) 0xF9 && data[i + 2] == 0x04) {
                    frames++;
                }
            }
            return frames > 1;
        }
        return head.startsWith("RIFF") && head.startsWith("WEBPVP8X", 8) && data.length > 20 && (data[20] & 0x02) != 0;
    }
}
