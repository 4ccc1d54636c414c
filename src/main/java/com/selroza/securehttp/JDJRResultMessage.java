package com.selroza.securehttp;

import java.nio.charset.StandardCharsets;

/**
 * A secure request's outcome: the answer's bytes and an error code ("0" for a transport success
 * in SecureHttpHandler, MobileCertError codes further up).
 */
public class JDJRResultMessage {
    private final byte[] result;
    private final String errorCode;

    public JDJRResultMessage(byte[] result, String errorCode) {
        this.result = result;
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getResultString() {
        return result == null ? null : new String(result, StandardCharsets.UTF_8);
    }
}
