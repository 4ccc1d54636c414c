/*
 * Forwards HTTP header requests to a ShapeModule obtained from DataStore, through one shared
 * instance. Callers must call setApplication, optionally setDebugEnabled, then initialize; the
 * debug flag reaches the module only during initialize. Until a delegate exists,
 * requestHttpHeaders reports INIT_UNFINISHED and returns an empty map.
 */
package app.util;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import logo.ErrorCode;
import sdk.main.internal.core.shape.ShapeModule;

public class HeaderProvider {

    public static String channel;

    public boolean debugEnabled;
    public ShapeModule delegate;
    public Application application;

    public void setApplication(Application application) {
        this.application = application;
    }

    /**
     * The shared instance is built when this holder class is first touched, which happens on the
     * first getInstance call.
     */
    public static class SdkHolder {
        public static HeaderProvider INSTANCE = new HeaderProvider();
    }

    public static HeaderProvider getInstance() {
        return SdkHolder.INSTANCE;
    }

    public HeaderProvider() {
    }

    public void initialize() {
        if (application == null) {
            throw new IllegalArgumentException("application instance is null, please call setApplication first.");
        }
        // If the store has no ShapeModule, initialize returns quietly and header requests keep
        // taking the error path.
        delegate = DataStore.getInstance(application.getApplicationContext()).getShapeStore();
        if (delegate != null) {
            delegate.setDebug(debugEnabled);
            delegate.init(application);
        }
    }

    /**
     * Changing this after initialize has no effect until initialize runs again.
     */
    public void setDebugEnabled(boolean debug) {
        this.debugEnabled = debug;
    }

    public Map<String, String> requestHttpHeaders(String url) {
        if (delegate != null) {
            return delegate.getHttpHeaders(url);
        }
        ErrorReporter.getInstance().reportError(ErrorCode.INIT_UNFINISHED.withMessage("init unfinished when requestHttpHeader"));
        // A fresh empty map on each call, so callers may add to it without affecting others.
        return new HashMap<>();
    }

}
