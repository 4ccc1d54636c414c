/*
 * Reports the outcome of SDK initialization; a failure carries two integer error codes.
 */
package cn.valtavo.handler.sdkhelper;

public interface InitAuthSDKCallback {
    void onSDKInitializeSuccess();

    void onSDKInitializeFail(int errorCode, int internalErrorCode);
}
