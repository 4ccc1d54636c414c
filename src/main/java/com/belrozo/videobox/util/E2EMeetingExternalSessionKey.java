package com.belrozo.videobox.util;

/**
 * One session key of an end-to-end encrypted meeting, handed in by the app.
 */
public class E2EMeetingExternalSessionKey {
    public byte[] key;
    public byte[] iv;
}
