/*
 * Shows an H5 page in a Fragment. onCreateView reads the launch arguments and resolves a WebBean
 * in one of four ways: from an app-center mparam, from arguments or saved state, from the app's
 * JSON config fetched in loadWebBean, or, for hybrid apps, after loadAppInfo finishes. initUI then
 * configures the WebView, registers JS plugins, loads the url and sets up the toolbar. Failures go
 * to showErrorPage, whose overlay retries through DelayedClickListener, and useSavedState tells
 * that retry whether to refetch config. Overridden navigation and visibility methods post their
 * work to the main-looper handler, and most of them re-check that the WebView or activity still
 * exists.
 */
package com.jd.focus.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.libutils.utils.Utils2String;
import cn.com.libutils.utils.Utils2Toast;

import com.google.gson.Gson;
import com.jd.focus.web.base.BaseWebFragment;
import com.jd.focus.web.model.FocusAppcenter;
import com.jd.jdfocus.network.ApiResponse;
import com.jd.jdfocus.network.HttpException;
import com.jd.me.web2.model.MeH5AppInfo;
import com.jd.me.web2.webview.JMEWebview;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.AppBase;
import app.hybrid.loader.AppLoadCallback;
import app.hybrid.loader.AppPrefetchCallback;
import app.hybrid.loader.HybridAppManager;
import app.hybrid.options.AppLoadOptions;
import app.network.AppApi;
import app.network.ResponseInfo;
import app.network.SimpleRequestCallback;
import app.sip.call.manager.SipCallListener;
import app.main.common.sip.call.manager.SipCallManager;
import app.storage.AppUtils;
import app.main.common.storage.NetworkUtils;
import app.storage.NumberUtils;
import app.storage.PackageUtils;
import app.storage.StringUtils;
import com.wangyin.platform.CryptoUtils;
import app.storage.listener.TapCounter;
import app.web.jsbridge.JsBridge;
import app.main.web.jsbridge.MenuHelper;
import app.web.jsbridge.VideoChromeClient;
import app.main.web.jsbridge.listener.FullscreenListener;
import app.web.jsbridge.plugin.AppInfoPlugin;
import app.web.jsbridge.plugin.ApplicationPlugin;
import app.web.jsbridge.plugin.BrowserPlugin;
import app.web.jsbridge.plugin.CameraPlugin;
import app.web.jsbridge.plugin.ConfigParser;
import app.web.jsbridge.plugin.ConfigResponse;
import app.web.jsbridge.plugin.DatasResponse;
import app.web.jsbridge.plugin.DefaultPlugin;
import app.web.jsbridge.plugin.DeviceInfoPlugin;
import app.web.jsbridge.plugin.FilePlugin;
import app.web.jsbridge.plugin.ImPlugin;
import app.web.jsbridge.plugin.LoginPlugin;
import app.web.jsbridge.plugin.NetworkPlugin;
import app.web.jsbridge.plugin.PhotoAlbumPlugin;
import app.web.jsbridge.plugin.ScreenControlPlugin;
import app.web.jsbridge.plugin.SpeechRecognitionPlugin;
import app.web.jsbridge.plugin.StorageKvPlugin;
import app.main.web.jsbridge.plugin.result.SipNotifier;
import app.web.jsbridge.util.VersionUtils;

/**
 * 负责展示H5界面的Fragment
 */
public class WebFragment2 extends BaseWebFragment implements SipCallListener {
    /**
     * 跳转参数web bean的key值
     */
    public static final String WEB_BEAN_KEY = "web_bean";

    /**
     * Argument keys read in onCreateView and loadWebBean. URL_KEY is also looked up as the literal
     * "url" when config overrides the url.
     */
    public static final String APP_ID_KEY = "app_id";

    public static final String URL_KEY = "url";

    public static final String HY_APP_KEY = "hy_app";

    public static final String APP_NAME_KEY = "app_name";

    public static final String SHOW_SHARE_KEY = "show_share";

    public static final String MANIPULATE_ACTIONBAR_KEY = "manipulate_actionbar";

    /**
     * Assigned to loadMode in onCreate and passed to AppApi.getAppConfig with the appId.
     */
    public static final String DEFAULT_LOAD_MODE = "0";

    public final String broadcastAction = "com.jd.oa.broadcase.openApp";

    /**
     * goBackInWeb taps this on each back step that has history to go back to. When the counter
     * reports it has been reached, the host activity is finished.
     */
    public final TapCounter backTimer = new TapCounter(3, 600L) {
        @Override
        public void onReached() {
            if (WebFragment2.this.getActivity() != null) {
                WebFragment2.this.getActivity().finish();
            }
        }
    };

    /**
     * Web视图
     */
    public JMEWebview webView;

    /**
     * Javascript接口提供
     */
    public JsBridge jsBridge;

    /**
     * 应用的appKey
     */
    public String applicationKey = null;

    /**
     * Domain taken from the config's "domain" field. Every cookie from the config and from the
     * intent's paramMap is set against it.
     */
    public String baseUrl = null;

    /**
     * Host of the first page that finishes while applicationKey is set. After that,
     * shouldOverrideUrlLoading blocks navigation to any other host.
     */
    public String host = null;

