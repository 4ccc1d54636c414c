/*
 * Bundles the identifiers and request context for one business verification call, including app
 * keys, user details and an attached FsBaseDeviceInfo. Instances can only be created through the
 * nested Builder. Callers chain the Builder setters, each of which stores its argument and returns
 * the same Builder, and then call build. Build runs the private constructor, which copies every
 * Builder field across. The instance has getters but no setters, although its fields are public
 * and can still be assigned directly.
 */
package com.fenrelin.fcsdk.bean;

public class FsBussinessInfo {
    /**
     * These empty-string initializers do not survive construction. The constructor overwrites all
     * thirteen fields from the Builder, whose fields start as null, so any value not set on the
     * Builder ends up null here rather than empty.
     */
    public String AppName = "";
    public String AppAuthorityKey = "";
    public String VerifyBusinessType = "";
    public String BusinessId = "";
    public String LoginKey = "";
    /**
     * Holds the same FsBaseDeviceInfo reference that was given to the Builder, so later changes to
     * that device object show through this field.
     */
    public FsBaseDeviceInfo ShieldInfo;
    public String PhotoType = "";
    public String ip = "";
    public String bizScene = "";
    public String sessionId = "";
    public String Pin = "";
    public String name = "";
    public String idCard = "";

    public String getAppAuthorityKey() {
        return this.AppAuthorityKey;
    }

    public String getAppName() {
        return this.AppName;
    }

    public String getBizScene() {
        return this.bizScene;
    }

    public String getBusinessId() {
        return this.BusinessId;
    }

    public String getIdCard() {
        return this.idCard;
    }

    public String getIp() {
        return this.ip;
    }

    public String getLoginKey() {
        return this.LoginKey;
    }

    public String getName() {
        return this.name;
    }

    public String getPhotoType() {
        return this.PhotoType;
    }

    public String getPin() {
        return this.Pin;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public FsBaseDeviceInfo getShieldInfo() {
        return this.ShieldInfo;
    }

    public String getVerifyBusinessType() {
        return this.VerifyBusinessType;
    }

    /**
     * Private, so Builder.build is the only way to get an instance. It assigns each field
     * unconditionally, with no null or empty checks.
     */
    private FsBussinessInfo(Builder builder) {
        this.AppName = builder.AppName;
        this.AppAuthorityKey = builder.AppAuthorityKey;
        this.VerifyBusinessType = builder.VerifyBusinessType;
        this.BusinessId = builder.BusinessId;
        this.LoginKey = builder.LoginKey;
        this.ShieldInfo = builder.ShieldInfo;
        this.PhotoType = builder.PhotoType;
        this.ip = builder.ip;
        this.bizScene = builder.bizScene;
        this.sessionId = builder.sessionId;
        this.Pin = builder.Pin;
        this.name = builder.name;
        this.idCard = builder.idCard;
    }

    public static final class Builder {
        public String AppAuthorityKey;
        public String AppName;
        public String BusinessId;
        public String LoginKey;
        public String PhotoType;
        public String Pin;
        public FsBaseDeviceInfo ShieldInfo;
        public String VerifyBusinessType;
        public String bizScene;
        public String idCard;
        public String ip;
        public String name;
        public String sessionId;

        /**
         * Setters can be chained in any order and repeated, and the last value given for a field
         * wins.
         */
        public Builder AppAuthorityKey(String appAuthorityKey) {
            this.AppAuthorityKey = appAuthorityKey;
            return this;
        }

        public Builder AppName(String appName) {
            this.AppName = appName;
            return this;
        }

        public Builder BusinessId(String businessId) {
            this.BusinessId = businessId;
            return this;
        }

        public Builder LoginKey(String loginKey) {
            this.LoginKey = loginKey;
            return this;
        }

        public Builder PhotoType(String photoType) {
            this.PhotoType = photoType;
            return this;
        }

        public Builder Pin(String pin) {
            this.Pin = pin;
            return this;
        }

        public Builder ShieldInfo(FsBaseDeviceInfo fsBaseDeviceInfo) {
            this.ShieldInfo = fsBaseDeviceInfo;
            return this;
        }

        public Builder VerifyBusinessType(String verifyBusinessType) {
            this.VerifyBusinessType = verifyBusinessType;
            return this;
        }

        public Builder bizScene(String bizScene) {
            this.bizScene = bizScene;
            return this;
        }

        /**
         * Each call makes a new instance from the Builder's current values, so one Builder can be
         * reused. Strings copied earlier are unaffected by later Builder calls, but ShieldInfo
         * stays shared by reference.
         */
        public FsBussinessInfo build() {
            return new FsBussinessInfo(this);
        }

        public Builder idCard(String idCard) {
            this.idCard = idCard;
            return this;
        }

        public Builder ip(String ip) {
            this.ip = ip;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder sessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }
    }
}
