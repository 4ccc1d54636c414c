/*
 * Handles each start intent on IntentService's worker thread. It takes a snapshot of the action
 * frames in IntentMemoryData, writes each frame to a cache file and queues its upload. Each upload
 * URL carries the session id, the frame's index and, when the extra is present, the preview size.
 * Results are only logged.
 */
package com.selroza.risk.identity.face.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.quanorio.csa.base.ServerHost;
import com.selroza.risk.identity.face.bean.IntentMemoryData;
import com.selroza.risk.identity.verify.IdentityVerityEngine;
import com.selroza.tools.JDJRLog;
import com.selroza.uploadfile.engine.UploaderManager;
import com.selroza.uploadfile.engine.UploaderObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * After a passed liveness check, uploads the action frames (JPEG) for the server's image analysis.
 * Extra "AysImgIntentService": the preview's pre_width and pre_height.
 */
public class AysImgIntentService extends IntentService {
    public static final String URL = "https://identify.example/f/images";

    public AysImgIntentService() {
        super("AysImgIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Copying the list means later changes to the shared static list don't affect this pass; a
        // null list becomes empty, so nothing is uploaded.
        List<byte[]> frames = IntentMemoryData.faceActivityListBytes == null ? new ArrayList<byte[]>()
                : new ArrayList<>(IntentMemoryData.faceActivityListBytes);
        Bundle size = intent == null ? null : intent.getBundleExtra("AysImgIntentService");
        String sid = IdentityVerityEngine.getInstance().getIdentitySdkParams().getSessionId();
        UploaderManager uploader = new UploaderManager(this);
        for (int i = 0; i < frames.size(); i++) {
            // File names repeat across runs, so each run overwrites the previous run's file at the
            // same index.
            File file = new File(getCacheDir(), "act_" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(frames.get(i));
            } catch (IOException e) {
                JDJRLog.e("AysImg", e.toString());
                // A frame that fails to write is skipped but keeps its index, so uploaded indices
                // can have gaps, such as 0 and 2.
                continue;
            }
            String url = ServerHost.resolve(URL) + "?sid=" + sid + "&index=" + i
                    + (size == null ? "" : "&w=" + size.getInt("pre_width") + "&h=" + size.getInt("pre_height"));
            uploader.uploadFile(file.getAbsolutePath(), url, new UploaderObserver() {
                @Override
                public void done(RetState state) {
                    JDJRLog.i("AysImg", "frame " + state.getState());
                }
            });
        }
    }
}
