/*
 * Holds process-wide lookup tables, filled once when the class loads, and a loader that turns a
 * JSON asset into stored preferences. The static block maps Chinese messages to English text, hex
 * error codes to other hex codes, and integer codes to Chinese messages. It also maps permission
 * codes to prompt texts and to Android permission names, and sorts integer error codes into six
 * overlapping sets. All of these are public mutable statics, so every caller in the process shares
 * the same instances and sees any change made through them. loadConfig reads the asset named by
 * CONFIG_FILE_NAME and parses it. It stores the app id, server address and self-signed-certificate
 * flag, may install a certificate, and then seeds two preference defaults that later calls leave
 * alone.
 */
package cn.org.bjca.signet.component.core.config;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import cn.org.bjca.signet.component.core.bean.params.CoreApiConfigBean;
import cn.org.bjca.signet.component.core.exception.SignetException;
import cn.org.bjca.signet.component.core.callback.ApiCallbacks;
import cn.org.bjca.signet.component.core.util.CertAssets;
import cn.org.bjca.signet.component.core.util.CertInstaller;
import cn.org.bjca.signet.component.core.util.PrefsUtil;
import cn.org.bjca.signet.component.core.util.RandomUtil;

import app.meeting.common.util.StringUtil;
import lib.json.util.JsonUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The configuration state in this class is all static and needs no instance, so loadConfig can run
 * before any ConfigLoader object is constructed.
 */
public class ConfigLoader implements ApiCallbacks.ResultCallback, ApiCallbacks.ErrorCallback, ApiCallbacks.ProgressCallback {

    /**
     * Shares its four keys with permissionTips, so one integer code yields both an Android
     * permission string and the prompt text stored for that code.
     */
    public static HashMap<Integer, String> permissionNames = new HashMap<>();
    public static HashMap<Integer, String> permissionTips = new HashMap<>();
    /**
     * Only three codes are filled in the static block, -1 among them. HashMap.get returns null for
     * any other code, so callers need their own fallback.
     */
    public static HashMap<Integer, String> errorMessages = new HashMap<>();
    /**
     * Keys are the exact Chinese strings, punctuation included, so a lookup must match character
     * for character. For example, two keys differ only by a final full stop, and each has its own
     * entry.
     */
    public static HashMap<String, String> englishMessages = new HashMap<>();
    /**
     * The error code sets do not exclude each other. 1051 is in retryErrorCodes, serverErrorCodes
     * and exitErrorCodes, and 1009 is in serverErrorCodes, silentErrorCodes and fatalErrorCodes. A
     * caller that tests several sets therefore gets a result that depends on which set it checks
     * first.
     */
    public static Set<Integer> retryErrorCodes = new HashSet<>();
    public static Set<Integer> silentErrorCodes = new HashSet<>();
    public static Set<Integer> exitErrorCodes = new HashSet<>();
    public static Set<Integer> serverErrorCodes = new HashSet<>();
    public static Set<Integer> noticeErrorCodes = new HashSet<>();
    public static Set<Integer> fatalErrorCodes = new HashSet<>();

    /**
     * Not final, and loadConfig reads it only at call time, so assigning another name before that
     * call makes it open a different asset.
     */
    public static String CONFIG_FILE_NAME = "signet_config.json";
    public static HashMap<String, String> codeMapping = new HashMap<>();

    public static boolean initialized = false;

