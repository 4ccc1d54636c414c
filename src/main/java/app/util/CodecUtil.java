/*
 * Packs bytes for transport as gzip and as single-line Base64.
 */
package app.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class CodecUtil {
    public static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The gzip stream must be closed before toByteArray so its trailer is written. Reading
        // earlier gives truncated output.
        try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
            zip.write(data);
        }
        return out.toByteArray();
    }

    public static String toBase64(byte[] data) {
        // NO_WRAP keeps the result on one line.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
