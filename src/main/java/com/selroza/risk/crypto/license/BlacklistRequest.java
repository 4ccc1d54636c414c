/*
 * Accumulates request fields in a JSONObject through setters and serialises it with toJson;
 * ReportRequest adds its own fields through the same protected set. A later setter call replaces
 * the earlier value, and with org.json a null value removes the key.
 */
package com.selroza.risk.crypto.license;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the licence server whether this device may encrypt (its answer "D" refuses).
 */
public class BlacklistRequest {
    protected final JSONObject json = new JSONObject();
    /**
     * Kept aside and written into json only when toJson runs, so the device info is read at
     * serialisation time.
     */
    private LicenseDeviceInfo deviceInfo;

    protected void set(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // JSONObject.put fails, for example, on a NaN or infinite number; wrapping it
            // unchecked keeps the setters free of throws clauses.
            throw new IllegalArgumentException(e);
        }
    }

    public void setSecret(String v) { set("secret", v); }

    public void setAppId(String v) { set("appId", v); }

    public void setScene(String v) { set("scene", v); }

    public void setLicenseKey(String v) { set("licenseKey", v); }

    public void setCertName(String v) { set("certName", v); }

    public void setDeviceInfo(LicenseDeviceInfo v) { deviceInfo = v; }

    public void setFlag(String v) { set("flag", v); }

    public void setExtra(String v) { set("extra", v); }

    public void setOptions(String v) { set("options", v); }

    public void setTimestamp(long v) { set("timestamp", v); }

    public void setCertType(String v) { set("certType", v); }

    public void setVersion(String v) { set("version", v); }

    /**
     * Each call rewrites deviceInfo, as an empty object when none was set, then serialises every
     * field set so far.
     */
    public String toJson() {
        set("deviceInfo", deviceInfo == null ? new JSONObject() : deviceInfo.toJson());
        return json.toString();
    }
}
