package com.jd.sec;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import app.util.DebugConfig;
import app.util.ErrorReporter;
import app.util.HeaderProvider;
import app.util.LogoModuleManager;
import app.util.ModuleProxy;
import app.util.ThreadPools;
import app.util.UpdateManager;

/**
 * The fingerprint SDK's front: the app starts it once; it then gets or checks the device's eid,
 * starts the plug-in modules and brings their updates, off the main thread.
 */
public class LogoManager {
    /** Picks the server the module talks to (see EndpointUrls); 1 is the app's own. */
    public static int businessId = 1;

    public static final String[] PLUGINS = {"shape", "getback", "gather"};

    /** How long after the app's start the module starts its work. */
    public static final long START_DELAY_MS = 3000;

    /** Sets the module up now and starts its work once the app's start-up has settled. */
    public static void init(final Application application, boolean debug) {
        DebugConfig.setAppContext(application);
        DebugConfig.setDebugMode(debug);
        HeaderProvider.getInstance().setApplication(application);
        HeaderProvider.getInstance().setDebugEnabled(debug);
        ModuleProxy.getInstance().setDebug(debug);
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> ThreadPools.getExecutor().execute(() -> start(application)), START_DELAY_MS);
    }

    /** The whole start, on the calling thread. */
    public static void start(Application application) {
        LogoModuleManager.getInstance(application).start();
        try {
            HeaderProvider.getInstance().initialize();
            ModuleProxy.getInstance().init(application);
            updatePlugins(application);
        } catch (Exception e) {
            ErrorReporter.getInstance().reportException(e);
        }
    }

    /** Downloads and installs each plug-in the update server has a newer version of. */
    public static void updatePlugins(Context context) throws Exception {
        UpdateManager manager = UpdateManager.getInstance(context);
        for (String plugin : PLUGINS) {
            if (manager.preparePlugin(plugin) != null) {
                manager.updatePlugin(plugin, null);
            }
        }
    }

    public static String getEid(Context context) {
        return LogoModuleManager.getInstance(context).getEid();
    }

    public static Map<String, String> getHttpHeaders(String url) {
        return HeaderProvider.getInstance().requestHttpHeaders(url);
    }
}