    static {
        // Chinese message -> English translation
        englishMessages.put("邀请码错误", "Wrong invitation code");
        englishMessages.put("请稍候...", "Please wait...");
        englishMessages.put("请输入六位短信验证码", "Please enter the six-digit SMS verification code");
        englishMessages.put("请输入6-12位数字口令", "Please enter 6-12 digit password");
        englishMessages.put("请输入数字或字母口令", "Please enter a number or letter password");
        englishMessages.put("口令输入不一致", "Password input is inconsistent");
        englishMessages.put("两次输入的口令不一致,请确认口令！", "The two passwords entered are inconsistent, please confirm the password!");
        englishMessages.put("新的功能，敬请期待", "New features, stay tuned");
        englishMessages.put("参数错误", "Parameter error");
        englishMessages.put("服务器连接失败，请稍后再次尝试", "Server connection failed, please try again later");
        englishMessages.put("提示", "Prompt");
        englishMessages.put("确定", "Yes");


        englishMessages.put("用户已经注册，请从找回功能激活设备", "The user is already registered, please activate the device from the retrieve function");
        englishMessages.put("短信验证码错误", "SMS verification code error");
        englishMessages.put("用户激活失败", "User activation failed");
        englishMessages.put("发送短信验证码失败", "Failed to send SMS verification code");
        englishMessages.put("短信验证码已经被锁定", "SMS verification code has been locked");
        englishMessages.put("交互成功", "Successful interaction");
        englishMessages.put("网络不可用", "Network Unavailable");
        englishMessages.put("调用的接口不存在", "The called interface does not exist");
        englishMessages.put("用户取消操作", "User canceled operation");
        englishMessages.put("用户返回操作", "User return operation");
        englishMessages.put("证书申请失败", "Certificate request failed");
        englishMessages.put("查询应用设置信息失败", "Failed to query application setting information");
        englishMessages.put("证书过期", "Certificate expired");
        englishMessages.put("异常", "Abnormal");
        englishMessages.put("无用户", "No user");
        englishMessages.put("用户未激活", "User is not activated");
        englishMessages.put("激活码错误", "Activation code error");
        englishMessages.put("用户锁定", "User locked");
        englishMessages.put("证书已吊销", "The certificate has been revoked");
        englishMessages.put("用户登录失败", "User login failed");
        englishMessages.put("用户信息校验失败", "User information verification failed");
        englishMessages.put("本地无证书", "No local certificate");
        englishMessages.put("文档签名失败", "Document signing failed");
        englishMessages.put("数据签名失败", "Data signing failed");
        englishMessages.put("PIN口令已被锁定，无法进行签名操作", "The password has been locked and cannot be signed");
        englishMessages.put("获取签名数据失败", "Failed to obtain signature data");
        englishMessages.put("您没有权限签署该签名", "You do not have permission to sign this signature");
        englishMessages.put("登录信步云服务异常，请重试！", "Login to Seavo Cloud Service is abnormal, please try again!");
        englishMessages.put("没有找到激活的用户信息", "No user information found");
        englishMessages.put("服务执行异常", "Service execution exception");
        englishMessages.put("签名口令验证失败", "Signature password verification failed");
        englishMessages.put("参数异常", "Parameter abnormal");
        englishMessages.put("没有查询到用户信息", "No user information found");
        englishMessages.put("我们都有不顺利的时候，程序猿们已经在处理了。", "When we all have trouble, the programmers are already dealing with it.");
        englishMessages.put("请求参数错误", "Request parameter error");
        englishMessages.put("TOKEN证验证失败，请重新获取TOKEN", "TOKEN certificate verification failed, please re-acquire TOKEN");
        // This key was already put above with the same English text. HashMap keeps a single entry,
        // and this later put rewrites it with an identical value.
        englishMessages.put("用户已经注册，请从找回功能激活设备", "The user is already registered, please activate the device from the retrieve function");
        englishMessages.put("PIN口令错误", "Password error");
        englishMessages.put("请求信息版本号错误。", "Incorrect version number of request information");
        englishMessages.put("访问网关失败，请稍后重试", "Failed to access the gateway, please try again later");
        englishMessages.put("用户注册失败", "User registration failed");
        englishMessages.put("用户重新激活失败", "User reactivation failed");
        englishMessages.put("获取日志列表失败", "Failed to get log list");
        englishMessages.put("证件号码校验失败", "ID number verification failed");
        englishMessages.put("设备信息查询失败", "Device information query failed");
        englishMessages.put("证书下载码无效", "Invalid certificate download code");
        englishMessages.put("应用信息错误", "Application information error");
        englishMessages.put("用户身份信息有误", "User identification information is incorrect");
        englishMessages.put("用户尚未注册", "User has not registered");
        englishMessages.put("用户被冻结", "User is frozen");
        englishMessages.put("系统策略不允许请求的操作", "System policy does not allow the requested operation");
        englishMessages.put("企业信息有误", "Enterprise information is wrong");
        englishMessages.put("用户id或用户状态为空", "User id or user status is empty");
        englishMessages.put("激活码为空，无法查询", "The activation code is empty and cannot be checked");
        englishMessages.put("用户不存在", "User does not exist");
        englishMessages.put("用户已过期", "User has expired");
        englishMessages.put("手机号格式错误", "Malformed phone number");
        englishMessages.put("计算签名失败", "Failed to calculate signature");
        englishMessages.put("待签名数据有误", "The data to be signed is incorrect");
        englishMessages.put("查询企业印章信息出错", "Error querying company seal information");
        englishMessages.put("没有查询到可供使用的印章", "No available seals were found");
        englishMessages.put("询应用策略信息失败", "Failed to query application policy information");
        englishMessages.put("已有其他用户使用此身份证号码，请核实用户信息。", "There are already other users using this ID number, please verify the user information");
        englishMessages.put("证书算法错误", "Certificate algorithm error");
        englishMessages.put("设备信息设置有误", "The device information is set incorrectly");
        englishMessages.put("证书请求信息为空，不能激活用户", "The certificate request information is empty and the user cannot be activated");
        englishMessages.put("用户未注册，无法激活设备。", "The user is not registered and cannot activate the device");
        englishMessages.put("用户信息错误", "User information error");
        englishMessages.put("获取用户设备信息失败", "Failed to obtain user device information");
        englishMessages.put("激活设备失败", "Failed to activate device");
        englishMessages.put("没有找到要激活的用户信息", "No user information to activate was found");
        englishMessages.put("appID与签名值不符", "appID does not match the signature value");
        englishMessages.put("网络错误，请稍候重试。", "Network error, please try again later");
        englishMessages.put("产生密钥失败,请确认验证码是否正确", "Failed to generate key, please confirm whether the verification code is correct");
        englishMessages.put("签名服务返回数据异常", "The signature service returns abnormal data");
        englishMessages.put("算法错误", "Algorithm error");
        englishMessages.put("云端签名失败，请稍候重试。", "Cloud signature failed, please try again later");
        englishMessages.put("签名验证失败,请确认签名口令正确", "Signature verification failed, please confirm that the signature password is correct");
        englishMessages.put("获取用户密钥信息失败", "Failed to obtain user key information");
        englishMessages.put("客户端签名值错误", "Client signature value is wrong");
        englishMessages.put("服务端签名失败", "Failed to sign on server");
        englishMessages.put("产生密钥错误", "Generate key error");
        englishMessages.put("对比用户PIN码失败", "Failed to compare user Password code");
        englishMessages.put("签名任务超时，不能继续签名。", "The signature task has timed out and cannot continue to sign.");
        englishMessages.put("签名任务已经完成，不能重复签名。", "The signature task has been completed and cannot be repeated");
        englishMessages.put("您没有权限签署该应用的数据", "You do not have permission to sign the app’s data");
        englishMessages.put("用户证书发生变化，请重新添加签名任务", "The user certificate has changed, please add the signature task again");
        englishMessages.put("计算Hash值失败", "Failed to calculate hash value");
        englishMessages.put("客户端签名数据有误", "The client signature data is incorrect");
        englishMessages.put("文档与用户信息不匹配", "Document does not match user information");
        englishMessages.put("文档被其他人签署，请稍后重试。", "The document was signed by someone else, please try again later");
        englishMessages.put("文档已经签名完成，不能重复签名。", "The document has been signed and cannot be re-signed");
        englishMessages.put("文档超时，不能继续签名。", "The document has timed out and cannot continue to sign.");
        englishMessages.put("没有找到文档信息", "No document information found");
        englishMessages.put("文档状态信息错误", "Document status information is wrong");
        englishMessages.put("文档所属应用信息错误", "Incorrect application information for the document");
        englishMessages.put("该任务已经签名完成，不可重复签名", "The task has been signed and cannot be repeated");
        englishMessages.put("没有查询到签名任务信息", "No signature task information found");
        englishMessages.put("密钥被锁定", "Key is locked");
        englishMessages.put("没有指定签名用户，无法完成签名", "Cannot complete the signature without specifying the signing user");
        englishMessages.put("企业证书有误，无法更新证书数据。", "Enterprise certificate error, unable to update certificate data.");
        englishMessages.put("查询不到用户信息", "User information could not be queried");
        englishMessages.put("企业用户信息错误。", "Enterprise user information error.");
        englishMessages.put("未找到有效账户，请确认身份信息是否正确。", "No valid account was found, please confirm whether the identity information is correct.");
        englishMessages.put("设备信息错误。", "Incorrect device information.");
        englishMessages.put("没有找到已激活设备信息。", "No active device information was found.");
        englishMessages.put("无法确定要查询的企业设备证书。", "Unable to determine the enterprise equipment certificate to query.");
        englishMessages.put("证件类型错误。", "Incorrect id type.");
        englishMessages.put("没有查询到托管密钥。", "No managed key was queried.");
        englishMessages.put("企业密钥已被注销，无法继续使用。", "The enterprise key has been logged off and cannot be used again.");
        englishMessages.put("企业密钥等待管理员审核，请与管理员联系。", "Enterprise key waiting for administrator review, please contact administrator.");
        englishMessages.put("企业密钥审核未通过，请与管理员联系", "Enterprise key audit has not passed, please contact the administrator");
        englishMessages.put("企业密钥已被禁用，请与管理员联系。", "Enterprise keys have been disabled, please contact your administrator.");
        englishMessages.put("Hash算法错误。", "Hash algorithm error.");
        englishMessages.put("无效签名数据", "Invalid signature data");
        englishMessages.put("证书密钥算法和签名算法不匹配。", "The certificate key algorithm and the signature algorithm do not match.");
        englishMessages.put("企业ID有误，未查询到相关数据。", "Enterprise ID error, no relevant data queried.");
        englishMessages.put("授权信息错误，请联系系统管理员", "Incorrect authorization message, please contact system administrator");
        englishMessages.put("请求报文签名验证失败", "The signature verification of the requested message failed");
        englishMessages.put("PDF签章服务证书配置错误", "PDF signature service certificate configured incorrectly");
        englishMessages.put("网关信息与AppId不属于同一客户，请与管理员确认。", "The gateway information does not belong to the same customer as the AppId, please check with the administrator.");
        englishMessages.put("客户已被管理员停用。", "The customer has been disabled by the administrator.");
        englishMessages.put("无效请求数据", "Invalid request data");
        englishMessages.put("证书序列号错误，无法添加数据。", "Certificate serial number error, unable to add data.");
        englishMessages.put("未找到有效证书", "No valid certificate was found");
        englishMessages.put("似乎已断开与互联网的连接。", "Tt seems that the connection to the Internet has been disconnected.");
        englishMessages.put("请求超时。", "The request timed out.");
        englishMessages.put("用户状态异常，无法激活。", "The user status is abnormal and cannot be activated.");
        englishMessages.put("客户端签名数据有误。", "The client signature data is incorrect.");
        englishMessages.put("签名任务类型错误", "Wrong signature task type");
        englishMessages.put("获取文档信息失败", "Failed to obtain document information");

        // Each retry message is a whole string with the count built in, so it needs its own entry
        // for every count. The SMS entries run from five down to one and the PIN entries from nine
        // down to one. A message with any other remaining count, or with zero, finds no
        // translation.
        englishMessages.put("短信验证码错误，您还有5次重试机会。", "The SMS verification code is wrong, you have 5 retry opportunities.");

        englishMessages.put("短信验证码错误，您还有4次重试机会。", "The SMS verification code is wrong, you have 4 retry opportunities.");

        englishMessages.put("短信验证码错误，您还有3次重试机会。", "The SMS verification code is wrong, you have 3 retry opportunities.");

        englishMessages.put("短信验证码错误，您还有2次重试机会。", "The SMS verification code is wrong, you have 2 retry opportunities.");

        englishMessages.put("短信验证码错误，您还有1次重试机会。", "The SMS verification code is wrong, you have 1 retry opportunities.");

        englishMessages.put("PIN口令错误，您还有9次重试机会。", "The Password is wrong, you have 9 retry opportunities.");

        englishMessages.put("PIN口令错误，您还有8次重试机会。", "The Password is wrong, you have 8 retry opportunities.");

        englishMessages.put("PIN口令错误，您还有7次重试机会。", "The Password is wrong, you have 7 retry opportunities.");

        englishMessages.put("PIN口令错误，您还有6次重试机会。", "The Password is wrong, you have 6 retry opportunities.");

        englishMessages.put("PIN口令错误，您还有5次重试机会。", "The Password is wrong, you have 5 retry opportunities.");

        englishMessages.put("PIN口令错误，您还有4次重试机会。", "The Password is wrong, you have 4 retry opportunities.");

        englishMessages.put("PIN口令错误，您还有3次重试机会。", "The Password is wrong, you have 3 retry opportunities.");

        englishMessages.put("PIN口令错误，您还有2次重试机会。", "The Password is wrong, you have 2 retry opportunities.");

        englishMessages.put("PIN口令错误，您还有1次重试机会。", "The Password is wrong, you have 1 retry opportunities.");

        // Error code translation table
        codeMapping.put("0", "0");
        // Together with the "0" entry just above, these keys translate to themselves, so get
        // returns them unchanged rather than null.
        codeMapping.put("0x14300001", "0x14300001");
        // Keys on the left translate to the codes on the right. A key not listed returns null from
        // get, so unknown codes are not passed through automatically.
        codeMapping.put("0x8000100D", "0x8120000A");
        codeMapping.put("0x8000100C", "0x81200003");
        codeMapping.put("0x8000100E", "0x81200006");
        codeMapping.put("0x80001008", "0x8120000B");
        codeMapping.put("0x8000300A", "0x81800009");
        // This key and the next both translate to the same code, so the table is many-to-one and
        // cannot be reversed to tell which one came in.
        codeMapping.put("0x80004004", "0x8180000A");
        codeMapping.put("0x8000402C", "0x8180000A");
        codeMapping.put("0x80001009", "0x81200001");
        errorMessages.put(2001, "网络异常");
        errorMessages.put(-1, "未知异常");
        errorMessages.put(2002, "assets目录下未设置可信证书");

        // 0x101 is the same int as 257, written in hex here and in permissionNames. Both maps
        // therefore have exactly the keys 256, 257, 16777474 and 16777475.
        permissionTips.put(256, "为正确使用功能，请开启相机权限");
        permissionTips.put(0x101, "为正确使用功能，请开启指纹权限");
        permissionTips.put(16777474, "为正确使用功能，请开启设备信息或电话权限");
        permissionTips.put(16777475, "为正确使用功能，请开启存储权限");

        // Values are Android manifest permission strings in their standard form, so they can be
        // passed directly to a runtime permission request.
        permissionNames.put(16777474, "android.permission.READ_PHONE_STATE");
        permissionNames.put(256, "android.permission.CAMERA");
        permissionNames.put(0x101, "android.permission.USE_FINGERPRINT");
        permissionNames.put(16777475, "android.permission.WRITE_EXTERNAL_STORAGE");

        // 1015, 1016 and 1064 are also in silentErrorCodes, and 1051 is also in serverErrorCodes
        // and exitErrorCodes. Membership here therefore does not rule out the other treatments.
        retryErrorCodes.add(1015);
        retryErrorCodes.add(1051);
        retryErrorCodes.add(1064);
        retryErrorCodes.add(1016);
        // This set holds 21 codes. Every code in fatalErrorCodes except 1010 and 1013 is here too,
        // as are both exit codes and 2201 and 2202 from noticeErrorCodes.
        serverErrorCodes.add(1031);
        serverErrorCodes.add(1032);
        serverErrorCodes.add(1036);
        serverErrorCodes.add(1002);
        serverErrorCodes.add(1001);
        serverErrorCodes.add(1009);
        serverErrorCodes.add(1008);
        serverErrorCodes.add(1051);
        serverErrorCodes.add(1052);
        serverErrorCodes.add(1050);
        serverErrorCodes.add(1042);
        serverErrorCodes.add(1079);
        serverErrorCodes.add(1078);
        serverErrorCodes.add(1063);
        serverErrorCodes.add(1065);
        serverErrorCodes.add(1060);
        serverErrorCodes.add(1061);
        serverErrorCodes.add(1062);
        serverErrorCodes.add(1080);
        serverErrorCodes.add(2201);
        serverErrorCodes.add(2202);
        // 1003 and 1012 are also notice codes, and 1008, 1009 and 1013 are also fatal codes. A
        // caller that skips silent codes first hides errors that another set would report.
        silentErrorCodes.add(1003);
        silentErrorCodes.add(1009);
        silentErrorCodes.add(1008);
        silentErrorCodes.add(1016);
        silentErrorCodes.add(1012);
        silentErrorCodes.add(1015);
        silentErrorCodes.add(1013);
        silentErrorCodes.add(1064);
        // Both exit codes are server codes as well, and 1051 is also a retry code.
        exitErrorCodes.add(1050);
        exitErrorCodes.add(1051);
        noticeErrorCodes.add(1003);
        noticeErrorCodes.add(1005);
        noticeErrorCodes.add(1012);
        noticeErrorCodes.add(1007);
        noticeErrorCodes.add(1011);
        noticeErrorCodes.add(2201);
        noticeErrorCodes.add(2202);
        // 1010 is the only code in this set that appears in no other set.
        fatalErrorCodes.add(1002);
        fatalErrorCodes.add(1001);
        fatalErrorCodes.add(1009);
        fatalErrorCodes.add(1008);
        fatalErrorCodes.add(1042);
        fatalErrorCodes.add(1078);
        fatalErrorCodes.add(1010);
        fatalErrorCodes.add(1013);
    }