    /**
     * Hidden when the view is created and shown after the first in-web back step. A click on it
     * finishes the activity.
     */
    public ImageButton closeButton;

    /**
     * 页面返回结果处理
     */
    public SipNotifier activityResultHandler;

    public VideoChromeClient chromeClient = null;

    /**
     * Describes the page to load: url, nav and share flags, title, form pairs and cookies. It is
     * set from mparam, arguments, saved state or server config, and written out in
     * onSaveInstanceState.
     */
    public WebBean webBean;

    /**
     * hy_app时从应用信息中获取的页面地址
     */
    public String remoteTitle;

    public String appId;

    /**
     * When true, onCreateView loads the hybrid app package first, and loadWebBean always requests
     * the server config.
     */
    public boolean hyApp;

    /**
     * Used only when loadWebBean builds a WebBean straight from the url argument.
     */
    public boolean showShare;

    /**
     * Stored only on the hybrid path, so that the loadAppInfo callback can later pass it to
     * loadWebBean.
     */
    public Bundle savedState;

    /**
     * Set false when a config request starts and true when it fails or its response cannot be
     * applied. RetryRunnable reads it to choose between calling loadWebBean again and reloading
     * the current WebBean url.
     */
    public boolean useSavedState;

    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Wrapper that owns the WebView and shows load progress. webView is obtained from it in
     * onCreateView.
     */
    public MyProgressWebView2 progressView;

    public View loadingView;

    public View failedView;

    public TextView errorTextView;

    /**
     * Created at the end of onCreateView and started from a runnable posted to the root view. It
     * has this fragment as listener only between onResume and onPause, and is released in
     * onDestroy.
     */
    public SipCallManager pageLoader;

    public JsNetworkChangeReceiver networkReceiver;

    public TextView titleView;

    /**
     * True when the last url given to loadUrl carries has_redirect=1. While true, both back paths
     * finish the activity.
     */
    public boolean redirected = false;

    /**
     * Set when navigation leaves the locked host. showErrorPage then shows the host-change message
     * and disables retry.
     */
    public boolean hostChanged = false;

    /**
     * True when the installed version is below the app-center minVersion. onCreateView then shows
     * the error page instead of loading.
     */
    public boolean needsUpdate = false;

    /**
     * Parsed from the mparam argument. showErrorPage reads its minVersion for the update message.
     */
    public FocusAppcenter appcenter;

    public MenuHelper menuHelper;

    public Toolbar toolbar;

    /**
     * Reported through isAuthenticated. Only the config response's token check sets it.
     */
    public boolean authenticated;

    /**
     * 实现和JS交互
     */
    public NetworkPlugin networkBridge;

    /**
     * Both plugins are created in onCreate only when an activity exists, and are nulled in
     * onDestroy. Their callbacks check for null.
     */
    public BrowserPlugin browserBridge;

    public static final int MAX_RETRY_COUNT = 10;

    /**
     * Local asset error page. showLoadError appends a code and a message to it, and
     * onReceivedError ignores failures of this exact url.
     */
    public static final String ERROR_PAGE_URL = "file:///android_asset/error.html";

    public static final String ERROR_CODE_PARAM = "?errCode=";

    public static final String ERROR_MESSAGE_PARAM = "&message=";

    public String loadMode = "";

    /**
     * Charset name passed to URLEncoder when the error message is encoded.
     */
    public static final String URL_ENCODING = "UTF8";

    /**
     * Returns a new default AppLoadOptions for each loadApp and prefetchApp call.
     */
    private AppLoadOptions createCallback() {
        return new AppLoadOptions();
    }

