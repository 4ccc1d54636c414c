package com.jd.jdfocus.network;

/**
 * A request to the app server that failed: no answer, or an answer with an error status.
 */
public class HttpException extends Exception {
    private final int status;

    public HttpException(int status, String message) {
        super(message);
        this.status = status;
    }

    /** The HTTP status, 0 when the server gave no answer. */
    public int getStatus() {
        return status;
    }
}
