/*
 * Exposes methods that pages loaded in a WebView call from JavaScript. Most take a JSON string and
 * act on the host activity held in mContext. These calls arrive on the WebView's bridge thread, so
 * some UI work is posted through runOnUiThread or UiThread2.post. Logout and re-login share one
 * path: startLoginPage parses the payload, resetSessionAndLogin clears the stored account and
 * cookies, navigateToLogin picks a login screen by type, and closePage finishes the host. The user
 * stored in UserAccount gates chat and video conference features through Permissions.
 */
package app.web.bridge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;

import app.jd.jmm.JmassSDK.MassApiManager;

import cn.org.bjca.signet.component.core.activity.SignetCoreApi;
import cn.org.bjca.signet.component.core.bean.results.SignDataResult;
import cn.org.bjca.signet.component.core.callback.SignDataCallBack;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.quanorio.csa.R;
import com.quanorio.csa.base.BaseActivity;
import com.quanorio.csa.base.BaseApp;
import com.quanorio.csa.bean.scan.ScanSignNotifyBean;
import com.quanorio.csa.bean.user.ElectronicVerificationBean;
import com.quanorio.csa.bean.user.JsLoginBean;
import com.quanorio.csa.bean.user.TokenBean;
import com.quanorio.csa.bean.user.User;
import com.quanorio.csa.bean.user.UserData;
import com.quanorio.csa.ui.MainActivity;
import com.quanorio.csa.ui.login.LoginActivity;
import com.quanorio.csa.ui.login.MediaLoginActivity;
import com.quanorio.csa.ui.login.SelectUserTypeActivity;
import com.quanorio.csa.ui.verify.user.UserVerifyActivity;
import com.quanorio.csa.ui.web.H5DownloadBean;
import com.quanorio.csa.ui.web.ShareBean;
import com.quanorio.csa.ui.web.WebActivity;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import lib.json.util.JsonUtil;

import app.main.common.data.local.UserAccount;
import app.common.core.im.Permissions;
import app.common.core.im.ImManager;
import app.common.core.account.UserBinding;
import app.common.core.ui.user.UserInfoRepo;
import app.log.Logger;
import app.main.common.util.ToastUtils2;
import app.common.core.util.UiThread2;
import app.common.core.data.track.EventTracker;
import app.common.core.data.net.ApiClient;
import app.common.core.data.net.ApiCallback;
import app.common.core.data.store.CertificateStore;

/**
 * 供 H5 页面调用的 JavaScript 接口。
 */
public final class JsBridge {

    /**
     * Host activity through which every navigation, toast and finish goes; getActivity exposes it
     * to the anonymous Runnable in onInvokeChatPage.
     */
    public BaseActivity mContext;
    /**
     * Set to true by loadSuccess once the page reports it has loaded, and never reset here;
     * isLoaded reads it.
     */
    public boolean loaded;

    public JsBridge(BaseActivity context) {
        this.mContext = context;
    }

    /**
     * 宿主页面尚未结束时将其关闭
     */
    private void closePage() {
        // Skips finish when the activity is already finishing or destroyed, so a second close
        // request from onPageClose, onTokenInvalid or the login reset does nothing.
        if (mContext != null && !mContext.isFinishing() && !mContext.isDestroyed()) {
            mContext.finish();
        }
    }

    /**
     * 检测h5页面 是否能进入聊天界面
     *
     * @param json
     * @return
     */
    @JavascriptInterface
    public boolean canInvokeChatPage(String json) {
        Logger.debug("canInvokeChatPage json : " + json);
        // Starts empty, so a malformed payload reaches the emptiness check and returns false
        // instead of throwing back into JavaScript.
        String source = "";
        try {
            JSONObject object = new JSONObject(json);
            source = object.optString("source");
            Logger.debug("source: " + source);
        } catch (JSONException e) {
            Logger.debug("onTokenInvalid e: " + e.getMessage());
        }

        // A missing source key also lands here, because optString returns an empty string for
        // absent keys, so permissions are never consulted.
        if(TextUtils.isEmpty(source)){
            return false;
        }

        // Permission needs a stored user with data. A logged-out user calling with a valid source
        // still gets false.
        User at = new UserAccount().getUser();
        if (at != null) {
            UserData data = at.getData();
            if (data != null) {
                boolean enable = Permissions.INSTANCE.canChat(data,source);
                return enable;
            }
        }


        return false;
    }

    @JavascriptInterface
    public void loadSuccess() {
        Logger.debugWithTag("loadsuccess","location");
        // Only this flag changes, and isLoaded reports it to the bridge's owner.
        loaded = true;
    }

