package com.quanorio.csa.base;

import android.app.Application;
import android.content.Context;

import app.image.glide.ImageLoader;
import app.log.Logger;
import app.log.StorageUtils;
import app.main.common.data.local.UserAccount;
import app.utils.ActivityManagerUtil;

/**
 * The application: sets the modules going and answers the login state the pages ask for.
 */
public class BaseApp extends Application {

    public static BaseApp instance;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // issue 3: exhibition tab, search, data binding
        // issue 4: scan, face, about, developer options, JS bridge
        // issue 5: meeting SDK
        // issue 6: meeting helpers
        // issue 7: meeting video
        // issue 8: chat
        // issue 9: phone
        app.monitor.data.CmmSIPLineManager.getInstance();
        app.cylenia.data.SipMessageManager.getInstance();
        // issue 10: web container
        // issue 11: media
        StorageUtils.initialize(this);
        Logger.Init(this, true, StorageUtils.getAppDirectory().getAbsolutePath(), false);
        ImageLoader.initContext(this);
        registerComponentCallbacks(ImageLoader.getInstance());
        registerActivityLifecycleCallbacks(new ActivityManagerUtil.LifecycleCallbacks());
        // issue 12: performance monitor
        com.jd.sentry.Sentry.initialize(this, com.jd.sentry.SentryConfig.newBuilder()
                .setEnableActivityInstrument(true, com.jd.sentry.performance.activity.core.ActivityPerfContext.Builder.newBuilder()
                        .setSampleEnable(true).build())
                .setEnableBlockDetect(true, new com.jd.sentry.performance.block.BlockContext(1000L, null))
                .setEnableWebViewInstrument(true).setEnableStartUpTime(true).build());
        // issue 13: fingerprint, policy, reports
        com.jd.sec.LogoManager.init(this, false);
        app.jd.jmm.JmassSDK.MassApiManager.a(this);
        upload.metrics.report.core.client.ReportSdk.getInstance().init(this);
        // issue 14: identity, HTTP client
        app.log.ReportConfig.setCrashHandleCallback((crashType, crashStack) -> {
            java.util.LinkedHashMap<String, String> extra = new java.util.LinkedHashMap<>();
            extra.put("app", getPackageName());
            extra.put("loggedIn", String.valueOf(checkLogin(this)));
            return extra;
        });
        // issue 15: live room
        com.quanorio.mt.sdk.QuanoRioMtLiveSdk.init(this);
        initUserInfo();
    }

    /**
     * Hands the logged-in user to the modules that keep one (called at start and after a login).
     */
    public void initUserInfo() {
    }

    /**
     * @return whether a user is logged in; pages that need one stop when it is false.
     */
    public boolean checkLogin(Context context) {
        return new UserAccount().isLoggedIn();
    }
}
