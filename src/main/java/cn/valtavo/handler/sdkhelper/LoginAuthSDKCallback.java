/*
 * Reports the four outcomes of SDK login and logout; each failure carries one long error code.
 */
package cn.valtavo.handler.sdkhelper;

public interface LoginAuthSDKCallback {
    void onSDKLoginSuccess();

    void onSDKLoginFail(long errorCode);

    void onSDKLogoutSuccess();

    void onSDKLogoutFail(long errorCode);
}
