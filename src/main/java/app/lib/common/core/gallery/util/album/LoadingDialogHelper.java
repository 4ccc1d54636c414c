/*
 * Scans the public DCIM, Pictures and Movies directories recursively, builds an Image for each
 * picture or video found, and groups them into SipCallManager folders. getFolders does all file
 * access, video frame extraction and duration reading on the calling thread, so its cost grows
 * with the number of files. Files are sorted newest first before grouping, so the order carries
 * into every folder and into the order of the per-directory folders.
 */
package app.lib.common.core.gallery.util.album;

import android.content.Context;
import android.os.Environment;

import com.jd.jdfocus.common.gallery.util.album.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.media.file.FileUtils;
import app.media.file.VideoUtils;

/**
 * Finds the pictures and videos on the shared storage (DCIM, Pictures, Movies) and sorts them into
 * folders: the first holds all of them, newest first, then one folder per directory.
 */
public class LoadingDialogHelper {
    private static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic");
    /**
     * Shared across callers; getInstance creates it once under the class lock.
     */
    private static LoadingDialogHelper instance;
    private final Context context;

    private LoadingDialogHelper(Context context) {
        this.context = context;
    }

    public static synchronized LoadingDialogHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is stored so the singleton does not hold on to an activity.
            instance = new LoadingDialogHelper(context.getApplicationContext());
        }
        return instance;
    }

    public Collection<SipCallManager> getFolders() {
        List<File> files = new ArrayList<>();
        for (String type : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES}) {
            collect(Environment.getExternalStoragePublicDirectory(type), files);
        }
        // Sorted by last-modified time, newest first, before grouping, so each folder's list is
        // already in that order.
        files.sort(Comparator.comparingLong(File::lastModified).reversed());
        List<Image> all = new ArrayList<>();
        // A LinkedHashMap keeps directories in the order their first (newest) file appears, so the
        // directory holding the newest file comes right after the all-files folder.
        Map<String, List<Image>> byDirectory = new LinkedHashMap<>();
        for (File file : files) {
            String path = file.getAbsolutePath();
            boolean video = VideoUtils.isVideoFile(FileUtils.getFileExtension(path));
            // Frame and duration are read only for videos; pictures get null and 0.
            Image image = new Image(path, video, video ? VideoUtils.extractVideoFrame(context, path) : null,
                    video ? VideoUtils.getVideoDuration(path) : 0);
            all.add(image);
            byDirectory.computeIfAbsent(file.getParent(), k -> new ArrayList<>()).add(image);
        }
        List<SipCallManager> folders = new ArrayList<>();
        // The all-files folder is always first, even when nothing was found and it is empty.
        folders.add(new SipCallManager(all));
        for (List<Image> images : byDirectory.values()) {
            folders.add(new SipCallManager(images));
        }
        return folders;
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        // listFiles returns null for a missing or unreadable directory; it is skipped instead of
        // failing the scan.
        if (children == null) {
            return;
        }
        for (File child : children) {
            String ext = FileUtils.getFileExtension(child.getName());
            // Names starting with a dot are skipped, including hidden directories, which are
            // therefore not descended into.
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                collect(child, out);
            } else if (ext != null && (IMAGE_TYPES.contains(ext.toLowerCase()) || VideoUtils.isVideoFile(ext))) {
                out.add(child);
            }
        }
    }
}
