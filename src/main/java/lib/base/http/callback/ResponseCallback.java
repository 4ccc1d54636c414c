package lib.base.http.callback;

import sdkbase.common.event.task.TaskCallback;

/**
 * The progress and result of a request. As a TaskCallback, a task's result arrives as the response.
 */
public interface ResponseCallback extends TaskCallback {
    void onStart();

    void onProgress(long total, long current);

    void onError(Throwable e, String message, int index);

    void onResponse(Object response, int id);

    void onSpeed(long speed);

    @Override
    default void onResult(String result, int id) {
        onResponse(result, id);
    }
}
