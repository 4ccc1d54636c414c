/*
 * Maps WebViewClient error constants onto ExceptionRecorder's codes, so page failures share the
 * codes used for failed requests.
 */
package com.jd.sentry.performance.network.instrumentation;

import android.webkit.WebViewClient;

/**
 * WebView load errors as the monitor's error codes (see ExceptionRecorder).
 */
public final class ErrorCodeAdapter {
    private ErrorCodeAdapter() {
    }

    public static int getShooterWebviewErrorCode(int webviewErrorCode) {
        switch (webviewErrorCode) {
            case WebViewClient.ERROR_HOST_LOOKUP:
                return ExceptionRecorder.HOST_LOOKUP;
            case WebViewClient.ERROR_CONNECT:
                return ExceptionRecorder.CONNECT;
            case WebViewClient.ERROR_TIMEOUT:
                return ExceptionRecorder.TIMEOUT;
            case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:
                return ExceptionRecorder.SSL;
            // Any other WebView error, file and authentication errors among them, becomes 900.
            default:
                return ExceptionRecorder.UNKNOWN;
        }
    }
}
