/*
 * Runs a one-shot device check for a caller and hands back an encrypted payload or an error code
 * through the caller's IEncryptCompletionBlock. The start method stores the request fields and
 * collects device identifiers. It then picks a path from a stored secure level: level 2 runs the
 * check directly, level 0 fails with 1201 and sends a report, and any other level asks the
 * blacklist service, whose answer either denies with 1202 or runs the check. Two preference keys
 * are shared across runs. One is a begin/end counter that start raises and the finish paths lower.
 * The other is the secure level, which drops by one when start finds the counter still raised, and
 * is reset to 2 after a successful check or a report.
 */
package com.selroza.risk.crypto;

import android.content.Context;

import com.selroza.risk.cer.IEncryptCompletionBlock;
import com.selroza.risk.crypto.device.DeviceInfoProvider;
import com.selroza.risk.crypto.license.BlacklistRequest;
import com.selroza.risk.crypto.license.LicenseConfig;
import com.selroza.risk.crypto.license.LicenseDeviceInfo;
import com.selroza.risk.crypto.license.ReportRequest;
import com.selroza.risk.device.entity.DeviceInfo2;
import com.selroza.risk.util.encoding.Base64Util;
import com.selroza.risk.util.httputil.HttpClient;
import com.selroza.risk.util.httputil.LorasHttpCallback;
import com.selroza.risk.util.httputil.NetworkUtil;
import cn.org.bjca.signet.component.core.util.PrefsUtil;
import com.wangyin.platform.CryptoUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceEncryptor
{
    /**
     * Shared instance returned by getInstance; every per-run field below is overwritten by the
     * next call to start.
     */
    public static DeviceEncryptor instance = new DeviceEncryptor();
    /**
     * Collects hex-tagged step markers for the current run; start replaces it, and the other
     * methods only append to it.
     */
    public StringBuffer processLog;
    /**
     * Holds the appId argument of start and is sent as the payload's data field.
     */
    public String requestData;
    public IEncryptCompletionBlock callback;
    public Context appContext;
    public DeviceInfo2 deviceInfo;
    /**
     * The authInfo argument of start, written into the device JSON under pin.
     */
    public String pin;
    /**
     * The uid argument of start, written into the device JSON as fingerprints.
     */
    public String fingerprints;
    /**
     * The secureLevel argument of start, sent as the payload's type; it is separate from the
     * stored secure level that selects the path.
     */
    public String type;
    /**
     * Certificate passed to the envelope call in encryptPayload.
     */
    public final String certificate = "MIIEXjCCA0agAwIBAgIUVtW4N/L0PPnM368rLpZpocYDBiIwDQYJKoZIhvcNAQEFBQAwXjEYMBYGA1UEAwwPV2FuZ1lpbiBVc2VyIENBMR8wHQYDVQQLDBZXYW5nWWluIFNlY3VyaXR5Q2VudGVyMRQwEgYDVQQKDAtXYW5nWWluLmNvbTELMAkGA1UEBhMCQ04wHhcNMTcxMjA2MDgyNTA4WhcNMTgxMjA2MDgyNTA4WjA6MQ8wDQYDVQQLDAZqciB0b3AxCzAJBgNVBAoMAmpkMRowGAYDVQQDDBFqcmNuKEFLUzAwMDAwQUtTKTCCASAwDQYJKoZIhvcNAQEBBQADggENADCCAQgCggEBAMps8+P0SvjGTOxVo2gbi/tVbMuAi1UvdSIKzvFNJYfiIMuquYBvJyzqGQpel308C6gQCI94K1NH4WMsh7nlg1yXRHHTZbVnNzXRjpM55jVglgj7+ri+59BV3yvO5PA+GUHNhOSIyw3L5Qubx06LzqeZtr6gsiYzC37bFnvt1RmkgyeVeZEXCFr793MS0oBVCjrOhzPli22yZvBdviuiE0IuxjH+UUVS6CL5a04dYoHN2nCveI0hPTI7QIlvyMDc8FTu1aLlPTT4CTJsbtt5fe99T/GRMTnDavtwaF72DFFO+8ynkyIyVRCR/y6lusNC0OJ6Hffx6mbTPjgXX5ilBR8CAQOjggE4MIIBNDAJBgNVHRMEAjAAMAsGA1UdDwQEAwIE8DBsBgNVHS4EZTBjMGGgX6BdhltodHRwOi8vdG9wY2EuZC5jaGluYWJhbmsuY29tLmNuL3B1YmxpYy9pdHJ1c2NybD9DQT0xRUU0NUI3MTZEMDlBNDkyODJCMTM0NkEyQ0MzQzYyNzMxMTM4MEVCMGwGA1UdHwRlMGMwYaBfoF2GW2h0dHA6Ly90b3BjYS5kLmNoaW5hYmFuay5jb20uY24vcHVibGljL2l0cnVzY3JsP0NBPTFFRTQ1QjcxNkQwOUE0OTI4MkIxMzQ2QTJDQzNDNjI3MzExMzgwRUIwHwYDVR0jBBgwFoAUCKxvAe67vsOUVzpp1dx/r34ctOAwHQYDVR0OBBYEFKm0fRMGL3RaDX4BFjkiZx/9BgksMA0GCSqGSIb3DQEBBQUAA4IBAQAohxhIzjj9PgIZD5yDFbJVYrRIeYIHcFxdwx7WUrqrNfPcgXWmYBhc7EAuxDytyjqVtf7xNMuvSXtu9KWC80F19Nmuiie/d2JxaO/hPKzxG5XBiJ2a0NwffjNve0UkfhHcl0U0YXQ3Nt/eci1SSO+rwnoiz+ggH7ow46jT1xa1/0a70VTZdpnzqGun46NP3gneP7vo/rGSsS6VymrSXKPMe/qtIb36a9stR1s+Y/2JW04UQFJ8r1bOX6Be+w98+VZor40oWffYeuOaVYu+zA52pdCAc44yIOSCCoOga9iQHrLc/Ja9ndruov+E9+zsdB8Nl4AQvUM0P/m8qdKZFfjG";
    /**
     * A result that starts with this prefix marks a failed payload build, and runCheck tests for
     * it.
     */
    public final String errorPrefix = "Risk_Error:";
    public final String errorMethod = "[ method:check_encrypt ";
    public final String reasonNoLicense = "reason:no license ]";
    public final String reasonLicenseError = "reason:license error ]";
    public final String reasonCodeChanged = "reason:code has been changed unsafe]";
    public final String reasonJsonError = "reason:json error]";
    /**
     * The loader callbacks in start fill these three fields only when errCode is 0; otherwise they
     * keep their earlier value, which is empty before any success.
     */
    public String mac = "";
    public String androidId = "";
    public String imei = "";

    public DeviceEncryptor()
    {

    }

    public static DeviceEncryptor getInstance()
    {
        return instance;
    }

    /**
     * Entry point for a run. With a null callback it only logs and returns, so neither preference
     * key is touched. Without an application context it finishes with 1001.
     */
    public synchronized void start(Context context, String appId, String uid, String secureLevel, String authInfo, IEncryptCompletionBlock callback)
    {
        processLog = new StringBuffer("0x00:--- process start ---");

        requestData = appId;
        fingerprints = uid;
        type = secureLevel;
        pin = authInfo;
        if (callback == null)
        {
            processLog.append("0xee:--- process end with error:no callback ---");
            return;
        }
        this.callback = callback;

        appContext = context.getApplicationContext();
        if (appContext == null)
        {
            finishWithCode(callback, 1001);
            return;
        }

        // A still-open previous run lowers the secure level by one
        int val = PrefsUtil.getInt(appContext, "flag_begin_end_child", 0);
        // Example: a counter of 1 left by an unfinished run and a stored level of 2 give level 1,
        // so this run takes the blacklist path. A second unfinished run drops the level to 0. The
        // counter is reset first so that the increment below stores 1.
        if (val != 0)
        {
            int slLevel = PrefsUtil.getInt(appContext, "sdk_native_secure_level_child", 2);
            PrefsUtil.putInt(appContext, "sdk_native_secure_level_child", slLevel - 1);
            val = 0;
        }
        PrefsUtil.putInt(appContext, "flag_begin_end_child", ++val);

        // The loaders report through callbacks, and buildPayload sends whatever values the fields
        // hold when it runs.
        SdkConfigLoader.INSTANCE.loadMac(appContext, new SdkConfigLoader.ConfigCallback()
        {
            @Override
            public void onConfigResult(int errCode, String data)
            {
                if (errCode == 0)
                {
                    mac = data;
                }
            }
        });

        SdkConfigLoader.INSTANCE.loadAndroidId(appContext, new SdkConfigLoader.ConfigCallback()
        {
            @Override
            public void onConfigResult(int errCode, String data)
            {
                if (errCode == 0)
                {
                    androidId = data;
                }
            }
        });

        SdkConfigLoader.INSTANCE.loadImei(appContext, new SdkConfigLoader.ConfigCallback()
        {
            @Override
            public void onConfigResult(int errCode, String data)
            {
                if (errCode == 0)
                {
                    imei = data;
                }
            }
        });

        // Device snapshot used both in the encrypted payload and in the license requests.
        deviceInfo = DeviceInfoProvider.getDeviceInfo(appContext, false);

        // Re-read after the adjustment above, so the branch sees the lowered level; the default 2
        // sends a first run straight to runCheck.
        val = PrefsUtil.getInt(appContext, "sdk_native_secure_level_child", 2);
        processLog.append("0x02:--- sdk_native_secure_level_child:").append(val).append("---");

        // Without a network the run ends with 1102 whatever the level is, and the stored level is
        // left unchanged.
        if (!NetworkUtil.isNetworkAvailable(appContext))
        {
            finishWithCode(this.callback, 1102);
        }
        else
        {
            if (val == 2)
            {
                runCheck();
            }
            else if (val == 0)
            {
                finishWithCode(this.callback, 1201);
                // The caller receives 1201 before the report is posted; reportCert then resets the
                // level to 2, so the next run checks directly.
                reportCert();
            }
            else
            {
                requestBlacklist();
            }
        }
    }

    /**
     * Failure exit with an empty message.
     */
    private synchronized void finishWithCode(final IEncryptCompletionBlock callback, final int errorCode)
    {
        finishWithMessage(callback, errorCode, "");
    }

    /**
     * Common failure exit. It logs the code, passes the code and message to the callback, then
     * lowers the begin/end counter so the next start does not treat this run as unfinished.
     */
    private synchronized void finishWithMessage(final IEncryptCompletionBlock callback, final int errorCode, String message)
    {
        processLog.append("0xee:--- process end with error:").append(errorCode).append(" ").append(message).append("---");
        callback.getEncryptedData(errorCode, message);
        int val = PrefsUtil.getInt(appContext, "flag_begin_end_child", 0);
        PrefsUtil.putInt(appContext, "flag_begin_end_child", val - 1);
    }

    /**
     * Builds a license request from fixed values plus the device snapshot, posts it, and lets the
     * response decide between denying the run and running the check.
     */
    private void requestBlacklist()
    {
        LicenseConfig config = new LicenseConfig.LicenseConfigBuilder()
                .appId("sdk_lic_jd_cert")
                .licenseKey("LIC_JD_CERT")
                .certName("JD_CERT")
                .scene("PAY")
                .secret("TiBrJ5sywESCC7KzEEYjaV==")
                .extra("")
                .options("")
                .deviceInfo(new LicenseDeviceInfo(deviceInfo))
                .flag("")
                .build();

        BlacklistRequest getBlacklistRequest = new BlacklistRequest();

        getBlacklistRequest.setSecret(config.getSecret());
        getBlacklistRequest.setAppId(config.getAppId());
        getBlacklistRequest.setScene(config.getScene());
        getBlacklistRequest.setLicenseKey(config.getLicenseKey());
        getBlacklistRequest.setCertName(config.getCertName());
        getBlacklistRequest.setDeviceInfo(config.getDeviceInfo());
        getBlacklistRequest.setFlag(config.getFlag());
        getBlacklistRequest.setExtra(config.getExtra());
        getBlacklistRequest.setOptions(config.getOptions());
        // The timestamp is taken per request, in milliseconds.
        getBlacklistRequest.setTimestamp(System.currentTimeMillis());
        getBlacklistRequest.setCertType("JD_CERT");
        getBlacklistRequest.setVersion("3.1");

        String params = getBlacklistRequest.toJson();
        processLog.append("0x10:--- ask blacklist begin ---");
        HttpClient.getInstance().post(params, "https://identify.example/f/sdkCmd", 5000, 5000, new LorasHttpCallback()
        {
            @Override
            public void onSuccess(String result)
            {
                processLog.append("0x11:--- ask blacklist end ---");
                // An empty body ends with 1104, which is kept apart from the 1105 used for parse
                // and call failures.
                if (result.length() <= 0)
                {
                    finishWithCode(callback, 1104);
                    return;
                }
                JSONObject jsonObject;
                // The body must be an object whose data object holds a string sdkCmd, and a
                // missing key or non-JSON text throws JSONException. Example:
                // {"data":{"sdkCmd":"D"}} gives 1202, while any other sdkCmd value runs the check.
                try
                {
                    jsonObject = new JSONObject(result);
                    jsonObject = jsonObject.getJSONObject("data");
                    String cmd = jsonObject.getString("sdkCmd");
                    if ("D".equals(cmd))
                    {
                        finishWithCode(callback, 1202);
                    }
                    else
                    {
                        runCheck();
                    }
                }
                catch (JSONException e)
                {
                    finishWithCode(callback, 1105);
                }
            }

            @Override
            public void onFailInNetThread(int i, String s)
            {
                // no-op
            }

            @Override
            public void onFailInCurentThread(int i, String s)
            {
                // A failure reported on the calling thread maps to the same 1105 as a parse error.
                finishWithCode(callback, 1105);
            }
        });
    }

    /**
     * Delivers the encrypted payload with code 0, then lowers the counter and restores the level
     * to 2, so a clean run undoes any earlier downgrade. Two failed builds end with 1303 through
     * finishWithCode, which lowers the counter but leaves the level as it is.
     */
    private void runCheck()
    {
        String result = buildPayload();

        // Retry once before giving up
        if (result.startsWith("Risk_Error:"))
        {
            result = buildPayload();
            if (result.startsWith("Risk_Error:"))
            {
                finishWithCode(callback, 1303);
                return;
            }
        }

        callback.getEncryptedData(0, result);

        int val = PrefsUtil.getInt(appContext, "flag_begin_end_child", 0);
        PrefsUtil.putInt(appContext, "flag_begin_end_child", val - 1);
        PrefsUtil.putInt(appContext, "sdk_native_secure_level_child", 2);
    }

    /**
     * Puts deviceInfo, data, cert, type and invokeType into one JSON object and encrypts it,
     * returning an error string instead of throwing. If deviceInfo is null, the device part is an
     * empty object and the caller's fingerprints and pin are left out. The json-error form is
     * returned when building the JSON fails, and the license-error form when encryption throws or
     * yields null.
     */
    private String buildPayload()
    {
        String result = null;
        try
        {
            JSONObject deviceJson = new JSONObject();
            if (deviceInfo != null)
            {
                JSONObject info = deviceInfo.toJson();
                info.put("fingerprints", fingerprints);
                info.put("tyrell_imei", imei);
                info.put("tyrell_mac", mac);
                info.put("tyrell_androidId", androidId);
                info.put("pin", pin);
                deviceJson = info;
            }
            JSONObject payload = new JSONObject();
            payload.put("deviceInfo", deviceJson);
            payload.put("data", requestData);
            payload.put("cert", "small_free_payment_cert");
            payload.put("type", type);
            payload.put("invokeType", 1);
            payload.toString();

            try
            {
                // Exceptions from encryption are caught here, so the null result falls through to
                // the license-error string below.
                result = encryptPayload("AKS*_*", payload.toString().getBytes());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            if (result == null)
            {
                result = "Risk_Error:[ method:check_encrypt reason:license error ]";
            }
            return result;
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            return "Risk_Error:[ method:check_encrypt reason:json error]";
        }
    }

    /**
     * Envelopes the bytes with the embedded certificate and returns the prefix followed by the
     * Base64 of the envelope's remaining bytes. Example: a 300-byte envelope leaves 295 bytes,
     * which encode to 396 Base64 characters after AKS*_*. An envelope shorter than five bytes
     * makes the body allocation throw, and buildPayload turns that into the license-error string.
     */
    public String encryptPayload(String prefix, byte[] plainData)
    {
        byte[] encryptedData = CryptoUtils.newInstance(appContext).p7Envelope(certificate, plainData);

        // The first 5 bytes of the envelope are split off and not sent
        byte[] head = new byte[5];
        byte[] body = new byte[encryptedData.length - 5];
        System.arraycopy(encryptedData, 0, head, 0, 5);
        System.arraycopy(encryptedData, 5, body, 0, encryptedData.length - 5);

        return prefix + Base64Util.encode(body);
    }

    /**
     * Sends a report built from the same fixed license values plus an empty nonce. All three
     * response callbacks ignore the outcome, so the caller sees only the 1201 already delivered.
     */
    private void reportCert()
    {
        LicenseConfig config = new LicenseConfig.LicenseConfigBuilder()
                .appId("sdk_lic_jd_cert")
                .licenseKey("LIC_JD_CERT")
                .certName("JD_CERT")
                .scene("PAY")
                .secret("TiBrJ5sywESCC7KzEEYjaV==")
                .extra("")
                .options("")
                .deviceInfo(new LicenseDeviceInfo(deviceInfo))
                .flag("")
                .build();

        ReportRequest getReportRequest = new ReportRequest();

        getReportRequest.setSecret(config.getSecret());
        getReportRequest.setAppId(config.getAppId());
        getReportRequest.setScene(config.getScene());
        getReportRequest.setLicenseKey(config.getLicenseKey());
        getReportRequest.setCertName(config.getCertName());
        getReportRequest.setDeviceInfo(config.getDeviceInfo());
        getReportRequest.setFlag(config.getFlag());
        getReportRequest.setExtra(config.getExtra());
        getReportRequest.setOptions(config.getOptions());
        getReportRequest.setTimestamp(System.currentTimeMillis());
        getReportRequest.setNonce("");
        getReportRequest.setCertType("JD_CERT");
        getReportRequest.setVersion("3.1");

        String params = getReportRequest.toJson();
        // Uses the post overload without the two numeric arguments that requestBlacklist passes.
        HttpClient.getInstance().post(params, "https://identify.example/f/report", new LorasHttpCallback()
        {
            @Override
            public void onSuccess(String result)
            {
                // no-op
            }

            @Override
            public void onFailInNetThread(int i, String s)
            {
                // no-op
            }

            @Override
            public void onFailInCurentThread(int i, String s)
            {
                // no-op
            }
        });
        // The level is reset to 2 as soon as the post is issued, without waiting for a response.
        PrefsUtil.putInt(appContext, "sdk_native_secure_level_child", 2);
    }
}
