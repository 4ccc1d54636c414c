/*
 * Callback that reports the SDK initialization outcome as an error code and an internal code.
 */
package app.meeting.control;

public interface SdkInitListener {
    void onZoomSDKInitializeResult(int errorCode, int internalErrorCode);
}
