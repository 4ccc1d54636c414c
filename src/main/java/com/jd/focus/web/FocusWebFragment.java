/*
 * Hosts a web app page in the SDK's WebView inside a fragment, with a toolbar, a loading view and
 * a retry/failure view. onCreate registers a connectivity receiver and creates the network and
 * browser helpers. onCreateView inflates the layout, wires the toolbar and retry actions, clears
 * cookies, and builds the WebBean from the "mparam" JSON argument, from saved state or from the
 * arguments. onActivityCreated installs the chrome client and then either shows the version error
 * or runs initUI, which configures the WebView, registers the JS bridge objects, loads the URL and
 * sets up navigation. The WebFragmentCallback methods that touch the WebView or toolbar post their
 * work to the main-thread handler.
 */
package com.jd.focus.web;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.libutils.utils.Utils2String;

import com.google.gson.Gson;
import com.jd.focus.web.base.BaseWebFragment;
import com.jd.focus.web.model.FocusAppcenter;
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
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import app.main.common.sip.call.manager.SipCallManager;
import app.main.common.sip.call.manager.WebFragmentCallback;
import app.main.common.storage.AppUtil;
import app.main.common.storage.NetworkUtils;
import app.storage.StringUtils;
import app.main.common.storage.ui.BackPressTimer;
import app.main.common.storage.ui.DebounceClickListener;
import app.web.jsbridge.JsBridge;
import app.main.web.jsbridge.MenuHelper;
import app.main.web.jsbridge.ProgressWebChromeClient;
import app.main.web.jsbridge.listener.FullscreenListener;
import app.main.web.jsbridge.plugin.AppInfoBridge;
import app.main.web.jsbridge.plugin.ApplicationBridge;
import app.main.web.jsbridge.plugin.BaseResponse;
import app.main.web.jsbridge.plugin.BrowserHelper;
import app.main.web.jsbridge.plugin.CameraBridge;
import app.main.web.jsbridge.plugin.ConfigParser;
import app.main.web.jsbridge.plugin.ConfigResponse;
import app.main.web.jsbridge.plugin.DatasResponse;
import app.main.web.jsbridge.plugin.DefaultBridge;
import app.main.web.jsbridge.plugin.DeviceInfoBridge;
import app.main.web.jsbridge.plugin.FileBridge;
import app.main.web.jsbridge.plugin.ImBridge;
import app.main.web.jsbridge.plugin.LoginBridge;
import app.main.web.jsbridge.plugin.NetworkHelper;
import app.main.web.jsbridge.plugin.PhotoAlbumBridge;
import app.main.web.jsbridge.plugin.SpeechBridge;
import app.main.web.jsbridge.plugin.StorageKvBridge;
import app.main.web.jsbridge.plugin.result.SipNotifier;
import app.main.web.jsbridge.version.VersionChecker;

public class FocusWebFragment extends BaseWebFragment implements WebFragmentCallback {
    /**
     * Argument and saved-state key for the Parcelable WebBean; the same key is used by
     * onSaveInstanceState and restoreWebBean.
     */
    public static final String EXTRA_WEB_BEAN = "web_bean";
    public static final String EXTRA_APP_ID = "app_id";
    public static final String EXTRA_APP_NAME = "app_name";
    public static final String EXTRA_SHOW_SHARE = "show_share";

    /**
     * Error page bundled in assets; loadErrorPage appends the errCode and message query parts to
     * it.
     */
    public static final int MAX_RETRY_COUNT = 10;
    public static final String ERROR_PAGE_URL = "file:///android_asset/error.html";
    public static final String ERROR_CODE_QUERY = "?errCode=";
    public static final String MESSAGE_QUERY = "&message=";
    public static final String CHARSET_UTF8 = "UTF8";

    public final String ACTION_OPEN_APP = "com.example.oa.broadcase.openApp";
    public MyProgressWebView2 progressWebView;
    public WebBean webBean;
    public JMEWebview webView;
    public JsNetworkChangeReceiver networkReceiver;
    /**
     * 网络接口帮助类
     */
    public NetworkHelper networkHelper;
    /**
     * 浏览器帮助类
     */
    public BrowserHelper browserHelper;
    public String appId;
    public boolean showShare;
    public FocusAppcenter appCenterInfo;
    public String applicationKey;
    public Toolbar toolbar;
    public TextView titleView;
    public ImageButton backButton;

