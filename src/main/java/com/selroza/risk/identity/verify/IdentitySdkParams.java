package com.selroza.risk.identity.verify;

import java.util.UUID;

/**
 * The running verification: its token, the session id (new for every face attempt) and the
 * ID-card token of the OCR step.
 */
public class IdentitySdkParams {
    private String verifyToken = "";
    private String sessionId;
    private String idCardToken;

    void start(String verifyToken) {
        this.verifyToken = verifyToken;
        this.idCardToken = null;
        buildLocalSessionId();
    }

    public String buildLocalSessionId() {
        sessionId = UUID.randomUUID().toString();
        return sessionId;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getIdCardToken() {
        return idCardToken;
    }

    public void setIdCardToken(String idCardToken) {
        this.idCardToken = idCardToken;
    }
}
