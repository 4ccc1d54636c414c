/*
 * Keeps the SDK's security policy in one private SharedPreferences file and answers feature checks
 * from it. Server payloads come in through applyPolicyConfig, which sends each named JSON section
 * to a per-feature apply method, or through applyPolicyRules, which maps a list of tagged rules
 * onto the same keys. Both paths write each value with its own apply() call. Readers such as
 * isScreenshotEnabled and the getWatermark* family read those keys back and supply a built-in
 * default for any key never written. All access goes through the lazily created singleton, whose
 * prefs field is bound once to the context held by AppContextHolder. Device ID and DLP keys are
 * fetched from a content provider, and the device ID is cached in the same file.
 */
package app.policy;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.jd.jmm.JmassSDK.MassApiManager;
import app.jd.jmm.JmassSDK.utils.Constants;

import java.util.Iterator;

import mass.sdk.internal.core.user.TipTextProvider;
import mass.sdk.internal.core.util.AppContextHolder;
import app.util.DeviceIdProvider;
import com.selroza.risk.util.log.LogUtil2;
import mass.sdk.internal.core.util.PolicyKeys;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PolicyStore {

    /**
     * Wipe keys hold ints. applyWipeConfig writes all four, setWipeSwitch writes only the switch,
     * and only the switch and the file type have readers in this class.
     */
    public static final String WIPE_SWITCH_KEY = "wipe_switch";


    public static final String WIPE_SWITCH_FILE_TYPE_KEY = "wipe_switch_file_type";


    public static final String WIPE_SWITCH_OFFLINE_KEY = "wipe_switch_offline";


    public static final String WIPE_SWITCH_LOGIN_FAILED_TIMES_KEY = "wipe_switch_login_failed_times";


    /**
     * Caches the value the content provider returned in getDeviceId; once it is non-empty, later
     * calls return it without asking the provider again.
     */
    public static final String DEVICE_ID_KEY = "device_id";


    /**
     * Visible ("obvious") and hidden ("off") watermarks use parallel key sets. Content holds the
     * 1–6 text type that getWatermarkText resolves, isopen is a 0/1 flag, and alpha is stored as a
     * float fraction rather than an int.
     */
    public static final String WATERMARK_OBVIOUS_CONTENT_KEY = "watermark_obvious_content";

    public static final String WATERMARK_OBVIOUS_ISOPEN_KEY = "watermark_obvious_isopen";


    public static final String WATERMARK_OBVIOUS_COLOR_KEY = "watermark_obvious_color";


    public static final String WATERMARK_OBVIOUS_FONT_KEY = "watermark_obvious_font";


    public static final String WATERMARK_OBVIOUS_ALPHA_KEY = "watermark_obvious_alpha";


    public static final String WATERMARK_OBVIOUS_SPACE_KEY = "watermark_obvious_space";


    public static final String WATERMARK_OBVIOUS_ANGLE_KEY = "watermark_obvious_angle";

    public static final String WATERMARK_OFF_CONTENT_KEY = "watermark_off_content";


    public static final String WATERMARK_OFF_ISOPEN_KEY = "watermark_off_isopen";


    public static final String WATERMARK_OFF_FONT_KEY = "watermark_off_font";


    public static final String WATERMARK_OFF_SPACE_KEY = "watermark_off_space";

    public static final String WATERMARK_OFF_COLOR_KEY = "watermark_off_color";

    public static final String WATERMARK_OFF_ALPHA_KEY = "watermark_off_alpha";

    public static final String WATERMARK_OFF_ANGLE_KEY = "watermark_off_angle";


    /**
     * Feature flags stored as ints, where 1 makes the matching isXxx check return true; each
     * reader supplies its own default for a missing key.
     */
    public static final String SCREENSHOT_ISOPEN_KEY = "screenshot_isopen";


    public static final String SCREENSHOT_ISLOG_KEY = "screenshot_islog";


    public static final String SCREENSHOT_UPLOAD_IMG_KEY = "screenshot_upload_img";


    public static final String SCREENCAP_ISOPEN_KEY = "screencap_isopen";


    public static final String COPYPASTE_ISOPEN_KEY = "copypaste_isopen";


    public static final String ERRORLOG_ISOPEN_KEY = "errorlog_isopen";


    public static final String GATEWAY_ISOPEN_KEY = "gateway_isopen";


    public static final String GATEWAY_FORCE_KEY = "gateway_force";


    public static final String GATEWAY_PROMPT_KEY = "gateway_prompt";


    public static final String SANDBOX_ISOPEN_KEY = "sandbox_isopen";

    public static final String SANDBOX_ISSHARE_KEY = "sandbox_isshare";


    public static final String SANDBOX_EXTENSION_KEY = "sandbox_extension";

    public static final String ROOT_CHECK_SWITCHER_KEY = "root_check_switcher";


    /**
     * getPolicyVersion returns -1 while no version has been stored.
     */
    public static final String POLICY_VERSION_KEY = "policy_version";


    /**
     * Stored as a boolean, unlike the int flags around it, so it must be read with getBoolean;
     * SharedPreferences throws ClassCastException when a key is read as a different type than it
     * was written.
     */
    public static final String ENABLE_FILESHARE_KEY = "enable_fileshare";

    /**
     * Method names passed to ContentResolver.call on the provider at Constants.providerAuthority,
     * which answers with a Bundle.
     */
    public static final String METHOD_GET_DEVICE_ID = "getDeviceId";


    public static final String METHOD_GET_DLP_KEY = "getDlpKey";

    /**
     * Set once by getInstance; volatile so that the unlocked null test in getInstance sees a fully
     * built instance.
     */
    public volatile static PolicyStore instance;
    /**
     * getContext() is dereferenced while the instance is built, so the first getInstance call
     * needs AppContextHolder to already hold a context.
     */
    public volatile SharedPreferences prefs = AppContextHolder.getContext()
            .getSharedPreferences(Constants.sdkTag, Context.MODE_PRIVATE);

    /**
     * Double-checked locking: the outer test keeps later calls lock-free, and the inner test stops
     * two racing threads from each building an instance.
     */
    public static PolicyStore getInstance() {
        if (instance == null) {
            synchronized (PolicyStore.class) {
                if (instance == null) {
                    instance = new PolicyStore();
                }
            }
        }
        return instance;
    }

    /**
     * 水印文字:watermarkObvioucContent 1.身份证号码 2.真实姓名 3.手机号码 4.邮箱 5.自定义 6.用户名
     */
    public static String getWatermarkText(boolean isObvious) {
        // An unset type reads as 6, so by default the text is the user name from TipTextProvider.
        int watermarkObvioucContent = getInstance().prefs.getInt(WATERMARK_OBVIOUS_CONTENT_KEY, 6);
        int watermarkOffContent = getInstance().prefs.getInt(WATERMARK_OFF_CONTENT_KEY, 6);
        String string = "0";
        String watermarkText = "";
        if (isObvious) {
            string = watermarkObvioucContent + "";
        } else {
            string = watermarkOffContent + "";
        }

        // The stored int is switched on as a string. Any value outside 1–6 falls to the ID-card
        // number, for example the 0 that applyWatermarkConfig stores when a payload omits content.
        switch (string) {
            case "1":
                watermarkText = TipTextProvider.getInstance().getIdCardNumber();
                break;
            case "2":
                watermarkText = TipTextProvider.getInstance().getRealName();
                break;
            case "3":
                watermarkText = TipTextProvider.getInstance().getPhoneNumber();
                break;
            case "4":
                watermarkText = TipTextProvider.getInstance().getEmail();
                break;
            case "5":
                watermarkText = TipTextProvider.getInstance().getCustomText();
                break;
            case "6":
                watermarkText = TipTextProvider.getInstance().getUserName();
                break;
            default:
                watermarkText = TipTextProvider.getInstance().getIdCardNumber();
        }

        return watermarkText;
    }

    /**
     * 水印颜色
     */
    public static int getWatermarkColor(boolean isObvious) {
        // Unset colors fall back to fixed RGB constants; colors from a payload are produced by
        // Color.parseColor.
        if (isObvious) {
            return getInstance().prefs.getInt(WATERMARK_OBVIOUS_COLOR_KEY, 0xe4393c);
        }

        return getInstance().prefs.getInt(WATERMARK_OFF_COLOR_KEY, 0xb8b8b8);
    }

    /**
     * 水印字体大小，0 不显示
     */
    public static int getWatermarkFont(boolean isObvious) {
        // Unset sizes read as 14. A stored 0 makes isWatermarkValid fail, which is how a size of 0
        // hides the watermark.
        int res = 0;
        if (isObvious) {
            res = getInstance().prefs.getInt(WATERMARK_OBVIOUS_FONT_KEY, 14);
        } else {
            res = getInstance().prefs.getInt(WATERMARK_OFF_FONT_KEY, 14);
        }

        if (res == 14) {
            res = 14;
        }
        if (res == 18) {
            res = 18;
        }
        if (res == 24) {
            res = 24;
        }
        if (res == 0) {
            res = 0;
        }
        return res;
    }

    /**
     * 水印透明度
     */
    public static int getWatermarkAlpha(boolean isObvious) {
        // Alpha is stored as a 0–1 fraction and scaled to 0–255 here. The visible path truncates,
        // so the default 0.1f gives (int) 25.5 = 25.
        if (isObvious) {
            return (int) (getInstance().prefs.getFloat(WATERMARK_OBVIOUS_ALPHA_KEY, 0.1f) * 255);
        }
        // The hidden path rounds instead, so the default 8/255f scales back to exactly 8.
        return Math.round(getInstance().prefs.getFloat(WATERMARK_OFF_ALPHA_KEY, 8 / 255f) * 255);
    }

    /**
     * 水印间距，0 不显示
     */
    public static int getWatermarkSpace(boolean isObvious) {
        // Defaults differ by variant, 150 visible and 100 hidden. As with font size, a stored 0
        // fails isWatermarkValid.
        int res = 0;
        if (isObvious) {
            res = getInstance().prefs.getInt(WATERMARK_OBVIOUS_SPACE_KEY, 150);
        } else {
            res = getInstance().prefs.getInt(WATERMARK_OFF_SPACE_KEY, 100);
        }

        if (res == 0) {
            res = 0;
        }

        return res;
    }

    /**
     * 水印倾斜角度
     */
    public static int getWatermarkAngle(boolean isObvious) {
        // Defaults are 45 for visible and 30 for hidden. Angle is not part of isWatermarkValid.
        if (isObvious) {
            return getInstance().prefs.getInt(WATERMARK_OBVIOUS_ANGLE_KEY, 45);
        }
        return getInstance().prefs.getInt(WATERMARK_OFF_ANGLE_KEY, 30);
    }

    /**
     * 配置参数项合法性校验
     */
    public static boolean isWatermarkValid(boolean isObvious) {

        // All four must hold: alpha, space and font positive, and the resolved text non-empty. On
        // the visible path any stored fraction below 1/255 truncates to alpha 0 and fails here.
        if (getWatermarkAlpha(isObvious) > 0
                && getWatermarkSpace(isObvious) > 0
                && getWatermarkFont(isObvious) > 0
                && !getWatermarkText(isObvious).isEmpty()) {
            return true;
        }
        LogUtil2.logMessage("watermark invalid parameter");
        return false;
    }

    /**
     * 是否设置了水印
     */
    public static boolean isWatermarkEnabled(boolean isObvious) {
        // Without an app context nothing is enabled. Both switches default to 1, so an install
        // with no policy still shows a watermark if the default parameters and resolved text pass
        // isWatermarkValid.
        if (AppContextHolder.getContext() != null) {
            if (isObvious && getInstance().prefs.getInt(WATERMARK_OBVIOUS_ISOPEN_KEY, 1) == 1 && isWatermarkValid(isObvious)) {
                return true;
            }

            if (!isObvious && getInstance().prefs.getInt(WATERMARK_OFF_ISOPEN_KEY, 1) == 1 && isWatermarkValid(isObvious)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置暗水印开关
     */
    public void setWatermarkOffEnabled(boolean isOpen) {
        getInstance().prefs.edit().putInt(WATERMARK_OFF_ISOPEN_KEY, isOpen ? 1 : 0).apply();
    }

    /**
     * 设置明水印开关
     */
    public void setWatermarkObviousEnabled(boolean isOpen) {
        getInstance().prefs.edit().putInt(WATERMARK_OBVIOUS_ISOPEN_KEY, isOpen ? 1 : 0).apply();
    }

    /**
     * 设置录屏开关
     */
    public void setScreencapEnabled(boolean isOpen) {
        getInstance().prefs.edit().putInt(SCREENCAP_ISOPEN_KEY, isOpen ? 1 : 0).apply();
    }

    /**
     * 设置文件共享
     */
    public void setFileShareEnabled(boolean isOpen) {
        // Writes the boolean key read by isFileShareEnabled, which treats a missing key as
        // allowed.
        getInstance().prefs.edit().putBoolean(ENABLE_FILESHARE_KEY, isOpen).apply();
    }

    /**
     * Two separate edits, each applied on its own, so the pair is not written as one change.
     */
    public void setScreenshotFlags(boolean isOpen, boolean isLog) {
        getInstance().prefs.edit().putInt(SCREENSHOT_ISOPEN_KEY, isOpen ? 1 : 0).apply();
        getInstance().prefs.edit().putInt(SCREENSHOT_ISLOG_KEY, isLog ? 1 : 0).apply();
    }

    /**
     * 是否允许文件共享
     */
    public boolean isFileShareEnabled() {
        return getInstance().prefs.getBoolean(ENABLE_FILESHARE_KEY, true);
    }

    /**
     * 设置沙箱打开状态
     *
     * @param isOpen true：打开，false：关闭
     */
    public void setSandboxEnabled(boolean isOpen) {
        // Uses this instance's prefs directly. On the singleton this is the same file that
        // getInstance().prefs reaches.
        prefs.edit().putInt(SANDBOX_ISOPEN_KEY, isOpen ? 1 : 0).apply();
    }

    /**
     * 设置剪切板控制
     */
    public static void setCopyPasteEnabled(boolean isOpen) {
        getInstance().prefs.edit().putInt(COPYPASTE_ISOPEN_KEY, isOpen ? 1 : 0).apply();
    }

    /**
     * True when unset.
     */
    public static boolean isCopyPasteEnabled() {
        return getInstance().prefs.getInt(COPYPASTE_ISOPEN_KEY, 1) == 1;
    }

    public static boolean isScreencapEnabled() {
        // A missing key reads 0, so recording stays disabled until a policy stores 1.
        return getInstance().prefs.getInt(SCREENCAP_ISOPEN_KEY, 0) == 1;
    }

    public static boolean isScreenshotEnabled() {
        return getInstance().prefs.getInt(SCREENSHOT_ISOPEN_KEY, 1) == 1;
    }

    public static boolean isErrorLogEnabled() {
        return getInstance().prefs.getInt(ERRORLOG_ISOPEN_KEY, 1) == 1;
    }

    public static boolean isScreenshotLogEnabled() {
        return getInstance().prefs.getInt(SCREENSHOT_ISLOG_KEY, 1) == 1;
    }

    public static boolean isScreenshotUploadImg(){
        return getInstance().prefs.getInt(SCREENSHOT_UPLOAD_IMG_KEY, 1) == 1;
    }

    public static boolean isGatewayEnabled() {
        return getInstance().prefs.getInt(GATEWAY_ISOPEN_KEY, 1) == 1;
    }

    public static boolean isGatewayForced() {
        return getInstance().prefs.getInt(GATEWAY_FORCE_KEY, 1) == 1;
    }

    public static boolean isGatewayPrompt() {
        return getInstance().prefs.getInt(GATEWAY_PROMPT_KEY, 1) == 1;
    }

    /**
     * 是否开启沙箱
     */
    public static boolean isSandboxEnabled() {
        // Sandbox and sharing both read as off until a DLP section has been applied.
        return getInstance().prefs.getInt(SANDBOX_ISOPEN_KEY, 0) == 1;
    }

    /**
     * 是否允许沙箱共享
     */
    public static boolean isSandboxShareEnabled() {
        return getInstance().prefs.getInt(SANDBOX_ISSHARE_KEY, 0) == 1;
    }

    public static String getSandboxExtension() {
        // Holds the semicolon-terminated list built by buildSandboxExtension, or "" when nothing
        // is stored.
        return getInstance().prefs.getString(SANDBOX_EXTENSION_KEY, "");
    }

    /**
     * 设置擦除开关
     */
    public void setWipeSwitch(boolean isOpen) {
        getInstance().prefs.edit().putInt(WIPE_SWITCH_KEY, isOpen ? 1 : 0).apply();
    }

    /**
     * 是否开启擦除开关
     */
    public boolean isWipeSwitchEnabled() {
        return prefs.getInt(WIPE_SWITCH_KEY, 0) == 1;
    }


    /**
     * 1 when the wipe payload's file-type was exactly "all"; 0 for any other value or when unset.
     */
    public int getWipeFileType() {
        return prefs.getInt(WIPE_SWITCH_FILE_TYPE_KEY, 0);
    }

    /**
     * Raw ruleValue from an hgjc rule, or 0 when never set.
     */
    public int getRootCheckSwitcher() {
        return prefs.getInt(ROOT_CHECK_SWITCHER_KEY, 0);
    }

    public void setPolicyVersion(int policyVersion) {
        getInstance().prefs.edit().putInt(POLICY_VERSION_KEY, policyVersion).apply();
    }

    public int getPolicyVersion() {
        return getInstance().prefs.getInt(POLICY_VERSION_KEY, -1);
    }

    public String getRootTip() {
        // The PolicyKeys default is used only while the key is absent. applyPolicyRules stores
        // ruleTip even when the rule lacks it, and the resulting "" then replaces the default.
        return prefs.getString(PolicyKeys.ROOT_TIP_KEY, PolicyKeys.DEFAULT_ROOT_TIP);
    }

    public String getScreencapTip() {
        return prefs.getString(PolicyKeys.SCREENCAP_TIP_KEY, PolicyKeys.DEFAULT_SCREENCAP_TIP);
    }

    public String getScreenshotTip() {
        return prefs.getString(PolicyKeys.SCREENSHOT_TIP_KEY, PolicyKeys.DEFAULT_SCREENSHOT_TIP);
    }

    private void applyWipeConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            // Only the exact strings "on" and "all" set their flags to 1. Any other value,
            // including a missing key, stores 0.
            String onOff = jsonObject.optString("on-off");
            int i;
            if (!TextUtils.isEmpty(onOff) && onOff.equals("on")) {
                i = 1;
            } else {
                i = 0;
            }

            String fileType = jsonObject.optString("file-type");
            int i1;

            if (!TextUtils.isEmpty(fileType) && fileType.equals("all")) {
                i1 = 1;

            } else {
                i1 = 0;
            }

            // optString returns "" for a missing key, and Integer.valueOf("") throws
            // NumberFormatException. It is caught and logged before any write, so a payload without
            // "offline" or "login-failed-times" stores nothing.
            int offline;
            int loginFailedTimes;
            try {
                offline = Integer.valueOf(jsonObject.optString("offline"));

                loginFailedTimes = Integer.valueOf(jsonObject.optString("login-failed-times"));
            } catch (NumberFormatException e) {
                LogUtil2.logException(e);
                return;
            }
            // Four separate edits. For
            // {"on-off":"on","file-type":"doc","offline":"7","login-failed-times":"5"} they store
            // 1, 0, 7 and 5.
            getInstance().prefs.edit().putInt(WIPE_SWITCH_KEY, i).apply();
            getInstance().prefs.edit().putInt(WIPE_SWITCH_FILE_TYPE_KEY, i1).apply();
            getInstance().prefs.edit().putInt(WIPE_SWITCH_OFFLINE_KEY, offline).apply();
            getInstance().prefs.edit().putInt(WIPE_SWITCH_LOGIN_FAILED_TIMES_KEY, loginFailedTimes).apply();
        }
    }

    public static void applyWatermarkObviousConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            String displayStyle = jsonObject.optString("display-style");
            int displayStyleInt = 1;
            if (!TextUtils.isEmpty(displayStyle) && displayStyle.equals("none")) {
                displayStyleInt = 1;

            } else {
                displayStyleInt = 1;
            }

            // Non-empty info becomes the custom text in TipTextProvider and selects type 5.
            // Otherwise type 1 is stored, which resolves to the ID-card number.
            String info = jsonObject.optString("info");
            if (!TextUtils.isEmpty(info)) {
                TipTextProvider.getInstance().setCustomText(info);
                displayStyleInt = 5;
            } else {
                displayStyleInt = 1;
            }
            String fontFamily = jsonObject.optString("font-family");
            String fontColor = jsonObject.optString("font-color");
            // Color.parseColor throws IllegalArgumentException for an empty or unparsable string,
            // and nothing here catches it. A missing font-color therefore ends the method before
            // any key is written; likewise Integer.valueOf on a non-numeric space or angle-size.
            int fontColorInt = Color.parseColor(fontColor);
            double alphaDouble = 0.5;
            String opacity = jsonObject.optString("opacity");
            // Opacity arrives on a 0–255 scale and is stored as a fraction. Without it, 0.5 is
            // stored, which getWatermarkAlpha reads back as (int) 127.5 = 127 for the visible
            // watermark.
            if (!TextUtils.isEmpty(opacity)) {
                alphaDouble = Double.valueOf(opacity);
                alphaDouble =alphaDouble/255.0;
            }
            int space = 150;
            String space1 = jsonObject.optString("space");
            if (!TextUtils.isEmpty(space1)) {
                space = Integer.valueOf(space1);
            }

            int angleSize = 30;
            String angle_size1 = jsonObject.optString("angle-size");
            if (!TextUtils.isEmpty(angle_size1)) {
                angleSize = Integer.valueOf(angle_size1);
            }

            // The font size is fixed at 14 and the switch at 1 whatever the payload says; each key
            // gets its own edit and apply.
            getInstance().prefs.edit().putInt(WATERMARK_OBVIOUS_CONTENT_KEY, displayStyleInt).apply();//水印文字类型
            getInstance().prefs.edit().putInt(WATERMARK_OBVIOUS_ISOPEN_KEY, 1).apply();//水印开关
            getInstance().prefs.edit().putInt(WATERMARK_OBVIOUS_COLOR_KEY, fontColorInt).apply();//水印颜色
            getInstance().prefs.edit().putInt(WATERMARK_OBVIOUS_FONT_KEY, 14).apply();//水印字体大小
            getInstance().prefs.edit().putFloat(WATERMARK_OBVIOUS_ALPHA_KEY, (float) alphaDouble).apply();//水印透明度
            getInstance().prefs.edit().putInt(WATERMARK_OBVIOUS_SPACE_KEY, space).apply();  //水印间距
            getInstance().prefs.edit().putInt(WATERMARK_OBVIOUS_ANGLE_KEY, angleSize).apply(); //倾斜角度
        }

    }

    /**
     * Like the visible variant, for the hidden watermark.
     */
    private void applyWatermarkOffConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            String displayStyle = jsonObject.optString("display-style");
            int displayStyleInt = 1;
            if (!TextUtils.isEmpty(displayStyle) && displayStyle.equals("none")) {
                displayStyleInt = 1;
            } else {
                displayStyleInt = 1;
            }

            String info = jsonObject.optString("info");
            if (!TextUtils.isEmpty(info)) {
                TipTextProvider.getInstance().setCustomText(info);
                displayStyleInt = 5;
            } else {
                displayStyleInt = 1;
            }

            String fontFamily = jsonObject.optString("font-family");
            String fontColor = jsonObject.optString("font-color");
            int fontColorInt = Color.parseColor(fontColor);
            double alphaDouble = 0.5;
            String opacity = jsonObject.optString("opacity");
            if (!TextUtils.isEmpty(opacity)) {
                // Same 0–255 scaling as the visible variant. The 0.5 default reads back through
                // Math.round as 128, not the visible path's 127.
                alphaDouble = Double.valueOf(opacity) / 255.0;
            }
            // The hidden default space is 100, where the visible variant uses 150.
            int space = 100;
            String space1 = jsonObject.optString("space");
            if (!TextUtils.isEmpty(space1)) {
                space = Integer.valueOf(space1);
            }

            int angleSize = 30;
            String angle_size1 = jsonObject.optString("angle-size");
            if (!TextUtils.isEmpty(angle_size1)) {
                angleSize = Integer.valueOf(angle_size1);
            }

            getInstance().prefs.edit().putInt(WATERMARK_OFF_CONTENT_KEY, displayStyleInt).apply();//水印文字类型
            getInstance().prefs.edit().putInt(WATERMARK_OFF_ISOPEN_KEY, 1).apply();//水印开关
            getInstance().prefs.edit().putInt(WATERMARK_OFF_FONT_KEY, 14).apply();//水印字体大小
            getInstance().prefs.edit().putInt(WATERMARK_OFF_SPACE_KEY, space).apply();  //水印间距
            getInstance().prefs.edit().putInt(WATERMARK_OFF_COLOR_KEY, fontColorInt).apply();
            getInstance().prefs.edit().putFloat(WATERMARK_OFF_ALPHA_KEY, (float) alphaDouble).apply();
            getInstance().prefs.edit().putInt(WATERMARK_OFF_ANGLE_KEY, angleSize).apply();
        }

    }

    public void applyPolicyRules(String rules) {
        if (TextUtils.isEmpty(rules)) {
            return;
        }

        try {
            JSONObject result = new JSONObject(rules);
            // A missing errorCode reads as 0 and is accepted. Any other code drops the whole
            // payload.
            int errorCode = result.optInt("errorCode");
            if (errorCode != 0) {
                return;
            }
            JSONArray content = result.optJSONArray("content");
            if (content != null) {
                for (int i = 0; i < content.length(); i++) {
                    // getJSONObject throws JSONException for an entry that is not an object. That
                    // is caught outside the loop, so no later entries are applied.
                    JSONObject innerJsonObj = content.getJSONObject(i);
                    if (null == innerJsonObj) {
                        continue;
                    }

                    // Enum valueOf throws IllegalArgumentException for an unknown or missing tag
                    // (optString gives ""). It is caught here and that entry is skipped.
                    MassApiManager.RuleTag ruleTag;
                    try {
                        ruleTag = MassApiManager.RuleTag.valueOf(innerJsonObj.optString("ruleTag"));
                    } catch (IllegalArgumentException e) {
                        continue;
                    }
                    // Each known tag writes its flag from ruleValue as given. A rule without
                    // ruleValue stores 0, so the matching check returns false. Tags not listed
                    // here change nothing.
                    switch (ruleTag) {
                        case jt:
                            getInstance().prefs.edit().putInt(SCREENSHOT_ISOPEN_KEY, innerJsonObj.optInt("ruleValue")).apply();
                            getInstance().prefs.edit().putString(PolicyKeys.SCREENSHOT_TIP_KEY, innerJsonObj.optString("ruleTip")).apply();
                            break;
                        case lp:
                            getInstance().prefs.edit().putInt(SCREENCAP_ISOPEN_KEY, innerJsonObj.optInt("ruleValue")).apply();
                            getInstance().prefs.edit().putString(PolicyKeys.SCREENCAP_TIP_KEY, innerJsonObj.optString("ruleTip")).apply();
                            break;
                        case msy:
                            getInstance().prefs.edit().putInt(WATERMARK_OBVIOUS_ISOPEN_KEY, innerJsonObj.optInt("ruleValue")).apply();
                            break;
                        case asy:
                            getInstance().prefs.edit().putInt(WATERMARK_OFF_ISOPEN_KEY, innerJsonObj.optInt("ruleValue")).apply();
                            break;
                        case hgjc:
                            getInstance().prefs.edit().putInt(ROOT_CHECK_SWITCHER_KEY, innerJsonObj.optInt("ruleValue")).apply();
                            getInstance().prefs.edit().putString(PolicyKeys.ROOT_TIP_KEY, innerJsonObj.optString("ruleTip")).apply();
                            break;
                        case fznt:
                            getInstance().prefs.edit().putInt(COPYPASTE_ISOPEN_KEY, innerJsonObj.optInt("ruleValue")).apply();
                            break;
                        default:
                            break;
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析策略配置
     */
    public static void applyPolicyConfig(String result) {
        // A parse failure is logged and leaves jsonObject null, so malformed input writes nothing.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(result);
        } catch (JSONException e) {
            LogUtil2.logException(e);
        }

        if (jsonObject != null) {
            // Sections present as JSON objects are applied in this fixed order, and absent
            // sections leave their keys untouched. An unchecked exception from one apply method,
            // such as a bad watermark color, leaves this method and skips every section after it.
            JSONObject watermark = jsonObject.optJSONObject("watermark");
            if (watermark != null) {
                applyWatermarkConfig(watermark);
            }

            JSONObject screenshot = jsonObject.optJSONObject("screenshot");
            if (screenshot != null) {
                applyScreenshotOptions(screenshot);
            }

            JSONObject screencap = jsonObject.optJSONObject("screencap");
            if (screencap != null) {
                applyScreencapConfig(screencap);
            }

            JSONObject copypaste = jsonObject.optJSONObject("copypaste");
            if (copypaste != null) {
                applyCopyPasteOptions(copypaste);
            }

            JSONObject errorlog = jsonObject.optJSONObject("errorlog");
            if (errorlog != null) {
                applyErrorLogConfig(errorlog);
            }

            JSONObject gateway = jsonObject.optJSONObject("gateway");
            if (gateway != null) {
                applyGatewayConfig(gateway);
            }

            // The "DLP" section feeds the sandbox keys.
            JSONObject dlp = jsonObject.optJSONObject("DLP");
            if (dlp != null) {
                applySandboxConfig(dlp);
            }

            JSONObject wipe = jsonObject.optJSONObject("wipe");
            if (wipe != null) {
                // applyWipeConfig is an instance method, so it is reached through the singleton.
                getInstance().applyWipeConfig(wipe);
            }
        }
    }

    /**
     * 截图规则
     */
    private void applyScreenshotShotConfig(JSONObject screenshot) {
        String isopen = screenshot.optString("shot");
        int isopenInt;
        // Only "yes" stores 0 and every other value stores 1, so "yes" here turns the screenshot
        // check off. Logging is then forced on and image upload off.
        if (!TextUtils.isEmpty(isopen) && isopen.equals("yes")) {
            isopenInt = 0;
        } else {
            isopenInt = 1;
        }

        getInstance().prefs.edit().putInt(SCREENSHOT_ISOPEN_KEY, isopenInt).apply();
        getInstance().prefs.edit().putInt(SCREENSHOT_ISLOG_KEY, 1).apply();
        getInstance().prefs.edit().putInt(SCREENSHOT_UPLOAD_IMG_KEY, 0).apply();
    }

    /**
     * 截屏控制
     */
    public static void applyScreenshotOptions(JSONObject screenshot) {
        // isopen defaults to 1, but islog and uploadImg store 0 when absent, although their
        // readers treat never-written keys as 1.
        int isopen = screenshot.optInt("isopen", 1);
        int islog = screenshot.optInt("islog");
        int uploadImg = screenshot.optInt("uploadImg");
        getInstance().prefs.edit().putInt(SCREENSHOT_ISOPEN_KEY, isopen).apply();
        getInstance().prefs.edit().putInt(SCREENSHOT_ISLOG_KEY, islog).apply();
        getInstance().prefs.edit().putInt(SCREENSHOT_UPLOAD_IMG_KEY, uploadImg).apply();
    }

    /**
     * 屏幕录屏控制
     */
    private void applyScreencapRecordConfig(JSONObject screencap) {
        String isopen = screencap.optString("record");
        int isopenInt;
        // As in the screenshot variant, "yes" stores 0 and anything else stores 1.
        if (!TextUtils.isEmpty(isopen) && isopen.equals("yes")) {
            isopenInt = 0;
        } else {
            isopenInt = 1;
        }
        getInstance().prefs.edit().putInt(SCREENCAP_ISOPEN_KEY, isopenInt).apply();
    }

    /**
     * 屏幕录屏控制
     */
    public static void applyScreencapConfig(JSONObject screencap) {
        // A missing isopen stores 1, although isScreencapEnabled treats a never-written key as 0.
        int isopen = screencap.optInt("isopen", 1);
        getInstance().prefs.edit().putInt(SCREENCAP_ISOPEN_KEY, isopen).apply();
    }

    /**
     * 禁止复制粘贴
     */
    private void applyCopyPasteConfig(JSONObject copypaste) {
        String isopen = copypaste.optString("isOpen");
        int isopenInt;
        // Reads the camel-cased "isOpen". An empty or missing value, or "yes", stores 1; anything
        // else stores 0.
        if (TextUtils.isEmpty(isopen) || isopen.equals("yes")) {
            isopenInt = 1;
        } else {
            isopenInt = 0;
        }
        getInstance().prefs.edit().putInt(COPYPASTE_ISOPEN_KEY, isopenInt).apply();
    }

    /**
     * 禁止复制粘贴
     */
    public static void applyCopyPasteOptions(JSONObject copypaste) {
        // A missing isopen stores 0 here, whereas isCopyPasteEnabled treats a never-written key as
        // 1.
        int copypasteByte = copypaste.optInt("isopen", 0);
        getInstance().prefs.edit().putInt(COPYPASTE_ISOPEN_KEY, copypasteByte).apply();
    }

    /**
     * 错误日志开关
     */
    public static void applyErrorLogConfig(JSONObject log) {
        // A missing isopen stores 1, matching isErrorLogEnabled's default.
        int isopenInt = log.optInt("isopen", 1);
        getInstance().prefs.edit().putInt(ERRORLOG_ISOPEN_KEY, isopenInt).apply();
    }

    /**
     * 网关规则
     */
    public static void applyGatewayConfig(JSONObject gateway) {
        // All three store 0 when absent, although their readers default never-written keys to 1.
        // isguide is stored under the prompt key.
        int isopen = gateway.optInt("isopen", 0);
        int isguide = gateway.optInt("isguide", 0);
        int isforced = gateway.optInt("isforced", 0);

        getInstance().prefs.edit().putInt(GATEWAY_ISOPEN_KEY, isopen).apply();
        getInstance().prefs.edit().putInt(GATEWAY_FORCE_KEY, isforced).apply();
        getInstance().prefs.edit().putInt(GATEWAY_PROMPT_KEY, isguide).apply();
    }

    /**
     * 水印
     */
    public static void applyWatermarkConfig(JSONObject watermarkObj) {
        JSONObject obvious = watermarkObj.optJSONObject("obvious");
        if (obvious != null) {
            // optInt yields 0 for a missing field. An omitted content therefore resolves to the
            // ID-card text, and an omitted font or space fails isWatermarkValid.
            int content = obvious.optInt("content");
            int isopen = obvious.optInt("isopen");
            String color = obvious.optString("color");
            // parseColor throws IllegalArgumentException for a missing or bad color before any
            // visible key is written, and the exception also skips the hidden section.
            int colorInt = Color.parseColor(color);
            int font = obvious.optInt("font");
            // optDouble gives NaN when alpha is missing. The stored NaN scales to (int) NaN = 0 in
            // getWatermarkAlpha, so validation fails.
            double alpha = obvious.optDouble("alpha");
            int space = obvious.optInt("space");

            getInstance().prefs.edit().putInt(WATERMARK_OBVIOUS_CONTENT_KEY, content).apply();
            getInstance().prefs.edit().putInt(WATERMARK_OBVIOUS_ISOPEN_KEY, isopen).apply();
            getInstance().prefs.edit().putInt(WATERMARK_OBVIOUS_COLOR_KEY, colorInt).apply();
            getInstance().prefs.edit().putInt(WATERMARK_OBVIOUS_FONT_KEY, font).apply();
            getInstance().prefs.edit().putFloat(WATERMARK_OBVIOUS_ALPHA_KEY, (float) alpha).apply();
            getInstance().prefs.edit().putInt(WATERMARK_OBVIOUS_SPACE_KEY, space).apply();
        }

        // The hidden section carries no color, alpha or angle; those keep earlier values or their
        // reader defaults.
        JSONObject offcolor = watermarkObj.optJSONObject("offcolor");
        if (offcolor != null) {
            int content = offcolor.optInt("content");
            int isopen = offcolor.optInt("isopen");
            int font = offcolor.optInt("font");
            int space = offcolor.optInt("space");

            getInstance().prefs.edit().putInt(WATERMARK_OFF_CONTENT_KEY, content).apply();
            getInstance().prefs.edit().putInt(WATERMARK_OFF_ISOPEN_KEY, isopen).apply();
            getInstance().prefs.edit().putInt(WATERMARK_OFF_FONT_KEY, font).apply();
            getInstance().prefs.edit().putInt(WATERMARK_OFF_SPACE_KEY, space).apply();
        }
    }

    /**
     * 沙箱规则
     */
    public static void applySandboxConfig(JSONObject sandbox) {
        // The payload uses the camel-cased "isShare". Both flags store 0 when absent, and the
        // extension list is rebuilt from scratch on each call.
        int isopen = sandbox.optInt("isopen", 0);
        int isshare = sandbox.optInt("isShare", 0);
        String extension = buildSandboxExtension(sandbox);
        getInstance().prefs.edit().putInt(SANDBOX_ISOPEN_KEY, isopen).apply();
        getInstance().prefs.edit().putInt(SANDBOX_ISSHARE_KEY, isshare).apply();
        getInstance().prefs.edit().putString(SANDBOX_EXTENSION_KEY, extension).apply();
    }

    /**
     * 拼接值为 1 的扩展名，以 ";" 分隔
     */
    public static String buildSandboxExtension(JSONObject sandbox) {
        // Every key except the two flags is treated as a file-extension switch. For
        // {"isopen":1,"isShare":0,"pdf":1,"doc":0} the result is "pdf;". Order follows keys(), and
        // no matching key gives "".
        Iterator<String> iterator = sandbox.keys();
        String extension = "";
        while (iterator.hasNext()) {
            String key = iterator.next();
            if ("isopen".equals(key) || "isShare".equals(key)) continue;
            int value = 0;
            try {
                // A value that getInt cannot read as an int throws here; value stays 0, so that
                // key is skipped.
                value = sandbox.getInt(key);
            } catch (JSONException ex) {
            }
            if (value == 1) {
                // Each match keeps its trailing separator, so a non-empty result ends in ";".
                extension += key + ";";
            }
        }
        return extension;
    }

    /**
     * DLP 密匙
     */
    public static String getNewDlpKey() {
        Bundle result = null;
        try {
            // Any exception from the provider call is logged and treated as no reply.
            // Bundle.getString returns null for an absent key, so a reply without newkey yields
            // null rather than "".
            result = AppContextHolder.getContext().getContentResolver().call(
                    Uri.parse("content://" + Constants.providerAuthority), METHOD_GET_DLP_KEY, null, null);
        } catch (Exception ex) {
            LogUtil2.logException(ex);
        }
        return result != null ? result.getString("newkey") : "";
    }

    /**
     * DLP 密匙
     */
    public static String getOldDlpKey() {
        Bundle result = null;
        try {
            // Makes the same provider call as getNewDlpKey and reads oldkey from the reply; each
            // call asks the provider again.
            result = AppContextHolder.getContext().getContentResolver().call(
                    Uri.parse("content://" + Constants.providerAuthority), METHOD_GET_DLP_KEY, null, null);
        } catch (Exception ex) {
            LogUtil2.logException(ex);
        }
        return result != null ? result.getString("oldkey") : "";
    }

    /**
     * 获取设备号
     */
    public static String getDeviceId() {
        // A non-empty cached value skips the provider call.
        String deviceId = getInstance().prefs.getString(DEVICE_ID_KEY, "");
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        deviceId = "";
        try {
            Bundle result = AppContextHolder.getContext().getContentResolver().call(
                    Uri.parse("content://" + Constants.providerAuthority), METHOD_GET_DEVICE_ID, null, null);
            // A null reply returns "" and caches nothing, so the next call asks the provider
            // again.
            if (result != null) {
                deviceId = result.getString("deviceid");
                getInstance().prefs.edit().putString(DEVICE_ID_KEY, deviceId).apply();
            }
        } catch (Exception ex) {
            // On a failed call, the ID computed by DeviceIdProvider is returned but not cached.
            deviceId = DeviceIdProvider.getDeviceId(AppContextHolder.getContext());
        }

        return deviceId;
    }

    public static boolean isConfigEmpty() {
        // A missing key reads -1 here, so this is true only when all four keys are absent or hold
        // negative values.
        return getInstance().prefs.getInt(SCREENSHOT_ISOPEN_KEY, -1) < 0 &&
                getInstance().prefs.getInt(COPYPASTE_ISOPEN_KEY, -1) < 0 &&
                getInstance().prefs.getInt(WATERMARK_OBVIOUS_ISOPEN_KEY, -1) < 0 &&
                getInstance().prefs.getInt(WATERMARK_OFF_ISOPEN_KEY, -1) < 0;
    }

    public static void clearAll() {
        // Removes every key in the file, including the cached device ID and policy version.
        getInstance().prefs.edit().clear().apply();
    }
}
