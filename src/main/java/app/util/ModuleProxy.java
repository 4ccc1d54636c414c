/*
 * Shared GetbackModule that only records a debug flag and, on init, passes that flag to the
 * GetbackModule held by DataStore before initializing it. setDebug must be called before init to
 * take effect; when the store holds no module, init does nothing.
 */
package app.util;

import android.content.Context;

import sdk.main.internal.core.getback.GetbackModule;

public class ModuleProxy implements GetbackModule {
    public static ModuleProxy getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public boolean debugMode;

    @Override
    public void init(Context context) {
        GetbackModule getbackInit = DataStore.getInstance(context).getGetbackStore();
        if(getbackInit != null) {
            // The flag is set before init so the inner module is already in the chosen mode when
            // it initializes.
            getbackInit.setDebug(debugMode);
            getbackInit.init(context);
        }

    }

    @Override
    public void setDebug(boolean debug) {
        debugMode = debug;
    }

    public static class InstanceHolder {
        public static final ModuleProxy INSTANCE = new ModuleProxy();
    }
}