    @JavascriptInterface
    public void loginSuccessCallback(String result) {
        // Renames the key before parsing so Gson reads the value under accessToken; for example
        // {"token":"abc"} becomes {"accessToken":"abc"}. The replacement also rewrites the quoted
        // word token anywhere else in the string.
        String json = result.replaceAll("\"token\"", "\"accessToken\"");
        Logger.debug("okhttp json received");
        try {
            TokenBean bean = new Gson().fromJson(json, TokenBean.class);
            UserAccount account = new UserAccount();
            // The token is saved before the profile fetch starts. If the fetch yields no user or
            // no data, the else branch clears it again.
            account.saveToken(bean);

            UserInfoRepo.Companion.fetchUser(new UserInfoRepo.Callback() {
                @Override
                public void onResult(User user) {

                    // On success it binds the account's bind pin, logs into messaging, refreshes
                    // app user info and then opens the main screen.
                    if (user != null && user.getData() != null) {
                        UserBinding.bind(mContext,user.getData().getBindPin());

                        ImManager.INSTANCE.login();
                        BaseApp.getInstance().initUserInfo();
                        MassApiManager.a((Context) BaseApp.getInstance()).i();

                        String url = null;
                        // Only a WebActivity host exposes a WebView here. Any other host leaves
                        // url null, so no returnUrl is found and the plain login intent is used.
                        if (mContext instanceof WebActivity) {
                            url = ((WebActivity) mContext).getWebView().getOriginalUrl();
                        }
                        Logger.info("TAG", "url = "+url);
                        Uri uri = url == null ? null : Uri.parse(url);
                        // Reads returnUrl from the original page URL's query. For example, a query
                        // of returnUrl=%20/news yields " /news" decoded, which is trimmed to
                        // "/news" before it is passed to MainActivity.
                        String returnUrl = uri == null ? null : uri.getQueryParameter("returnUrl");
                        if (!TextUtils.isEmpty(returnUrl)) {
                            mContext.startActivity(MainActivity.Companion.createIntentWithUrl(mContext,"action_user_login",returnUrl.trim()));
                        } else {
                            mContext.startActivity(MainActivity.Companion.createIntent(mContext,"action_user_login"));
                        }
                    } else {
                        // 立即清除 token
                        account.saveToken((TokenBean) null);
                        ToastUtils2.showText(mContext,mContext.getString(R.string.get_user_info_failure));
                    }
                }
            });
        } catch (JsonParseException e) {
            // Only JSON parse failures are caught. In that case saveToken is never reached and no
            // message is shown.
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void onCASignData(String data) {
        // Empty or null data shows a toast and stops here.
        if (TextUtils.isEmpty(data)) {
            ToastUtils2.showText(mContext, mContext.getString(R.string.data_is_empty));
        } else {
            ElectronicVerificationBean bean = null;

            try {
                // Any parse exception is swallowed and leaves bean null, which the next check
                // turns into a parse-error toast.
                bean = JsonUtil.fromJson(data, ElectronicVerificationBean.class);
            } catch (Exception e) {
            }

            // There are three outcomes: unparseable data, an operation type of exactly SignData,
            // or any other type, which is reported as not a signature code.
            if (bean == null)
                ToastUtils2.showText(mContext, mContext.getString(R.string.data_parse_error));
            else if (TextUtils.equals("SignData", bean.getOperType())) {
                //展示隐私模式及账号信息
                SignetCoreApi.setShowPrivacyMode(mContext, -1);
                //获取用户证书
                String privatekey = new CertificateStore().getCertificate();
                // Signing needs a stored certificate. Without one the user is told, and no signing
                // call is made.
                if (TextUtils.isEmpty(privatekey)) {
                    ToastUtils2.showText(mContext, mContext.getString(R.string.sign_no_certificate_tips));
                } else {
                    // Hands the certificate and the bean's data to the signing SDK, which reports
                    // back through onSignDataResult. A null result is ignored.
                    SignetCoreApi.useCoreFunc(new SignDataCallBack(mContext, privatekey, bean.getData()) {
                        @Override
                        public void onSignDataResult(SignDataResult result) {
                            if (result != null) {
                                // Only this error code is treated as success, and the job id is
                                // then sent to the server through notifySignResult. Both server
                                // callbacks are empty. Any other code shows the SDK's error
                                // message.
                                if (TextUtils.equals("0x00000000", result.getErrCode())) {
                                    ApiClient client = new ApiClient();
                                    client.getService().notifySignResult(result.getSignDataJobId()).enqueue(new ApiCallback<ScanSignNotifyBean>() {
                                        @Override
                                        public void onSuccess(ScanSignNotifyBean data) {

                                        }

                                        @Override
                                        public void onFailure(@Nullable String message) {
                                        }
                                    });
                                } else
                                    ToastUtils2.showText(mContext, result.getErrMsg());
                            }
                        }
                    });
                }
            } else
                ToastUtils2.showText(mContext, mContext.getString(R.string.not_signature_code));
        }
    }

    @JavascriptInterface
    public void onFileDownload(String data) {
        Logger.debug("onFileDownload json : " + data);
        try {
            H5DownloadBean bean = JsonUtil.fromJson(data, H5DownloadBean.class);
            // Requires a non-empty url. Anything else does nothing beyond logging, because
            // exceptions from parsing or from starting the browser are caught below.
            if (bean != null && !TextUtils.isEmpty(bean.getUrl()))
                openInBrowser(bean.getUrl().trim());


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void onInvokeChatPage(String data) {
        Logger.debug("-----onInvokeChatPage json: " + data);
        try {
            final JSONObject object = new JSONObject(data);
            // Missing keys become empty strings, and a missing enableVideoConference becomes
            // false.
            final String teamId = object.optString("teamId");
            final String userId = object.optString("userId");
            final String title = object.optString("title");
            final String source = object.optString("source");
            object.optString("userDuty");
            final boolean enableVideoConference = object.optBoolean("enableVideoConference");

            // Both teamId and userId must be non-empty, or the call is dropped without feedback.
            if (!TextUtils.isEmpty(teamId) && !TextUtils.isEmpty(userId)) {
                // Moves to the UI thread because the chat screen and the toast touch the UI, while
                // this method runs on the bridge thread.
                mContext.runOnUiThread(new Runnable() {
                    public void run() {
                        User at = new UserAccount().getUser();
                        if (at != null && at.getData() != null) {
                            boolean enable = Permissions.INSTANCE.canChat(at.getData(),source);
                            //是否显示音视频会议的按钮，除了权限，还需要前端传入参数
                            boolean enableConference = Permissions.INSTANCE.canVideoConference(at.getData(),source) && enableVideoConference;
                            // When chat is allowed, the chat opens and a tracking event records
                            // both sides' ids, the user's tenant type, account type and duty, and
                            // the source. Otherwise a role tip toast appears. With no stored user
                            // nothing happens.
                            if (enable) {
                               ImManager.INSTANCE.openChat(teamId, userId, title, enableConference, getActivity(JsBridge.this), source);
                                HashMap<String, String> trackMap = new HashMap<>();
                                trackMap.put("fromUserId", at.getData().getImUserId());
                                trackMap.put("fromTeamId", at.getData().getImTeamId());
                                trackMap.put("toUserId", userId);
                                trackMap.put("toTeamId", teamId);
                                final UserData ultimateUserInfo = at.getData();
                                trackMap.put("tenantType", ultimateUserInfo.getTenantType());
                                trackMap.put("accountType", ultimateUserInfo.getAccountType());
                                trackMap.put("userDuty", ultimateUserInfo.getUserDuty());
                                trackMap.put("source", source);
                                EventTracker.getInstance().track("im_chatpage_event_clicked_openchat_3", "", trackMap);
                            } else {
                                ToastUtils2.showRes(getActivity(JsBridge.this), R.string.message_no_role_tips_unverify);
                            }
                        }
                    }
                });
            }
        } catch (JSONException e) {
            String str = e.getMessage();
            Logger.debug("-----onInvokeChatPage json exception: " + str);
        }
    }

    /**
     * 关闭页面
     */
    @JavascriptInterface
    public void onPageClose(String data) {
        // The data argument is ignored.
        closePage();
    }

    /**
     * <p>显示分享按钮</p>
     * @param data
     */
    @JavascriptInterface
    public void onShowShareButton(String data){
        Logger.debug("-----onShowShareButton json: " + data);
        try {
            JSONObject object = new JSONObject(data);
            object.optString("source");
            // isShow defaults to false, so a payload without it hides the share button. Absent
            // url, title, content and iconUrl become empty strings in the ShareBean.
            boolean isShow = object.optBoolean("isShow", false);
            String url = object.optString("url");
            String title = object.optString("title");
            String content = object.optString("content");
            String iconUrl = object.optString("iconUrl");
            ShareBean bean = new ShareBean(url, title, content, iconUrl);

            // Posted to the UI thread because it changes the title bar. Hosts other than
            // WebActivity ignore it.
            UiThread2.post(() -> {
                if (mContext instanceof WebActivity){
                    ((WebActivity) mContext).setRightBtn("share", isShow, bean);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    // token失效
    @JavascriptInterface
    public void onTokenInvalid(String json) {
        Logger.debug("json : " + json);
        try {
            JSONObject object = new JSONObject(json);
            String source = object.optString("source");
            Logger.debug("source: " + source);
        } catch (JSONException e) {
            Logger.debug("onTokenInvalid e: " + e.getMessage());
        }
        // Runs even when the JSON is malformed: logout, an expiry toast, then the page closes. The
        // parsed source is only logged.
        UserInfoRepo.Companion.logout();
        ToastUtils2.showText(mContext,mContext.getString(R.string.page_session_expired));
        closePage();
    }

    @JavascriptInterface
    public void personalAuth(String json) {
        Logger.debug("json : " + json);
        // The payload is only logged, and the verification screen always opens.
        Intent intent = new Intent(mContext, UserVerifyActivity.class);
        mContext.startActivity(intent);
    }

    private void navigateToLogin(JsLoginBean jslb) {
        String originalUrl = "";
        BaseActivity act = mContext;
        // The URL to return to after login is the WebActivity's action URL or MainActivity's forum
        // URL. Other hosts pass an empty string.
        if (act instanceof WebActivity){
            originalUrl = ((WebActivity)act).getActionBean().getUrl();
        } else if (act instanceof MainActivity){
            originalUrl = ((MainActivity)act).getForumUrl();
        }

        // A null bean, an empty type or an unknown type falls back to the user type chooser. Known
        // types pick a screen; for example, company opens LoginActivity with 3 and institution
        // opens it with 2.
        if (jslb == null) {
            SelectUserTypeActivity.Companion.start(mContext,originalUrl);
        } else {
            String type = jslb.getType();
            if (TextUtils.isEmpty(type)) {
                SelectUserTypeActivity.Companion.start(mContext,originalUrl);
            } else {
                if (TextUtils.equals(T_MEDIA, type)) {
                    MediaLoginActivity.Companion.start(mContext,originalUrl);
                } else if (TextUtils.equals(T_PERSONAL, type)) {
                    LoginActivity.Companion.start(mContext,  1, originalUrl);
                } else if (TextUtils.equals(T_COMPANY, type)) {
                    LoginActivity.Companion.start(mContext,  3, originalUrl);
                } else if (TextUtils.equals(T_INSTITUTION, type)) {
                    LoginActivity.Companion.start(mContext,  2, originalUrl);
                } else {
                    SelectUserTypeActivity.Companion.start(mContext,originalUrl);
                }
            }
        }
    }

    @JavascriptInterface
    public void startLoginPage(final String result) {
        Logger.debug("startLoginPage json : " + result);

        JsLoginBean jslb = null;
        try {
            // A parse failure leaves jslb null. The session is still reset, and the user lands on
            // the user type chooser.
            jslb = JsonUtil.fromJson(result, JsLoginBean.class);
        } catch (Exception ignored) {
        }
        resetSessionAndLogin(jslb);
    }

    /**
     * 描述：设置h5标题栏右侧按钮
     */
    @JavascriptInterface
    public void titleBarRightButton(String result) {
        Logger.debug("-----titleBarRightButton json: " + result);
        try {
            JSONObject object = new JSONObject(result);
            final String source = object.optString("source");
            // source serves as the button identifier passed to setRightBtn, with no share data.
            boolean isShow = object.optBoolean("isShow", false);
            UiThread2.post(() -> {
                if (mContext instanceof WebActivity){
                    ((WebActivity) mContext).setRightBtn(source, isShow, null);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void resetSessionAndLogin(JsLoginBean lb) {
        User at = new UserAccount().getUser();
        // Unbinds the current bind pin before the account is cleared, since the stored user is
        // gone afterwards.
        if (at != null && at.getData() != null) {
            UserBinding.unbind(mContext,at.getData().getBindPin());
        }
        new UserAccount().clear();
        // Cookie removal reports through an empty callback and flush follows at once. The login
        // screen is then started before closePage finishes the host.
        CookieManager.getInstance().removeAllCookies(aBoolean -> {
        });
        CookieManager.getInstance().flush();
        navigateToLogin(lb);
        closePage();
    }

    private void openInBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Limits the intent to activities that accept browsable links. A URL no app can open makes
        // startActivity throw, and onFileDownload catches that.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri uri = Uri.parse(url.trim());
        intent.setData(uri);
        mContext.startActivity(intent);
    }

    /**
     * Type values compared against JsLoginBean.getType in navigateToLogin.
     */
    private static final String T_MEDIA = "media";//传播人
    private static final String T_PERSONAL = "personal";//自然人
    private static final String T_INSTITUTION = "institution";//事业单位
    private static final String T_COMPANY = "company";//企业


    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Static accessor used from the anonymous Runnable in onInvokeChatPage to reach the host
     * activity.
     */
    public static BaseActivity getActivity(JsBridge bridge) {
        return bridge.mContext;
    }

}