    /**
     * Finishes the host activity when the timer fires; goBackOrExit calls record() on each back
     * press that has WebView history to return to.
     */
    public final BackPressTimer backTimer = new BackPressTimer(3, 600) {
        @Override
        public void onTriggered() {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    };

    public JsBridge jsBridge;
    public View loadingView;
    public View failedView;
    public TextView errorText;
    public ImageView errorIcon;
    public SipNotifier activityResultHelper;
    public MenuHelper menuHelper;
    public Bundle savedArguments;
    public ProgressWebChromeClient chromeClient = null;
    public SipCallManager lifecycleHelper;
    /**
     * Main-looper handler, so callback methods called from any thread run their view work on the
     * UI thread, in posting order.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True when the loaded URL carried has_redirect=1; a back action with history then finishes
     * the activity instead of only going back.
     */
    public boolean finishOnBack = false;
    /**
     * Set when the app-center entry needs a newer app version; it stops initUI from running and
     * switches showErrorState to the update message.
     */
    public boolean needsUpdate = false;

    /**
     * Creates the MenuHelper lazily on first use; returns null when no activity is attached and
     * none was created earlier.
     */
    private MenuHelper getMenuHelper() {
        if (menuHelper == null && getActivity() != null) {
            menuHelper = new MenuHelper(getActivity());
        }
        return menuHelper;
    }

    private void updateMenuList(List<MenuHelper.Item> menuItems) {
        getMenuHelper().updateMenu(menuItems);
    }

    /**
     * A showNav of 0 hides the toolbar; otherwise the title comes from the WebBean and the share
     * menu is inflated. The share item is first hidden and then shown only when share is 1. Both
     * visibility changes are posted in order, so the last one decides.
     */
    private void setupNavigation() {
        if (webBean.getShowNav() == 0) {
            setToolbarVisible(false);
        } else {
            setToolbarVisible(true);
            titleView.setText(webBean.getTitle());
            toolbar.inflateMenu(R.menu.jdme_menu_share);
            setShareVisible(false);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (R.id.action_share == item.getItemId()) {
                        shareCurrentPage();
                    }
                    return true;
                }
            });
            if (webBean.getShare() == 1) {
                setShareVisible(true);
            }
        }
    }

    private void shareCurrentPage() {
        String title = webView.getTitle();
        String content = webBean.getShareContent();
        String url = webView.getUrl();
        Bitmap favicon = webView.getFavicon();
        if (TextUtils.isEmpty(content)) {
            content = getString(R.string.me_share_wechat_content);
        }
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
    }

    /**
     * Builds an encoded body from the WebBean form pairs and posts it to the WebBean URL,
     * returning true; with no pairs it returns false and the caller loads the URL normally.
     * Example: {a:"x y", b:"1"} gives "a=x+y&b=1&", and deleteCharAt trims the trailing '&'. Pair
     * order follows the map's iteration order. An empty map leaves the builder empty, so
     * deleteCharAt(-1) throws.
     */
    private boolean postFormData() {
        Map<String, String> formPairs = webBean.getFormPairs();
        if (formPairs != null) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : formPairs.entrySet()) {
                sb.append(encodeFormValue(entry.getKey())).append("=").append(encodeFormValue(entry.getValue())).append("&");
            }
            // When the named charset is not supported, encodeToBytes falls back to the platform
            // default charset.
            byte[] bytes = encodeToBytes(sb.deleteCharAt(sb.length() - 1).toString(), "BASE64");
            webView.postUrl(webBean.getUrl(), bytes);
            return true;
        }
        return false;
    }

    /**
     * Hides the failure view, then steps back in WebView history if there is any and reports the
     * back press as handled. With finishOnBack set, the activity is also asked to finish. With no
     * history it returns false and leaves the back press to the caller.
     */
    private boolean goBackOrExit() {
        failedView.setVisibility(View.GONE);
        if (webView != null && webView.canGoBack()) {
            backTimer.record();
            if (this.finishOnBack && getActivity() != null) {
                getActivity().finish();
            }
            if (webView.canGoBack()) {
                webView.goBack();
                backButton.setVisibility(View.VISIBLE);
                return true;
            }
        }
        return false;
    }

    /**
     * URL-encodes with UTF-8, so a space becomes '+' and '&' becomes %26; null returns null, which
     * StringBuilder.append writes as "null".
     */
    private static String encodeFormValue(String val) {
        if (val == null) {
            return null;
        }
        try {
            return URLEncoder.encode(val, CHARSET_UTF8);
        } catch (UnsupportedEncodingException e) {
            return val;
        }
    }

    /**
     * Converts the string with the given charset and uses the platform default charset if that
     * name is not supported.
     */
    public static byte[] encodeToBytes(String val, String charset) {
        byte[] bytes;
        try {
            bytes = val.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            bytes = val.getBytes();
        }
        return bytes;
    }

    /**
     * A true argument makes the toolbar visible and false sets it to GONE.
     */
    private void setToolbarVisible(final boolean isGone) {
        if (isGone) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters: configureWebView creates jsBridge before the bridge objects are added, and
     * the page is loaded before the navigation menu is inflated.
     */
    private void initUI() {
        configureWebView();
        registerJsBridges();
        loadPage(webBean.getUrl());
        setupNavigation();
    }

    /**
     * Saved state wins over arguments. A WebBean taken from the arguments is forced to show the
     * navigation bar, while a restored one keeps its saved showNav value.
     */
    private void restoreWebBean(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            webBean = savedInstanceState.getParcelable(EXTRA_WEB_BEAN);
        } else {
            if (getArguments() != null) {
                webBean = getArguments().getParcelable(EXTRA_WEB_BEAN);
                if (webBean != null) {
                    webBean.setShowNav(1);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(EXTRA_WEB_BEAN, webBean);
    }

    /**
     * Removes every cookie from the SDK's cookie store; onCreateView calls it before any page is
     * loaded, so each page starts without cookies.
     */
    public void clearWebCookies() {
        CookieSyncManager.createInstance(getActivity());
        CookieManager.getInstance().removeAllCookie();
    }

    @Override
    public boolean isEmbedded() {
        return false;
    }

    /**
     * Exposes each helper to page scripts under its namespace through
     * JMEWebview.addJavascriptObject. The network and browser helpers are added only when onCreate
     * created them, which needs an attached activity. DefaultBridge is registered with a null
     * namespace.
     */
    public void registerJsBridges() {
        addJsObject(new AppInfoBridge(), "appInfo");
        addJsObject(new DeviceInfoBridge(), "devinfo");
        addJsObject(new PhotoAlbumBridge( this), "photoalbum");
        addJsObject(new StorageKvBridge(), "storageKV");
        if (networkHelper != null) addJsObject(networkHelper, "network");
        if (browserHelper != null) addJsObject(browserHelper, "browser");
        addJsObject(new ConfigResponse(this), "imagescan");
        addJsObject(new DatasResponse(this), "share");
        addJsObject(new CameraBridge(this), "camera");
        addJsObject(new BaseResponse(this), "screencontrol");
        addJsObject(new ConfigParser(this), "userinfo");
        addJsObject(new FileBridge(), "file");
        addJsObject(new ApplicationBridge(this), "application");
        addJsObject(new ImBridge(this), "im");
        addJsObject(new SpeechBridge(this),"speechrecognition");
        addJsObject(new DefaultBridge(), null);
        addJsObject(new LoginBridge(this), "login");
    }

    /**
     * Enables JavaScript, DOM storage, databases, geolocation and app cache in the app cache
     * directory, and exposes jsBridge to scripts under the name "Android". File URLs may not read
     * other files or other origins. Zoom is allowed but its on-screen controls are hidden.
     */
    private void configureWebView() {
        WebSettings settings;
        webView.getSettings().setJavaScriptEnabled(true);//支持JS
        webView.getSettings().setLoadsImagesAutomatically(true);//支持自动加载图片
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); // 滚动条在Y轴主框的右侧
        jsBridge=new JsBridge(this);
        webView.addJavascriptInterface(jsBridge,"Android");
        activityResultHelper = new SipNotifier(this);
        webView.requestFocus();
        settings = webView.getSettings();
        webView.setVerticalScrollbarOverlay(true); // 滚动条在Y轴主框的右侧
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true); // 支持缩放
        settings.setBuiltInZoomControls(true); // 设置出现缩放工具
        settings.setDisplayZoomControls(false);// 隐藏控制条
        // Pins text zoom at 100 percent, so page text does not scale with the system font size.
        settings.setTextZoom(100);
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setDomStorageEnabled(true);
        String cacheDir= getContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(cacheDir);
        webView.getSettings().setAllowFileAccess(true);//是否允许访问本地文件
        // 开启 Application Caches 功能
        webView.getSettings().setAppCacheEnabled(true);
        //是否允许访问file video,禁止掉WebView的file域的跨域问题
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        settings.setPluginState(WebSettings.PluginState.ON);

        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(cacheDir);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 0: 总是允许混合内容
            settings.setMixedContentMode(0);
        }
        // Appends ";userAgent:ExampleApp" to the normalized default user agent, so pages can
        // detect this client.
        settings.setUserAgentString(StringUtils.normalize(settings.getUserAgentString())+";userAgent:ExampleApp");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A title fixed in the WebBean takes priority; only pages without one show the
                // loaded document's title.
                if (webBean != null && !TextUtils.isEmpty(webBean.getTitle())) {
                    return;
                }
                titleView.setText(view.getTitle());
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                // Errors from the bundled error page itself are ignored, so a failing error page
                // does not trigger another blank load and error view.
                if (failingUrl.equals(ERROR_PAGE_URL)) {
                    return;
                }
                view.loadUrl("about:blank");
                //show error page
                showErrorState();
            }
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                            WebResourceResponse errorResponse) {
                // Only main-frame 404 and 500 responses replace the page with about:blank and the
                // failure view; other status codes and subresource errors leave the page as it is.
                super.onReceivedHttpError(view, request, errorResponse);
                //only deal with main frame error, ignore iframe error
                if (!request.isForMainFrame()) {
                    return;
                }
                int errorCode = errorResponse.getStatusCode();
                //处理404,500的异常界面
                if (errorCode == 404 || errorCode == 500) {
                    view.loadUrl("about:blank");
                    showErrorState();
                }

            }

            // Every SSL error cancels the request, so a page with a certificate problem does not
            // load.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //cancel to prevent attack
                handler.cancel();
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView,
                                                    String url) {
                // URL overrides go to the bridge only while the fragment is resumed and the bridge
                // exists; otherwise the default client handles them.
                return isResumed() && jsBridge != null ?
                        jsBridge.shouldOverrideUrlLoading(url) :
                        super.shouldOverrideUrlLoading(webView, url);
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                if (!isResumed()) {
                    return;
                }
                Uri uri = Uri.parse(s);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            //命令来监听设备的网络连接状态
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            networkReceiver=new JsNetworkChangeReceiver(this);
            getActivity().registerReceiver(networkReceiver, intentFilter);
            networkHelper = new NetworkHelper(this);
            browserHelper = new BrowserHelper(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.jdme_fragment_web2, container, false);
        progressWebView = contentView.findViewById(R.id.web_view_process);
        loadingView = contentView.findViewById(R.id.layout_loading);
        failedView = contentView.findViewById(R.id.layout_failed);
        errorText = contentView.findViewById(R.id.tv_error);
        errorIcon = contentView.findViewById(R.id.iv_failed);
        webView = progressWebView.getWebView();
        //设置是否打印log
        JMEWebview.setDebugMode(false);
        webView.setBackgroundColor(Color.parseColor("#ffffff"));

        // The debounce plus a 100 ms delay hides the failure view, shows the loading view and
        // reloads the WebBean URL. History is cleared right after the reload starts, so back does
        // not return to the failed page.
        failedView.setOnClickListener(new DebounceClickListener(200) {
            @Override
            public void onSingleClick(View view) {
                failedView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        failedView.setVisibility(View.GONE);
                        loadingView.setVisibility(View.VISIBLE);
                        if (webBean != null) {
                            setShareVisible(webBean.getShowNav() == 1);
                            loadPage(webBean.getUrl());
                        }
                        webView.clearHistory();
                    }
                }, 100);

            }
        });

        toolbar = contentView.findViewById(R.id.toolbar);
        Drawable drawable = null;
        // Tints a mutable copy of the back arrow black so the shared drawable is not changed; with
        // no context the navigation icon is set to null.
        if(getContext()!=null){
            Drawable arrow = ContextCompat.getDrawable(getContext(), R.drawable.jdme_abc_ic_ab_back_mtrl_am_alpha);
            if (arrow != null) {
                drawable = DrawableCompat.wrap(arrow).mutate();
            }
            if(drawable!=null){
                DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(),android.R.color.black));
            }
        }

        toolbar.setNavigationIcon(drawable);
        // Toolbar back: returns to the previous page when there is history, otherwise finishes the
        // activity. finishOnBack also finishes it even when there is history.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                failedView.setVisibility(View.GONE);
                //按后退按钮退出
                if (finishOnBack && getActivity() != null) {
                    getActivity().finish();
                }
                //点击返回图标，回到上一页
                if (webView.canGoBack()) {
                    webView.goBack();
                    backButton.setVisibility(View.VISIBLE);
                } else {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        });
        toolbar.setTitle("");
        backButton = toolbar.findViewById(R.id.btn_close);
        backButton.setVisibility(View.GONE);
        titleView = toolbar.findViewById(R.id.tv_title);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //按关闭按钮退出
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        clearWebCookies();

        if (getArguments() != null) {
            showShare = getArguments().getBoolean(EXTRA_SHOW_SHARE);
            appId = getArguments().getString(EXTRA_APP_ID, "");
            // Any parse or field error is caught and only logged; webBean then stays null and the
            // saved-state or argument path below is used. needsUpdate is computed before the
            // WebBean is built, so it can be set even if a later step fails.
            try {
                String mparam = getArguments().getString("mparam");
                if(!TextUtils.isEmpty(mparam)){
                    appCenterInfo = new Gson().fromJson(mparam,FocusAppcenter.class);
                    String currentVersion = AppUtil.getVersionName(getActivity());
                    needsUpdate = VersionChecker.isLower(currentVersion, appCenterInfo.minVersion);

                    webBean = new WebBean();
                    webBean.setUrl(appCenterInfo.mobileHomeUrl);
                    webBean.setShowNav(1);
                    applicationKey = appCenterInfo.applicationKey;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs only when the mparam path did not produce a WebBean.
        if (webBean == null) {
            restoreWebBean(savedInstanceState);
        }

        lifecycleHelper = new SipCallManager(getActivity());
        // Started after layout via post; onResume and onPause attach and detach this fragment as
        // its callback, and onDestroy releases it.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                lifecycleHelper.start();
            }
        });

        return contentView;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getView() != null) {
            View nonVideoLayout = getView().findViewById(R.id.nonVideoLayout);
            ViewGroup videoLayout = getView().findViewById(R.id.videoLayout);
            View videoLoadingView = LayoutInflater.from(getContext()).inflate(R.layout.jdme_loading_view, null);
            chromeClient = new ProgressWebChromeClient(nonVideoLayout, videoLayout, videoLoadingView, webView) {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    progressWebView.updateProgress(newProgress);
                    super.onProgressChanged(view, newProgress);
                    // html loaded
                    if (newProgress >= 80) {
                        loadingView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    // 当标题改变的时候
                    if (webBean != null && webBean.getShowNav() == 1 && TextUtils.isEmpty(webBean.getTitle())) {
                        if (!TextUtils.isEmpty(title)) {
                            titleView.setText(title);
                        }
                    }
                    super.onReceivedTitle(view, title);
                }

                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                    Intent intent = fileChooserParams.createIntent();
                    intent.setType("*/*");
                    if (jsBridge != null) {
                        return jsBridge.onShowFileChooser(filePathCallback, intent);
                    }
                    return false;
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                    if (jsBridge != null) {
                        jsBridge.openFileChooser(uploadMsg, acceptType);
                    }
                }

                @Override
                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                    openFileChooser(uploadMsg, acceptType);
                }
            };
            chromeClient.setFullscreenListener(new FullscreenListener() {
                @Override
                public void onFullscreenChanged(boolean inFullscreen) {
                    // Entering fullscreen sets the fullscreen and keep-screen-on flags and locks
                    // landscape. Leaving clears both flags and returns orientation to the user's
                    // choice.
                    if (getActivity() != null) {
                        if (inFullscreen) {
                            WindowManager.LayoutParams attrs = getActivity().getWindow()
                                    .getAttributes();
                            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                            getActivity().getWindow().setAttributes(attrs);
                            getActivity().setRequestedOrientation(
                                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        } else {
                            WindowManager.LayoutParams attrs = getActivity().getWindow()
                                    .getAttributes();
                            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                            attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                            getActivity().getWindow().setAttributes(attrs);
                            getActivity().setRequestedOrientation(
                                    ActivityInfo.SCREEN_ORIENTATION_USER);
                        }
                    }
                }
            });
            webView.setWebChromeClient(chromeClient);
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Only image hits reach handleImageLongPress, which does nothing. Every path
                    // returns false, so the default long-press handling still runs.
                    WebView.HitTestResult result = ((WebView) view).getHitTestResult();
                    if (null == result) {
                        return false;
                    }
                    int type = result.getType();

                    if (type == WebView.HitTestResult.IMAGE_TYPE) {
                        String url = result.getExtra();
                        Log.d(TAG, "image onLongClick,url: " + url);
                        handleImageLongPress(url);
                    } else {
                        return false;
                    }
                    return false;
                }
            });
        }
        if (needsUpdate) {
            showErrorState();
        }else if (webBean != null && !TextUtils.isEmpty(webBean.getUrl())) {
            initUI();
        }
    }

    /**
     * Hides loading and share and shows the failure view. When an update is needed, it shows the
     * minimum-version hint and makes the view unclickable so tapping cannot retry. Otherwise
     * tapping retries, and the text depends on whether the network is connected.
     */
    private void showErrorState() {
        loadingView.setVisibility(View.GONE);
        failedView.setVisibility(View.VISIBLE);
        setShareVisible(false);
        String minVersionHint = null;
        if (needsUpdate) {
            minVersionHint = getString(R.string.me_web_check_update,
                                                       VersionChecker.getMinVersionText(appCenterInfo.minVersion));
            errorIcon.setImageResource(R.drawable.focus_web_failed_exception);
            errorText.setText(minVersionHint);
            failedView.setClickable(false);

        } else {

            boolean isNetworkConnected = NetworkUtils.isNetworkConnected(getContext());
            failedView.setClickable(true);
            if (isNetworkConnected) {
                errorText.setText(R.string.me_web_loading_failed);
            } else {
                errorText.setText(R.string.me_web_check_network);
            }
            errorIcon.setImageResource(R.drawable.focus_web_failed);
        }

    }

    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results go to both the JS bridge and the SipNotifier; each decides by request code
        // whether a result is its own.
        if (jsBridge != null) {
            jsBridge.onActivityResult(requestCode, resultCode, intent);
        }
        if (activityResultHelper != null) {
            activityResultHelper.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Navigating to about:blank before destroy stops the current page's activity. The receiver
        // is unregistered only when onCreate registered it, which is the only place
        // networkReceiver is set.
        webView.loadUrl("about:blank");
        webView.destroy();
        Activity activity = getActivity();
        if (activity != null && networkReceiver != null) {
            activity.unregisterReceiver(networkReceiver);
        }
        if (lifecycleHelper != null) {
            lifecycleHelper.release();
        }

        networkHelper = null;
        browserHelper = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bridge when the view goes away and broadcasts a local refresh-task intent
        // to other app components.
        if (jsBridge != null) {
            jsBridge.release();
        }
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("com.example.oa.ACTION_REFRESH_TASK"));
    }

    @Override
    public void onPause() {
        if (getArguments()!=null && !TextUtils.isEmpty(getArguments().getString(EXTRA_APP_NAME))) {
        }
        // Detaching the callback while paused stops SipCallManager from calling into a fragment
        // that is not in the foreground.
        if (lifecycleHelper != null) {
            lifecycleHelper.setCallback(null);
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        if (getArguments()!=null && !TextUtils.isEmpty(getArguments().getString(EXTRA_APP_NAME))) {
        }
        if (lifecycleHelper != null) {
            lifecycleHelper.setCallback(FocusWebFragment.this);
        }

        super.onResume();
    }

    /**
     * Delegates to JMEWebview.addJavascriptObject; it needs webView, which onCreateView sets.
     */
    public void addJsObject(Object jsBridge, String nameSpace) {
        webView.addJavascriptObject(jsBridge, nameSpace);
    }

    @Override
    public boolean onBackPressed() {
        return goBackOrExit();
    }

    @Override
    public void closePage() {
        // Posted so that calls from bridge code finish the activity on the main thread; skipped
        // when the fragment is no longer attached.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                getActivity().finish();
            }
        });
    }

    @Override
    public void goForward() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (getWebView() != null
                        && getWebView().canGoForward()) {
                    getWebView().goForward();
                }
            }
        });
    }

    @Override
    public void goBack() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                goBackOrExit();
            }
        });
    }

    @Override
    public void showErrorPage(final String errorCode, final String message) {
        // Posted to the main thread. It loads the bundled error page with the given code and
        // message and does nothing if the WebView is gone.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (getWebView() == null) {
                    return;
                }
                loadErrorPage(getWebView(), errorCode, message);
            }
        });
    }

    @Override
    public void postLoadUrl(final String url) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (getWebView() == null) {
                    return;
                }
                getWebView().loadUrl(url);
            }
        });
    }

    @Override
    public ProgressWebChromeClient getChromeClient() {
        return chromeClient;
    }

    @Override
    public String getApplicationKey() {
        return applicationKey;
    }

    private void loadErrorPage(WebView webView, String errCode, String msg) {
        webView.stopLoading();
        String errorUrl = FocusWebFragment.ERROR_PAGE_URL;
        try {
            if (!Utils2String.isEmptyWithTrim(errCode) && !Utils2String.isEmptyWithTrim(msg)) {
                errorUrl = FocusWebFragment.ERROR_PAGE_URL
                        + FocusWebFragment.ERROR_CODE_QUERY + errCode
                        + FocusWebFragment.MESSAGE_QUERY
                        + URLEncoder.encode(msg, FocusWebFragment.CHARSET_UTF8);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        webView.loadUrl(errorUrl);
    }

    @Override
    public void reloadPage() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (getWebView() == null) {
                    return;
                }
                getWebView().reload();
            }
        });
    }

    @Override
    public void setToolbarGone(final boolean isGone) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A true argument hides the toolbar and false shows it.
                if (isGone) {
                    toolbar.setVisibility(View.GONE);
                } else {
                    toolbar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void setBrowserMode(int narrow, int nav) {
        if (browserHelper == null) return;
        browserHelper.setBrowserMode(narrow);
    }

    @Override
    public void refreshNetwork() {
        if (networkHelper == null) return;
        networkHelper.refresh();
    }

    @Override
    public WebBean getWebBean() {
        return webBean;
    }

    @Override
    public void loadPage(String url) {
        Uri uri = Uri.parse(url);
        String hasRedirect = uri.getQueryParameter("has_redirect");
        finishOnBack = "1".equals(hasRedirect);

        if (StringUtils.isValidUrl(url)) {
            if (url.toLowerCase().startsWith("http") || url.toLowerCase().startsWith("file:///")) {
                boolean isFormDataPosted = postFormData();
                if (!isFormDataPosted) {
                    webView.loadUrl(url);
                }
            } else {
                webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
            }
        } else {
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
    }

    @Override
    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void setShareVisible(final boolean isVisibility) {
        if (toolbar != null && toolbar.getMenu() != null) {
            final MenuItem shareItem = toolbar.getMenu().findItem(R.id.action_share);
            if (shareItem == null) {
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null && getWebView() != null) {
                        shareItem.setVisible(isVisibility);
                    }
                }
            });
        }
    }

    @Override
    public SipNotifier getSipNotifier() {
        return activityResultHelper;
    }

    private void handleImageLongPress(String url) {
        // 长按图片暂不处理
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (jsBridge != null) {
            jsBridge.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
