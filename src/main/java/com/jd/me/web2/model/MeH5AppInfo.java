package com.jd.me.web2.model;

/**
 * A hybrid mini-app: its id, and once loaded its version and the local address of its start page.
 */
public class MeH5AppInfo {
    private final String appId;
    private String version;
    private String startUrl;

    public MeH5AppInfo(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getStartUrl() {
        return startUrl;
    }

    public void setStartUrl(String startUrl) {
        this.startUrl = startUrl;
    }
}
