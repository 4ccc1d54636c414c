/*
 * Static configuration for the SDK: service host names, REST paths, content-provider URIs, retry
 * and timeout numbers, and Chinese prompt texts shown to users. It also declares native method
 * bindings. Every field is public, static and non-final, so other code reads or overwrites them
 * directly. Several prompts concatenate AppContextHolder.getAppName() in static initializers. That
 * name is read once, when the class first initialises, and is not refreshed later.
 */
package app.jd.jmm.JmassSDK.utils;

import android.net.Uri;

import mass.sdk.internal.core.util.AppContextHolder;

public class Constants {

    /**
     * These are implemented in native code, and no System.loadLibrary call appears in this class.
     * Calling any of them before their library is loaded throws UnsatisfiedLinkError.
     */
    public static native String aaa();

    public static native String f1(String source);

    public static native String f2(String source, String param);

    public static native String bbb();

    public static native int eee(int a);
    public static native void fff();



    /**
     * These host names carry no scheme or port.
     */
    public static String emHost = "em.corp.example";
    public static String em2Host = "em2.corp.example";
    public static String em3Host = "em3.corp.example";
    public static String boxerHost = "box.corp.example";
    public static String adHost = "ads.corp.example";


    public static String appId = "YOUR_APP_ID";



    public static String policyQueryPath = "/app/policy/v1/query";
    public static String duccConfigPath = "/rest/v1/hio/ducc/config";


    public static String policySendUpPath = "/app/policy/v1/sendUpPolicyVer";
    public static String clientLogSendUpPath = "/clientlog/v1/sendUp";
    public static String checkDataStatePath = "/user/v1/checkDataState";
    public static String checkUpperVerPath = "/app/v1/checkUpperVer";
    public static String feedbackSendUpPath = "/feedback/v1/sendUp";
    public static String androidClientVerPath = "/download/clientVer/v2/index/Android";
    public static String updateAppInfoPath = "/app/v1/updateAppInfoByOne";


    /**
     * Returns the result of the native bbb() call unchanged.
     */
    public static String getNativeValue() {
        return bbb();
    }


    public static String lastUpdateHintDateKey = "last_update_hint_date";

    public static String sdkTag = "mass_sdk";
    public static String massPackage = "app.jd.mass";
    public static String providerAuthority = "app.jd.base.IPCPolicyProvider";
    public static Uri appUri = Uri.parse("content://" + providerAuthority + "/app");
    public static Uri tokenUri = Uri.parse("content://" + providerAuthority + "/token");

    public static int sdkVersionCode = 12105912;

    public static int retryCount = 8;

    public static int timeoutSeconds = 30;

    /**
     * ====================================== 海鸥提示 ============================
     */
    public static String hintTitle = "海鸥提示";
    /**
     * getAppName() is evaluated here only once, so a name set after this class loads will not
     * appear in the text.
     */
    public static String startupLinkTip = "关联启动项未打开，" + AppContextHolder.getAppName() + "无法正常运行。请将【手机管家】-【应用启动管理】-【示例海鸥】中的允许选项全部打开";
    public static String exitToSettingsTip = "退出应用，前往设置";


    /**
     * ====================================== 手机、手机缓存不合规 ============================
     */
    public static String rootDeviceTip = "您的手机已被ROOT,无法使用" + AppContextHolder.getAppName() + "!";
    public static String unavailableTip = AppContextHolder.getAppName() + "不可用，请下载海鸥客户端，并在海鸥应用商店打开" + AppContextHolder.getAppName() + "!";
    public static String loginFirstTip = "请先登录海鸥客户端!";
    public static String loginExpiredTip = "海鸥长期未登录，请重新登陆后打开" + AppContextHolder.getAppName();
    public static String cacheClearedTip = AppContextHolder.getAppName() + "缓存已清空!";

    public static String passwordKey = "pwd";


    public static String screenProtectTip = AppContextHolder.getAppName() + "保护，无法录屏";
    public static String screenshotTip = "截屏提示\n截屏有风险，转发需谨慎！";
    public static String screenRecordTip = "录屏提示\n录屏有风险，转发需谨慎！";
    public static String rootRiskTip = "设备风险提示\n检测到您手机已Root,\n请注意信息泄露风险！";

    public static String tagName = "Constants";
    public static String domainName = "dom";

    /**
     * Returns a literal on every call, so unlike the mutable fields above, this base URL cannot be
     * changed at runtime.
     */
    public static String getMassBaseUrl(){
        return "https://masm.corp.example";
    }

    public static native void deletesandboxdata(String packagename);

    public static native void downloadnotify(String packagename);

    /**
     * The host and port arguments are both passed to native code as strings.
     */
    public static native void startsandbox(int sandboxUserId, int newProcessNum, String packagename, String host, String port);
}
