package cn.org.bjca.signet.component.core.bean.params;

/**
 * The signing component's config file: application id, signing server and whether that server's
 * self-signed certificate is trusted.
 */
public class CoreApiConfigBean {
    private String appId;
    private String signetServUrl;
    private String useSelfSignCert;

    public String getAppId() {
        return appId;
    }

    public String getSignetServUrl() {
        return signetServUrl;
    }

    public String getUseSelfSignCert() {
        return useSelfSignCert;
    }
}
