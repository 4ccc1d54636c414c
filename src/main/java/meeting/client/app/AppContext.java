package meeting.client.app;

import android.content.ContextWrapper;

import com.quanorio.csa.base.BaseApp;

/**
 * The application context for code that has no context of its own.
 */
public final class AppContext extends ContextWrapper {
    private static AppContext instance;
    /** Restricted mode keeps optional modules (such as PBX messaging) from listening for events. */
    public boolean restrictedMode;

    private AppContext(BaseApp app) {
        super(app);
    }

    public static synchronized AppContext getInstance() {
        if (instance == null || instance.getBaseContext() != BaseApp.getInstance()) {
            instance = new AppContext(BaseApp.getInstance());
        }
        return instance;
    }

    public boolean isRestrictedMode() {
        return restrictedMode;
    }
}
