package app.image.glide.listener;

/**
 * Hears how far a download has come, in percent.
 */
public interface ProgressListener {
    void onProgress(String url, int progress);
}
