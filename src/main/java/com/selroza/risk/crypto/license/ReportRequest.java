package com.selroza.risk.crypto.license;

/**
 * Tells the licence server that a device was refused locally (its secure level ran out).
 */
public class ReportRequest extends BlacklistRequest {
    public void setNonce(String v) {
        set("nonce", v);
    }
}
