package sdkbase.common.event.task;

/**
 * The result of a background task: its text and the task's id.
 */
public interface TaskCallback {
    void onResult(String result, int id);
}
