/*
 * Encodes a bitmap to JPEG at quality 90 in memory and returns the bytes; a null bitmap throws a
 * NullPointerException.
 */
package com.fenrelin.fcsdk.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class FsBitmapUtil {
    public static byte[] bitmaptoJpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
