/*
 * Writes a downscaled greyscale copy of an NV21 preview frame to a PGM file in the cache dir. It
 * then uploads the file with UploaderManager to a URL that carries the session id, the sequence
 * number and the camera rotation. The upload result is only logged.
 */
package com.selroza.risk.identity.face.protocol;

import android.content.Context;
import android.net.Uri;

import com.quanorio.csa.base.ServerHost;
import com.selroza.risk.identity.verify.IdentityVerityEngine;
import com.selroza.tools.JDJRLog;
import com.selroza.uploadfile.engine.UploaderManager;
import com.selroza.uploadfile.engine.UploaderObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Uploads a small grey thumbnail (PGM) of a preview frame during the face check, so the server
 * keeps a record of the session.
 */
public class ThumbnailUpReportProtocol {
    public static final String URL = "https://identify.example/f/thumb";
    private static final int SCALE = 8;

    public static void uploadVerifyRecord(Context context, byte[] nv21, int width, int height, int seq, int degrees) {
        // NV21 begins with a width*height luma plane, so a shorter array can't be sampled and the
        // frame is skipped.
        if (nv21 == null || width <= 0 || height <= 0 || nv21.length < width * height) {
            return;
        }
        String sid = IdentityVerityEngine.getInstance().getIdentitySdkParams().getSessionId();
        // Keeps every eighth pixel in each direction: 640x480 gives an 80x60 thumbnail, and a side
        // below 8 gives 0.
        int w = width / SCALE;
        int h = height / SCALE;
        File file = new File(context.getCacheDir(), "thumb_" + seq + ".pgm");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Binary PGM header: the P5 magic, the width and height, and the maximum grey value
            // 255, followed by w*h raw bytes.
            out.write(("P5\n" + w + " " + h + "\n255\n").getBytes());
            byte[] row = new byte[w];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Takes the luma byte at (x*8, y*8); for 640x480 the last read is 59*8*640 +
                    // 79*8 = 302712, inside the 307200-byte plane.
                    row[x] = nv21[y * SCALE * width + x * SCALE];
                }
                out.write(row);
            }
        } catch (IOException e) {
            JDJRLog.e("ThumbnailUp", e.toString());
            return;
        }
        String url = Uri.parse(ServerHost.resolve(URL)).buildUpon().appendQueryParameter("sid", sid)
                .appendQueryParameter("seq", String.valueOf(seq)).appendQueryParameter("degrees", String.valueOf(degrees)).build().toString();
        new UploaderManager(context).uploadFile(file.getAbsolutePath(), url, new UploaderObserver() {
            @Override
            public void done(RetState state) {
                JDJRLog.i("ThumbnailUp", "thumbnail " + state.getState() + " " + state.getRespCode());
            }
        });
    }
}
