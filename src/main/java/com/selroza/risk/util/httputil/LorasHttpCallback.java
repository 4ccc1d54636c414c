package com.selroza.risk.util.httputil;

/**
 * Answer of HttpClient.post: the body of a 200 reply, a failure met while sending (network
 * thread), or one found before sending (caller's thread).
 */
public interface LorasHttpCallback {
    void onSuccess(String result);

    void onFailInNetThread(int code, String message);

    void onFailInCurentThread(int code, String message);
}
