package meeting.client.app;

import android.content.Context;

import com.quanorio.csa.base.BaseApp;

/**
 * The application context for code that has no context of its own.
 */
public final class AppContext {
    private AppContext() {
    }

    public static Context getContext() {
        return BaseApp.getInstance();
    }
}
