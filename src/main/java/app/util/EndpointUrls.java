/*
 * Chooses a primary and a fallback host once, when the class is first initialized, from
 * LogoManager.businessId and DebugConfig.isDebug(), then builds the endpoint URL constants from
 * them. The constants sit below the static block on purpose: Java runs static initializers in
 * textual order, and since host is not final the concatenations run at class initialization, so
 * moving them above the block would produce "null/android/v1/..." strings.
 */
package app.util;

import com.jd.sec.LogoManager;

public class EndpointUrls {

    /**
     * Public and reassignable, but the URL constants copy its value during class initialization,
     * so a later assignment does not change them.
     */
    public static String host;
    public static String fallbackHost;

    static {
        // Ids 2 and 3 each get their own primary host and any other value takes the default
        // branch; in every branch the fallback host is the same, differing only by debug.
        switch (LogoManager.businessId) {
            case 2:
                // Debug mode selects a plain http development host, otherwise the https host is
                // used.
                host = DebugConfig.isDebug()
                        ? "http://dev.alpha.example"
                        : "https://alpha.example";
                fallbackHost = DebugConfig.isDebug()
                        ? "http://dev.fields.example"
                        : "https://fields.example";
                break;
            case 3:
                host = DebugConfig.isDebug()
                        ? "http://dev.beta.example"
                        : "https://beta.example";
                fallbackHost = DebugConfig.isDebug()
                        ? "http://dev.fields.example"
                        : "https://fields.example";
                break;
            default:
                host = DebugConfig.isDebug()
                        ? "http://dev.main.example"
                        : "https://main.example";
                fallbackHost = DebugConfig.isDebug()
                        ? "http://dev.fields.example"
                        : "https://fields.example";
                break;
        }

    }

    /*获取token*/
    public static final String GET_EID_URL = host+ "/android/v1/geteid.png";

    /*保存错误信息*/
    public static final String ERROR_MSG_URL = host+ "/android/v2/errormsg.png";

    /*获取远程配置*/
    public static final String CONFIG_URL = host+"/android/v1/config.png";

    /*获取指纹ceshi*/
    public static final String SAMPLE_URL = host+"/android/v1/sample";

    /*解码验证token*/
    public static final String VERIFY_URL = host+"/android/v1/verify.png";

    /*上传字段数组*/
    public static final String UPDATE_FIELDS_URL = fallbackHost+"/android/v2/updatefields.png";
}