    /**
     * Requires a Context that can reach the app's assets. If opening or reading the asset fails,
     * the method throws a SignetException carrying a fixed Chinese message; the IOException is not
     * attached as its cause.
     */
    public static void loadConfig(Context context) throws SignetException {
        // Lines are appended without separators, so the parser sees the JSON with its line breaks
        // removed. Whitespace between tokens does not matter to JSON, but a line break inside a
        // string value is lost.
        StringBuilder sb = new StringBuilder();

        try {

            AssetManager manager = context.getAssets();
            // The reader uses the platform default charset, because no charset is passed to
            // InputStreamReader.
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    manager.open(CONFIG_FILE_NAME)));
            String line;
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }
            bf.close();

        } catch (IOException e) {

            throw new  SignetException("assets目录下配置文件缺失");
        }
        String configJson = sb.toString();
        Log.e("configJson", configJson);
        // Parsing happens once, and trim() is then called on getAppId, getSignetServUrl and
        // getUseSelfSignCert. All three must return non-null strings, or a NullPointerException
        // leaves the method instead of a SignetException.
        CoreApiConfigBean coreApiConfigBean = JsonUtil.fromJson(configJson, CoreApiConfigBean.class);
        // APP_ID is written first. If a later step throws, the values already put stay stored,
        // while SEED_RANDOM and SHOW_PRIVACY_MODE have not yet been checked.
        PrefsUtil.putString(context, "APP_ID", coreApiConfigBean.getAppId().trim());
        // The segment test runs on the untrimmed value and matches anywhere in it. A base address
        // without the segment is stored trimmed as base + "/MSSPServer/". One that already
        // contains "/MSSPServer/", even followed by more path, is stored trimmed and unchanged.
        if (!coreApiConfigBean.getSignetServUrl().contains("/MSSPServer/")){

            PrefsUtil.putString(context, "SERV_URL", coreApiConfigBean.getSignetServUrl().trim()+"/MSSPServer/");

        }else{
            PrefsUtil.putString(context, "SERV_URL", coreApiConfigBean.getSignetServUrl().trim());

        }

        String useSelfSignCert = coreApiConfigBean.getUseSelfSignCert().trim();
        PrefsUtil.putString(context, "USE_SELF_SIGN_CERT", useSelfSignCert);

        // Only the literal "true", in any letter case, installs the certificate from assets. Any
        // other value, such as "yes" or "1", skips installation, though the value is still
        // stored above, trimmed.
        if (!StringUtil.isEmpty(useSelfSignCert) && useSelfSignCert.equalsIgnoreCase("true")) {
            // CertAssets.openCert runs inside the try, so a failure to open the certificate asset
            // is handled the same way as an install failure.
            try {
                CertInstaller.install(CertAssets.openCert(context));
            } catch (Exception e) {
                // Only the message of the caught exception is kept; the original exception and its
                // stack trace are not attached to the SignetException.
                throw new SignetException(e.getMessage());
            }
        }

        // A value is created only when none is stored or the stored one is empty. The random
        // string made with length argument 32 on the first successful load is then kept for later
        // calls rather than regenerated.
        if (StringUtil.isEmpty(PrefsUtil.getString(context,"SEED_RANDOM"))){
            PrefsUtil.putString(context, "SEED_RANDOM", RandomUtil.randomString(32));
        }

        // "0" is written only when nothing is stored, so a value set elsewhere is never
        // overwritten here. Both defaults are reached only if the certificate step above did not
        // throw.
        if (StringUtil.isEmpty(PrefsUtil.getString(context,"SHOW_PRIVACY_MODE"))){
            PrefsUtil.putString(context, "SHOW_PRIVACY_MODE", String.valueOf(0));
        }
    }
}
