/*
 * Callbacks for a task's start, stop, progress value and boolean result.
 */
package app.util;

public interface Listener {
    void onStart();

    void onStop();

    void onProgress(int progress);

    void onResult(boolean result);
}
