/*
 * Brings a hybrid app's current version onto the device and points its info at the local start
 * page. loadApp and prefetchApp both hand the work to AppApi.WORKER. There the synchronized
 * install asks the server for the version, downloads and unpacks the package only when that
 * version's index.html is missing, and returns 0, DOWNLOADED or an error code. That code is posted
 * through the main-thread handler to the caller's callback. install writes the version and start
 * URL into the passed info, so the callback receives that same changed object.
 */
package app.hybrid.loader;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.jd.jdfocus.network.HttpException;
import com.jd.me.web2.model.MeH5AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.AppBase;
import app.hybrid.options.AppLoadOptions;
import app.network.AppApi;

/**
 * Hybrid (offline) mini-apps: asks the app server for an app's current version, downloads and unpacks
 * its package once per version into files/hybrid/appId/version, and starts it from its local
 * index.html. Callbacks run on the main thread.
 */
public class HybridAppManager {
    /** No answer or an error answer from the server. */
    public static final int ERROR_SERVER = 1;
    /** The package could not be unpacked or has no index.html. */
    public static final int ERROR_PACKAGE = 2;

    /**
     * The single shared manager; since install is synchronized on it, all installs run one after
     * another.
     */
    private static final HybridAppManager INSTANCE = new HybridAppManager();
    /**
     * Every callback call, including progress, is posted through this handler.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public static HybridAppManager getInstance() {
        return INSTANCE;
    }

    /**
     * The options argument is not read; every load asks the server for its current version.
     */
    public void loadApp(final MeH5AppInfo info, AppLoadOptions options, final AppLoadCallback callback) {
        AppApi.WORKER.execute(() -> {
            int result = install(info, callback::onProgress);
            main.post(() -> {
                // 0 (already unpacked) and DOWNLOADED (-1) both count as success; only the
                // positive codes are errors.
                if (result <= 0) {
                    callback.onLoaded(info);
                } else {
                    callback.onError(result);
                }
            });
        });
    }

    /** Fetches the current version ahead of use; isNew says whether it had to be downloaded. */
    public void prefetchApp(final MeH5AppInfo info, AppLoadOptions options, final AppPrefetchCallback callback) {
        AppApi.WORKER.execute(() -> {
            int result = install(info, callback::onProgress);
            main.post(() -> {
                if (result <= 0) {
                    // isNew is true only when this call had to fetch and unpack the package.
                    callback.onPrefetched(info, result == DOWNLOADED);
                } else {
                    callback.onError(result);
                }
            });
        });
    }

    /**
     * Kept negative so it can never clash with 0 or the positive error codes that the callers test
     * against.
     */
    private static final int DOWNLOADED = -1;

    /** On the worker: makes sure the current version is unpacked; 0 (it was), DOWNLOADED or an error code. */
    private synchronized int install(MeH5AppInfo info, AppApi.Progress progress) {
        // HttpException and JSONException map to ERROR_SERVER, and any other IOException, such as
        // a failed unpack, maps to ERROR_PACKAGE.
        try {
            String url = Uri.parse(AppApi.url("/web/hybrid/app")).buildUpon()
                    .appendQueryParameter("appId", info.getAppId()).build().toString();
            // The UTF-8 answer must hold a "data" object with "version" and "package"; a missing
            // key throws JSONException.
            JSONObject data = new JSONObject(new String(AppApi.get(url, null), StandardCharsets.UTF_8)).getJSONObject("data");
            // The version is written into info before any download, so it stays set even if a
            // later step fails.
            info.setVersion(data.getString("version"));
            // Example: appId a1 and version 3 give files/hybrid/a1/3, so each version unpacks into
            // its own folder.
            File dir = new File(AppBase.getAppContext().getFilesDir(), "hybrid/" + info.getAppId() + "/" + info.getVersion());
            File index = new File(dir, "index.html");
            // The existence of index.html alone decides whether this version counts as installed.
            boolean present = index.exists();
            if (!present) {
                // Progress hops to the main thread and is passed on only when total is positive,
                // so a download of unknown length reports nothing.
                byte[] zip = AppApi.get(AppApi.url(data.getString("package")), (total, current) ->
                        main.post(() -> {
                            if (total > 0) {
                                progress.onProgress(total, current);
                            }
                        }));
                try {
                    unzip(zip, dir);
                } catch (IOException e) {
                    // A failed unpack may already have written index.html; deleting it keeps the
                    // next call from treating the half-filled folder as installed.
                    index.delete();
                    throw e;
                }
            }
            // A package that unpacks without an index.html at its top level also yields
            // ERROR_PACKAGE.
            if (!index.exists()) {
                return ERROR_PACKAGE;
            }
            info.setStartUrl(Uri.fromFile(index).toString());
            return present ? 0 : DOWNLOADED;
        } catch (HttpException | JSONException e) {
            return ERROR_SERVER;
        } catch (IOException e) {
            return ERROR_PACKAGE;
        }
    }

    /**
     * Writes every entry under dir, creating folders as needed and overwriting files of the same
     * name.
     */
    private static void unzip(byte[] zip, File dir) throws IOException {
        // The trailing separator makes the prefix test match only paths inside dir; without it, a
        // sibling folder such as ".../3x" would pass a test for ".../3".
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File file = new File(dir, entry.getName());
                // An entry whose resolved path (after ".." and links) leaves dir stops the whole
                // unpack with an IOException.
                if (!file.getCanonicalPath().startsWith(root)) {
                    throw new IOException("entry outside the app: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // A zip need not list directory entries, so a file's parent folders are created
                // here as well.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    in.transferTo(out);
                }
            }
        }
    }
}