    /**
     * Posts to the main thread because showLoadError drives the WebView. It does nothing if the
     * WebView is gone by the time the runnable runs.
     */
    @Override
    public void loadErrorPage(String errorCode, String errorMessage) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                if (null == webView) {
                    return;
                }
                showLoadError(webView, errorCode, errorMessage);
            }
        });
    }

    private void setToolbarVisible(boolean visible) {
        if (visible) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    private void setMenuItems(List<MenuHelper.Item> menuItems) {
        getMenuHelper().setItems(menuItems);
    }

    /**
     * Creates the helper lazily on first use. It returns null if no activity has been attached
     * yet.
     */
    private MenuHelper getMenuHelper() {
        if (menuHelper == null && getActivity() != null) {
            menuHelper = new MenuHelper(getActivity());
        }
        return menuHelper;
    }

    /**
     * Builds the video-aware chrome client once the layout exists. It uses the webView assigned in
     * onCreateView, which runs before this callback.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        if (getView() != null) {
            View nonVideoLayout = getView().findViewById(R.id.nonVideoLayout);
            ViewGroup videoLayout = (ViewGroup) getView().findViewById(R.id.videoLayout);
            View loadingLayout = LayoutInflater.from(getContext()).inflate(R.layout.jdme_loading_view, null);
            chromeClient = new VideoChromeClient(nonVideoLayout, videoLayout, loadingLayout, webView) {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    progressView.setProgress(newProgress);
                    super.onProgressChanged(view, newProgress);
                    // The loading overlay hides from 80% onwards without waiting for completion.
                    // For example, 79 keeps it visible and 80 hides it.
                    if(newProgress >= 80){
                        WebFragment2.this.loadingView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    // The page's title replaces the toolbar title only when the nav bar is shown,
                    // no fixed title was configured and the page title is not empty.
                    if (webBean != null && webBean.getShowNav() == 1 && TextUtils.isEmpty(webBean.getTitle())
                            && !TextUtils.isEmpty(title)) {
                        titleView.setText(title);
                    }
                    super.onReceivedTitle(view, title);
                }

                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                                 WebChromeClient.FileChooserParams fileChooserParams) {
                    // The intent built from the page's parameters is widened to any MIME type
                    // before JsBridge handles it. Without a bridge, false is returned and the
                    // request is left unhandled.
                    Intent intent = fileChooserParams.createIntent();
                    intent.setType("*/*");
                    if (jsBridge != null) {
                        return jsBridge.onShowFileChooser(filePathCallback, intent);
                    }
                    return false;
                }

                // Chooser entry point without @Override. It is reached from the three-argument
                // variant below and forwards to JsBridge.
                public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
                    if (jsBridge != null) {
                        jsBridge.openFileChooser(uploadFile, acceptType);
                    }
                }

                @Override
                public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType,
                                            String capture) {
                    // The capture hint is dropped.
                    this.openFileChooser(uploadFile, acceptType);
                }
            };
            // Entering fullscreen sets FULLSCREEN and KEEP_SCREEN_ON and forces landscape. Leaving
            // clears both flags and returns orientation to the user's setting.
            chromeClient.setFullscreenListener(new FullscreenListener() {
                @Override
                public void onFullscreenChanged(boolean status) {
                    if (getActivity() != null) {
                        if (status) {
                            WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                            getActivity().getWindow().setAttributes(attrs);
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        } else {
                            WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            attrs.flags &= (~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            getActivity().getWindow().setAttributes(attrs);
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                        }
                    }
                }
            });
            webView.setWebChromeClient(chromeClient);
            // Only long presses on images are reported, with the image url. The listener always
            // returns false, so the WebView's default long-press handling still runs.
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    WebView.HitTestResult result = ((WebView) v).getHitTestResult();
                    if (null == result) {
                        return false;
                    }

                    int type = result.getType();
                    if (type == WebView.HitTestResult.IMAGE_TYPE) {
                        String url = result.getExtra();
                        Log.d(TAG, "image onLongClick,url: " + url);
                        onImageLongPress(url);
                    }

                    return false;
                }
            });
        }
    }

    /**
     * Returns true when the back press was used up by in-web history.
     */
    @Override
    public boolean onBackPressed() {
        return goBackInWeb();
    }

    /**
     * Hides the failed view first, so an old error overlay does not cover the previous page. It
     * returns false without tapping the counter when there is no history.
     */
    private boolean goBackInWeb() {
        failedView.setVisibility(View.GONE);
        if (webView == null || !webView.canGoBack()) {
            return false;
        }

        backTimer.tap();

        // With has_redirect=1 the activity is asked to finish, but goBack below still runs and
        // true is returned.
        if (redirected && getActivity() != null) {
            getActivity().finish();
        }

        if (webView.canGoBack()) {
            webView.goBack();
            // After the first step back, the close button gives a direct way out of the page.
            closeButton.setVisibility(View.VISIBLE);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Steps run in order: settings and the "Android" bridge, then the plugins, then the first
     * load, then the toolbar. The JS interfaces are therefore in place before the page starts
     * loading. webBean must be non-null.
     */
    private void initUI() {
        initWebView();
        registerJsBridges();
        loadUrl(webBean.getUrl());
        setupToolbar();
    }

    /**
     * showNav 0 hides the toolbar. Any other value shows it with the configured title and a share
     * item, which stays hidden unless share is 1.
     */
    private void setupToolbar() {
        if (webBean.getShowNav() == 0) {
            //隐藏标题栏
            setToolbarVisible(false);
        } else {
            setToolbarVisible(true);
            titleView.setText(webBean.getTitle());
            //显示标题栏
            toolbar.inflateMenu(R.menu.jdme_menu_share);
            // Share starts hidden. setShareVisible posts each change to the handler, so the later
            // setShareVisible(true) post runs after this one and its value wins.
            setShareVisible(false);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (R.id.action_share == item.getItemId()) {
                        shareCurrentPage();
                    }
                    // Every menu click is reported as handled, including items other than share.
                    return true;
                }
            });
            if (webBean.getShare() == 1) {
                //支持分享
                setShareVisible(true);
            }
        }
    }

    @Override
    public void loadUrl(String url) {
        // Recomputed on every call, so a later load without has_redirect=1 clears the flag.
        redirected = "1".equals(Uri.parse(url).getQueryParameter("has_redirect"));
        if (StringUtils.isNotEmpty(url)
                && (url.toLowerCase().startsWith("http") || url.toLowerCase().startsWith("file:///"))) {
            // When the WebBean has form pairs, the request is a POST to the WebBean's own url, not
            // to the url argument, and the GET is skipped.
            boolean isPost = postFormData();
            if (!isPost) {
                webView.loadUrl(url);
            }
        } else {
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
    }

    /**
     * 按指定编码转换字节，编码不支持时使用默认编码
     */
    public static byte[] toBytes(String param, String encode) {
        try {
            return param.getBytes(encode);
        } catch (UnsupportedEncodingException e) {
            return param.getBytes();
        }
    }

    /**
     * Post表单提交
     */
    private boolean postFormData() {
        Map<String, String> formPairs = webBean.getFormPairs();
        // A null map means no POST, so loadUrl falls back to a normal GET.
        if (formPairs != null) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> item : formPairs.entrySet()) {
                sb.append(Uri.encode(item.getKey())).append("=").append(Uri.encode(item.getValue())).append("&");
            }
            // Each pair is written as key=value& using Uri.encode, and the trailing '&' is then
            // removed. For example, a=1 and b="x y" give "a=1&b=x%20y", in the map's iteration
            // order.
            String formDatas = sb.deleteCharAt(sb.length() - 1).toString();
            byte[] postData = toBytes(formDatas, "BASE64");
            webView.postUrl(webBean.getUrl(), postData);
            return true;
        }
        return false;
    }

    /**
     * Resolves webBean. When no direct url is available, or the page is a hybrid app, it fetches
     * the app config. Saved state is read before arguments. When the bean is resolved without a
     * request, this method does not load it: onCreateView calls initUI afterwards, while the
     * config path calls initUI itself.
     */
    void loadWebBean(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            webBean = savedInstanceState.getParcelable(WEB_BEAN_KEY);
        } else if (getArguments() != null) {
            webBean = getArguments().getParcelable(WEB_BEAN_KEY);
            if (webBean != null) {
                // A bean taken from arguments always shows the nav bar, whatever it carried.
                webBean.setShowNav(1);
            }
        }

        // With no appId and no hybrid app, the plain url argument replaces any bean found above.
        // An empty url stops here with nothing loaded.
        if (TextUtils.isEmpty(appId) && !hyApp) {
            String url = getArguments().getString(URL_KEY);
            if (TextUtils.isEmpty(url)) {
                return;
            }
            webBean = new WebBean(url, 1, showShare ? 1 : 0);
        }

        // 加载H5 JSON配置
        if (webBean == null || webBean.getUrl() == null || hyApp) {
            useSavedState = false;
            AppApi.getAppConfig(this, new SimpleRequestCallback<String>(getActivity(), false) {
                @Override
                public void onSuccess(ResponseInfo<String> result) {
                    super.onSuccess(result);
                    // The response can arrive after the fragment has lost its activity, and
                    // everything below needs one.
                    if (WebFragment2.this.getActivity() == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(result.content)) {
                        return;
                    }
                    ApiResponse resp = ApiResponse.parse(result.content, String.class);
                    // 配置服务端获取数据分析并保存到WebBean

                    JSONObject obj = null;
                    try {
                        obj = new JSONObject((String) resp.getData());
                        String isNativeHead = obj.optString("isNativeHead");
                        // optString gives the text "null" for a JSON null, and that case defaults
                        // the nav bar to shown. Any other value is parsed with 0 passed as the
                        // fallback.
                        if (isNativeHead.toLowerCase().equals("null")) {
                            isNativeHead = "1"; //默认为1
                        }
                        int showNavIndex = 0;
                        showNavIndex = NumberUtils.parseInt(isNativeHead, 0);

                        int showShare = 0;
                        showShare = NumberUtils.parseInt(obj.optString("isShare"), 0);
                        // The query of the raw_uri argument is appended to the config url. For a
                        // hybrid app whose start url is known, the url is replaced entirely.
                        String url = appendRawQuery(obj.optString("url"));
                        if (hyApp && remoteTitle != null) {
                            url = remoteTitle;
                        }

                        webBean = new WebBean(url, showNavIndex, showShare);
                        webBean.isPassSsl = true;
                        Bundle b = getArguments();
                        // A non-empty url argument overrides the url while keeping the flags read
                        // from config.
                        String local_url = b.getString("url", "");
                        if (StringUtils.isNotEmpty(local_url)) {
                            webBean.setUrl(local_url);
                        }

                        //设置domain的cookie信息，要获取当前的domain
                        if (obj.has("domain")) {
                            baseUrl = obj.getString("domain");
                            addCookie(WebFragment2.this.getActivity(), baseUrl,
                                    "basic_info=Android||" + AppUtils.getBasicInfo(AppBase.getAppContext()));
                            try {
                                // authenticated becomes true only when cookieInfo3 decrypts to a
                                // non-empty token whose "third_token=" form equals cookieInfo2.
                                // Any exception here is swallowed and leaves the flag as it was.
                                if (obj.has("cookieInfo3")) {
                                    String strPass = obj.getString("cookieInfo3");
                                    String third_token = CryptoUtils.decrypt(
                                            CryptoUtils.DEFAULT_KEY, StringUtils.nullToEmpty(strPass));
                                    if (StringUtils.isNotEmpty(third_token) && ("third_token=" + third_token).trim().equals(
                                            obj.getString("cookieInfo2")
                                    )) {
                                        authenticated = true;
                                    }
                                }
                            } catch (Exception exception) {
                            }
                            // cookieInfoSize counts the keys cookieInfo1 to cookieInfoN. For
                            // example, a size of 2 sets cookieInfo1 and cookieInfo2. A missing
                            // size or key throws, and the outer catch shows the error page.
                            int cookiesize = obj.getInt("cookieInfoSize");
                            for (int cookieCount = 0; cookieCount < cookiesize; cookieCount++) {
                                addCookie(WebFragment2.this.getActivity(), baseUrl, obj.getString("cookieInfo"+(cookieCount+1)));
                            }
                            // Extra cookies come from the host activity's paramMap extra, each
                            // written as key=value for the same domain.
                            if (((Activity)WebFragment2.this.getActivity()).getIntent().hasExtra("paramMap")) {
                                HashMap<String, String> parm = (HashMap<String, String>) ((Activity)WebFragment2.this.getActivity()).getIntent().getSerializableExtra("paramMap");
                                for (Map.Entry<String, String> entry : parm.entrySet()){
                                    addCookie(WebFragment2.this.getActivity(), baseUrl, entry.getKey() + "=" + entry.getValue());
                                }
                            }
                        }
                        // The page is loaded only after every cookie above is set, so the first
                        // request carries them.
                        initUI();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any parse or setup failure marks the retry to run loadWebBean again.
                        useSavedState = true;
                        showErrorPage(); // 进入error页面
                        return;
                    }
                }

                // Shows the toolbar whenever the request finishes, whatever showNav the config
                // gave.
                @Override
                public void onFinish() {
                    super.onFinish();
                    if (WebFragment2.this.getActivity() == null) {
                        return;
                    }
                    setToolbarVisible(true);
                }

                @Override
                public void onFailure(HttpException e, String errorMsg) {
                    super.onFailure(e, errorMsg);
                    if (WebFragment2.this.getActivity() == null) {
                        return;
                    }
                    useSavedState = true;
                    setToolbarVisible(true);
                    showErrorPage();
                }
            },appId, loadMode, "1");
        }

    }

    /**
     * Unlike loadUrl, this skips form posting, inline-HTML handling and the redirected flag.
     */
    @Override
    public void postLoadUrl(final String url) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (webView == null) {
                    return;
                }
                webView.loadUrl(url);
            }
        });
    }

    @Override
    public void hideToolbar(final boolean hide) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (hide) {
                    toolbar.setVisibility(View.GONE);
                } else {
                    toolbar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Only the width is forwarded. The call is ignored once onDestroy has cleared browserBridge.
     */
    @Override
    public void onWindowSizeChanged(int w, int h) {
        if(browserBridge == null){
            return;
        }
        browserBridge.onWidthChanged(w);
    }

    /**
     * The activity is finished on the main thread, and only if the fragment is still attached by
     * then.
     */
    @Override
    public void closePage() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                getActivity().finish();
            }
        });
    }

    /**
     * Silently does nothing when the WebView is gone or has no forward history.
     */
    @Override
    public void goForward() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (webView != null && webView.canGoForward()) {
                    webView.goForward();
                }
            }
        });
    }

    /**
     * 刷新页面(保留历史)
     */
    @Override
    public void reload() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (webView == null) {
                    return;
                }
                webView.reload();
            }
        });
    }

    /**
     * 返回上一页
     */
    @Override
    public void goBack() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                goBackInWeb();
            }
        });
    }

    @Override
    public void setShareVisible(final boolean visible) {
        if (toolbar == null || toolbar.getMenu() == null) {
            return;
        }
        final MenuItem item = toolbar.getMenu().findItem(R.id.action_share);
        if (item == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (null != getActivity() && null != webView) {
                    item.setVisible(visible);
                }
            }
        });
    }

    @Override
    public void onNetworkChanged() {
        if (networkBridge == null) {
            return;
        }
        networkBridge.notifyNetworkChanged();
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if(jsBridge != null){
            jsBridge.onActivityResult(requestCode, resultCode, intent);
        }
        if(activityResultHandler != null){
            activityResultHandler.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public SipNotifier getActivityResultHandler() {
        return activityResultHandler;
    }

    /**
     * 清除历史的和缓存的cookie
     */
    public void clearCookies() {
        CookieSyncManager.createInstance(getActivity());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }

    /**
     * App-js通信逻辑
     */
    public void registerJsBridges() {
        addJsInterface(new AppInfoPlugin(), "appInfo");
        addJsInterface(new DeviceInfoPlugin(), "devinfo");
        addJsInterface(new PhotoAlbumPlugin(this), "photoalbum");
        addJsInterface(new StorageKvPlugin(), "storageKV");
        if (networkBridge != null) {
            addJsInterface(networkBridge, "network");
        }
        if (browserBridge != null) {
            addJsInterface(browserBridge, "browser");
        }
        addJsInterface(new ConfigResponse(this), "imagescan");
        addJsInterface(new DatasResponse(this), "share");
        addJsInterface(new CameraPlugin(this), "camera");
        addJsInterface(new ScreenControlPlugin(this), "screencontrol");
        addJsInterface(new ConfigParser(this), "userinfo");
        addJsInterface(new FilePlugin(), "file");
        addJsInterface(new ApplicationPlugin(this), "application");
        addJsInterface(new ImPlugin(this), "im");
        addJsInterface(new SpeechRecognitionPlugin(this), "speechrecognition");
        addJsInterface(new DefaultPlugin(), null);
        addJsInterface(new LoginPlugin(this), "login");
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    /**
     * 设置webview信息
     */
    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true); // 设置支持javascript
        webView.getSettings().setLoadsImagesAutomatically(true); // 支持自动加载图片
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        jsBridge = new JsBridge(this);
        // JsBridge is exposed as the "Android" JavaScript object, separately from the plugins
        // added through addPlugin.
        webView.addJavascriptInterface(jsBridge, "Android");
        activityResultHandler = new SipNotifier(this);
        webView.requestFocus();
        WebSettings settings = webView.getSettings();
        webView.setVerticalScrollbarOverlay(true);
        settings.setLoadWithOverviewMode(true); // 自适应屏幕
        settings.setSupportZoom(true); // 可以缩放
        settings.setBuiltInZoomControls(true);//可以缩放
        settings.setDisplayZoomControls(false);
        settings.setTextZoom(100);
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setDomStorageEnabled(true);
        // The app cache dir serves both as the app-cache path and as the geolocation database
        // path.
        String dir = this.getContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(dir);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true); // 位置信息
        settings.setGeolocationDatabasePath(dir);
        if (Build.VERSION.SDK_INT >= 21) {
            // 允许加载混合内容
            settings.setMixedContentMode(0);
        }
        // A null default user agent becomes just the suffix.
        String userAgent = StringUtils.nullToEmpty(settings.getUserAgentString()) + ";userAgent:JDME";
        settings.setUserAgentString(userAgent);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {
                if(!TextUtils.isEmpty(applicationKey)){
                    try {
                        Uri uri = Uri.parse(url);
                        if(TextUtils.isEmpty(host)){
                            host = uri.getHost();
                        }
                    }catch (Exception e){
                    }
                }
                //网页完成加载时的回调方法
                super.onPageFinished(view, url);
                // A configured title wins. Otherwise the document title is shown after each page
                // finishes.
                if (webBean != null && !TextUtils.isEmpty(webBean.getTitle())) {
                    return;
                }
                titleView.setText(view.getTitle());  //显示网页的标题
            }

            @Override
            public void onReceivedError(
                    com.tencent.smtt.sdk.WebView view, int errorCode, String description, String failingUrl) {
                if (failingUrl.equals(ERROR_PAGE_URL)) {
                    // 防止循环请求，对我们自己提供的错误界面不做拦截
                    return;
                }
                // The view is blanked before the native failed overlay is shown, so the engine's
                // own error content is not displayed behind it.
                view.loadUrl("about:blank");
                showErrorPage();
            }

            @Override
            public void onReceivedHttpError(com.tencent.smtt.sdk.WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Only main-frame 404 and 500 responses trigger the overlay. Other statuses, and
                // errors for subresources, are left to the page.
                if (request.isForMainFrame()) {
                    int errorCode = errorResponse.getStatusCode();
                    if (errorCode == 404 || errorCode == 500) {
                        view.loadUrl("about:blank");
                        showErrorPage();
                    }
                }
            }

            @Override
            public void onReceivedSslError(com.tencent.smtt.sdk.WebView view, SslErrorHandler handler, SslError error) {
                // Every certificate error cancels the load. There is no path that proceeds.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(final com.tencent.smtt.sdk.WebView view, final String url) {
                if(!TextUtils.isEmpty(applicationKey) && !TextUtils.isEmpty(host)){
                    try {
                        Uri uri = Uri.parse(url);
                        String tHost = uri.getHost();
                        if(!host.equals(tHost)){
                            hostChanged = true;
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    webView.loadUrl("about:blank");
                                    showErrorPage();
                                }
                            });
                            return true;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // While paused, or before initWebView has created the bridge, default handling
                // applies. Otherwise JsBridge decides whether the url is used up here.
                if (!isResumed() || jsBridge == null) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                return jsBridge.handleExternalUrl(url);
            }
        });
        webView.setDownloadListener(new com.tencent.smtt.sdk.DownloadListener() {
            // Downloads are handed as an ACTION_VIEW intent for the url to another app, and only
            // while the fragment is resumed.
            @Override
            public void onDownloadStart(String url,String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (!isResumed()) {
                    return;
                }
                Uri mUri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
                startActivity(intent);
            }
        });
    }

    public void addJsInterface(Object object, String name) {
        webView.addPlugin(object, name);
    }

    /**
     * Collects the page title, url and favicon, plus the WebBean's share text, which defaults to a
     * string resource when empty.
     */
    private void shareCurrentPage() {
        String title = webView.getTitle();
        String desc = webBean.getShareContent();
        String url = webView.getUrl();
        Bitmap icon = webView.getFavicon();
        if (TextUtils.isEmpty(desc)) {
            desc = getString(R.string.me_share_wechat_content);
        }
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
    }

    /**
     * Hides loading and share, then picks one of three cases in order. An update need shows the
     * minimum version and disables retry. A host change shows its message and disables retry.
     * Otherwise retry is enabled, and the message depends on whether a network is available.
     */
    private void showErrorPage() {
        loadingView.setVisibility(View.GONE);
        failedView.setVisibility(View.VISIBLE);
        setShareVisible(false);
        if (needsUpdate) {
            String tip = getString(
                    R.string.me_web_check_update, VersionUtils.formatVersion(appcenter.minVersion));
            errorTextView.setText(tip);
            failedView.setClickable(false);
        } else if(hostChanged){
            errorTextView.setText(R.string.me_web_host_change);
            failedView.setClickable(false);
        }else {
            boolean netWorkStatus = NetworkUtils.isNetworkAvailable(getContext());
            failedView.setClickable(true);
            if (netWorkStatus) {
                errorTextView.setText(R.string.me_web_loading_failed);
            } else {
                errorTextView.setText(R.string.me_web_check_network);
            }
        }
    }

    /**
     * Adds errCode and a URL-encoded message only when both are non-blank. For example, "404" and
     * "Not found" give ERROR_PAGE_URL?errCode=404&message=Not+found. The code is appended without
     * encoding. If encoding throws, errorUrl keeps the plain page.
     */
    private void showLoadError(com.tencent.smtt.sdk.WebView view, String errorCode, String errorMessage) {
        //防止循环加载
        view.stopLoading();
        //自定义的友好错误页面
        String errorUrl = ERROR_PAGE_URL;
        try {
            if (Utils2String.isEmptyWithTrim(errorCode) || Utils2String.isEmptyWithTrim(errorMessage)) {
                errorUrl = ERROR_PAGE_URL;
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append(ERROR_PAGE_URL).append(ERROR_CODE_PARAM).append(errorCode)
                        .append(ERROR_MESSAGE_PARAM).append(URLEncoder.encode(errorMessage, URL_ENCODING));
                errorUrl = builder.toString();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        view.loadUrl(errorUrl);
    }

    @Override
    public WebBean getWebBean() {
        return webBean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            window.setFormat(PixelFormat.TRANSLUCENT);
            window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                            | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            networkReceiver = new JsNetworkChangeReceiver(this);
            getActivity().registerReceiver(networkReceiver, filter);
            networkBridge = new NetworkPlugin(this);
            browserBridge = new BrowserPlugin(this);
        }
        // Set on every onCreate, so loadWebBean always sends the default mode.
        loadMode = DEFAULT_LOAD_MODE;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.jdme_fragment_web2, container, false);
        progressView = rootView.findViewById(R.id.web_view_process);
        loadingView = rootView.findViewById(R.id.layout_loading);
        failedView = rootView.findViewById(R.id.layout_failed);
        errorTextView = rootView.findViewById(R.id.tv_error);
        webView = progressView.getWebView();
        JMEWebview.setDebugMode(false);
        webView.setBackgroundColor(Color.parseColor("#ffffff"));
        // The retry listener keeps this call's savedInstanceState, together with a minimum click
        // interval of 200 handed to SingleClickListener.
        failedView.setOnClickListener(new DelayedClickListener(this, 200, savedInstanceState));

        toolbar = rootView.findViewById(R.id.toolbar);
        Drawable upArrow = null;
        if (getContext() != null) {
            upArrow = ContextCompat.getDrawable(getContext(), R.drawable.jdme_abc_ic_ab_back_mtrl_am_alpha);
            if (upArrow != null){
                // mutate keeps the tint from changing other users of the same drawable resource.
                upArrow = DrawableCompat.wrap(upArrow).mutate();
            }
            if(upArrow != null){
                DrawableCompat.setTint(upArrow, ContextCompat.getColor(getContext(), android.R.color.black));
            }
        }
        toolbar.setNavigationIcon(upArrow);
        // Unlike goBackInWeb, this does not tap the counter, and it finishes the activity when
        // there is no history. With redirected set it both finishes and still goes back.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failedView.setVisibility(View.GONE);
                if (redirected && getActivity() != null) {
                    getActivity().finish();
                }
                if (webView.canGoBack()) {
                    webView.goBack();
                    closeButton.setVisibility(View.VISIBLE);
                } else {
                    if(getActivity() != null){
                        getActivity().finish();
                    }
                }
            }
        });

        toolbar.setTitle("");
        closeButton = toolbar.findViewById(R.id.btn_close);
        closeButton.setVisibility(View.GONE);
        titleView = toolbar.findViewById(R.id.tv_title);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity() != null){
                    getActivity().finish();
                }
            }
        });
        // Cookies are cleared before any addCookie or syncCookies call below.
        clearCookies();

        if (getArguments() != null) {
            hyApp = getArguments().getBoolean(HY_APP_KEY);
            showShare = getArguments().getBoolean(SHOW_SHARE_KEY);
            appId = getArguments().getString(APP_ID_KEY, "");
            try {
                // A JSON mparam sets the home url, forces the nav bar, records applicationKey
                // (which turns on host locking) and checks the installed version against
                // minVersion. Because webBean is then non-null, loadWebBean is skipped. A
                // malformed mparam is logged and ignored.
                String mparam = getArguments().getString("mparam");
                if(!TextUtils.isEmpty(mparam)){
                    Gson gson = new Gson();
                    appcenter = gson.fromJson(mparam, FocusAppcenter.class);
                    needsUpdate = VersionUtils.needsUpdate(PackageUtils.getVersionName(getActivity()), appcenter.minVersion);
                    webBean = new WebBean();
                    webBean.setUrl(appcenter.mobileHomeUrl);
                    webBean.setShowNav(1);
                    applicationKey = appcenter.applicationKey;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        if (hyApp) {
            savedState = savedInstanceState;
            // Relies on getArguments() being present whenever hyApp is true, which holds because
            // hyApp is only set from arguments.
            titleView.setText(getArguments().getString(APP_NAME_KEY));
            loadAppInfo(appId);
            prefetchAppInfo(appId);
        } else {
            if (webBean == null) {
                loadWebBean(savedInstanceState);
            }
            // Only a writeCookie value of 1 copies the bean's cookie map into the store before the
            // load.
            if (webBean != null && webBean.getWriteCookie() == 1) {
                syncCookies();
            }
            if (needsUpdate) {
                showErrorPage();
            } else if (webBean != null && !TextUtils.isEmpty(webBean.getUrl())) {
                initUI();
            }
        }

        pageLoader = new SipCallManager(getActivity());

        // start runs from a runnable posted to the root view, not during onCreateView itself.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                pageLoader.start();
            }
        });
        return rootView;
    }

    private void syncCookies() {
        try {
            URL domainURL = new URL(webBean.getUrl());
            Map<String, String> cookies = webBean.getCookieMapInfo();
            for (Map.Entry<String, String> cookie : cookies.entrySet()) {
                addCookie(getActivity(), domainURL.getHost(),
                        cookie.getValue());
            }
        } catch (MalformedURLException e) {
            Log.e(TAG, "setcookie exception");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(WEB_BEAN_KEY, webBean);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(jsBridge != null){
            jsBridge.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        if (getArguments() != null) {
            TextUtils.isEmpty(getArguments().getString(APP_NAME_KEY));
        }
        if (pageLoader != null) {
            pageLoader.setListener(this);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (getArguments() != null) {
            TextUtils.isEmpty(getArguments().getString(APP_NAME_KEY));
        }
        if (pageLoader != null) {
            pageLoader.setListener((SipCallListener) null);
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(jsBridge != null){
            jsBridge.releaseLocator();
        }
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("com.jd.oa.ACTION_REFRESH_TASK"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.loadUrl("about:blank");
        webView.destroy();
        Activity activity = getActivity();
        if (activity != null) {
            if (networkReceiver != null) {
                activity.unregisterReceiver(networkReceiver);
            }
        }
        if (pageLoader != null) {
            pageLoader.release();
        }
        networkBridge = null;
        browserBridge = null;
    }

    /**
     * 加载在线App信息
     */
    private void loadAppInfo(String appId) {
        HybridAppManager.getInstance().loadApp(new MeH5AppInfo(appId), createCallback(), new AppLoadCallback() {
            @Override
            public void onLoaded(MeH5AppInfo info) {
                remoteTitle = info.getStartUrl();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        loadWebBean(savedState);
                    }
                });
            }

            @Override
            public void onProgress(long total, long current) {
                // Progress is the percentage of the total. For example, 512 of 2048 gives 25.
                // Multiplying in long before dividing keeps the fraction from truncating to 0.
                int progress = (int) ((current * 100) / total);
                progressView.setProgress(progress);
            }

            @Override
            public void onError(int error) {
                Utils2Toast.showLong(getString(R.string.me_hybrid_open_error) + error);
            }
        });
    }

    private void prefetchAppInfo(String appId) {
        // Starts a prefetch of the same app. All of its callbacks ignore their results.
        HybridAppManager.getInstance().prefetchApp(new MeH5AppInfo(appId), createCallback(), new AppPrefetchCallback() {
            @Override
            public void onPrefetched(MeH5AppInfo appinfo, boolean isNew) {
            }

            @Override
            public void onProgress(long total, long current) {
            }

            @Override
            public void onError(int error) {
            }
        });
    }

    /**
     * Sets one cookie string for the domain and syncs straight away. createInstance is called each
     * time because CookieSyncManager requires it before getInstance is used.
     */
    private void addCookie(Context context, String domain,
            String cookie) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(domain, cookie);
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public VideoChromeClient getChromeClient() {
        return chromeClient;
    }

    @Override
    public boolean isAuthenticated() {
        return authenticated;
    }

    @Override
    public String getApplicationKey() {
        return applicationKey;
    }

    @Override
    public TextView getTitleView() {
        return titleView;
    }

    private String appendRawQuery(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        StringBuilder urlBuilder = new StringBuilder(url);
        String rawUri = null;
        if (getArguments() != null) {
            rawUri = getArguments().getString("raw_uri");
        }
        if (!TextUtils.isEmpty(rawUri)) {
            Uri uri = Uri.parse(rawUri);
            String query = uri.getQuery();
            if (TextUtils.isEmpty(query)) {
                return urlBuilder.toString();
            }
            if (url.contains("?")) {
                urlBuilder.append("&");
                urlBuilder.append(query);
            } else {
                urlBuilder.append("?");
                urlBuilder.append(query);
            }
        }
        return urlBuilder.toString();
    }

    private void onImageLongPress(final String url){
    }

}
