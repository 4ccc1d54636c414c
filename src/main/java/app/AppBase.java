package app;

import android.content.Context;

import com.quanorio.csa.base.BaseApp;

/**
 * The application context for helpers that have none at hand.
 */
public class AppBase {

    public static Context getAppContext() {
        return BaseApp.getInstance();
    }
}
