/*
 * Classifies a request exception as a numeric error code and stores it, with a class-and-message
 * text, on the transaction.
 */
package com.jd.sentry.performance.network.instrumentation;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

/**
 * Puts a request's failure into its transaction, as one of the monitor's error codes.
 */
public final class ExceptionRecorder {
    public static final int UNKNOWN = 900;
    public static final int HOST_LOOKUP = 901;
    public static final int CONNECT = 902;
    public static final int TIMEOUT = 903;
    public static final int SSL = 906;

    private ExceptionRecorder() {
    }

    public static void record(TransactionState state, Exception e) {
        int code = UNKNOWN;
        // Types are checked in order, subclasses included; an exception that fits none of them,
        // such as a plain IOException, keeps 900.
        if (e instanceof UnknownHostException) {
            code = HOST_LOOKUP;
        } else if (e instanceof SocketTimeoutException) {
            code = TIMEOUT;
        } else if (e instanceof ConnectException) {
            code = CONNECT;
        } else if (e instanceof SSLException) {
            code = SSL;
        }
        // For example, a SocketTimeoutException with the message "timeout" stores 903 and
        // "java.net.SocketTimeoutException: timeout"; a null message prints as "null".
        state.setError(code, e.getClass().getName() + ": " + e.getMessage());
    }
}
