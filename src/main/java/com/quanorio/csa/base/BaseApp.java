package com.quanorio.csa.base;

import android.app.Application;
import android.content.Context;

import java.util.LinkedHashMap;

import app.cylenia.data.SipMessageManager;
import app.image.glide.ImageLoader;
import app.jd.jmm.JmassSDK.MassApiManager;
import app.log.Logger;
import app.log.ReportConfig;
import app.log.StorageUtils;
import app.main.common.data.local.UserAccount;
import app.monitor.data.CmmSIPLineManager;
import app.utils.ActivityManagerUtil;
import com.jd.sec.LogoManager;
import com.jd.sentry.Sentry;
import com.jd.sentry.SentryConfig;
import com.jd.sentry.performance.activity.core.ActivityPerfContext;
import com.jd.sentry.performance.block.BlockContext;
import com.quanorio.csa.ui.login.SelectUserTypeActivity;
import com.quanorio.mt.sdk.QuanoRioMtLiveSdk;
import upload.metrics.report.core.client.ReportSdk;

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
        CmmSIPLineManager.getInstance();
        SipMessageManager.getInstance();
        StorageUtils.initialize(this);
        Logger.Init(this, true, StorageUtils.getAppDirectory().getAbsolutePath(), false);
        ImageLoader.initContext(this);
        registerComponentCallbacks(ImageLoader.getInstance());
        registerActivityLifecycleCallbacks(new ActivityManagerUtil.LifecycleCallbacks());
        Sentry.initialize(this, SentryConfig.newBuilder()
                .setEnableActivityInstrument(true, ActivityPerfContext.Builder.newBuilder()
                        .setSampleEnable(true).build())
                .setEnableBlockDetect(true, new BlockContext(1000L, null))
                .setEnableWebViewInstrument(true).setEnableStartUpTime(true).build());
        LogoManager.init(this, false);
        MassApiManager.a(this);
        ReportSdk.getInstance().init(this);
        ReportConfig.setCrashHandleCallback((crashType, crashStack) -> {
            LinkedHashMap<String, String> extra = new LinkedHashMap<>();
            extra.put("app", getPackageName());
            extra.put("loggedIn", String.valueOf(new UserAccount().isLoggedIn()));
            return extra;
        });
        QuanoRioMtLiveSdk.init(this);
    }

    /**
     * Called after a login. The modules read the user from UserAccount when they need it and keep
     * no copy, so there is nothing to hand on.
     */
    public void initUserInfo() {
    }

    /**
     * @return whether a user is logged in; when not, the login choice opens and pages that need one stop.
     */
    public boolean checkLogin(Context context) {
        if (new UserAccount().isLoggedIn()) {
            return true;
        }
        SelectUserTypeActivity.Companion.start(context);
        return false;
    }
}
