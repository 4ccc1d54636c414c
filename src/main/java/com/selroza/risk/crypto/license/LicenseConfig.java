/*
 * Read-only view of licence fields assembled with LicenseConfigBuilder; the constructor is
 * private, so build() is the only way to make one. The config keeps the builder itself rather than
 * a copy, so changing the builder after build changes what every config built from it returns. No
 * field is checked, and any field not set is null.
 */
package com.selroza.risk.crypto.license;

/**
 * The licence the risk SDK presents to its server.
 */
public class LicenseConfig {
    private final LicenseConfigBuilder b;

    private LicenseConfig(LicenseConfigBuilder builder) {
        b = builder;
    }

    public String getAppId() {
        return b.appId;
    }

    public String getLicenseKey() {
        return b.licenseKey;
    }

    public String getCertName() {
        return b.certName;
    }

    public String getScene() {
        return b.scene;
    }

    public String getSecret() {
        return b.secret;
    }

    public String getExtra() {
        return b.extra;
    }

    public String getOptions() {
        return b.options;
    }

    public String getFlag() {
        return b.flag;
    }

    public LicenseDeviceInfo getDeviceInfo() {
        return b.deviceInfo;
    }

    public static class LicenseConfigBuilder {
        /**
         * Package-private so LicenseConfig reads them directly; each setter returns the builder
         * for chaining.
         */
        String appId, licenseKey, certName, scene, secret, extra, options, flag;
        LicenseDeviceInfo deviceInfo;

        public LicenseConfigBuilder appId(String v) { appId = v; return this; }

        public LicenseConfigBuilder licenseKey(String v) { licenseKey = v; return this; }

        public LicenseConfigBuilder certName(String v) { certName = v; return this; }

        public LicenseConfigBuilder scene(String v) { scene = v; return this; }

        public LicenseConfigBuilder secret(String v) { secret = v; return this; }

        public LicenseConfigBuilder extra(String v) { extra = v; return this; }

        public LicenseConfigBuilder options(String v) { options = v; return this; }

        public LicenseConfigBuilder flag(String v) { flag = v; return this; }

        public LicenseConfigBuilder deviceInfo(LicenseDeviceInfo v) { deviceInfo = v; return this; }

        public LicenseConfig build() {
            // Builds without validation; calling it twice gives two configs that share this
            // builder.
            return new LicenseConfig(this);
        }
    }
}
