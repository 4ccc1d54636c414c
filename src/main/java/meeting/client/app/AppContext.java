package meeting.client.app;

import android.content.ContextWrapper;

import com.quanorio.csa.base.BaseApp;

import app.meeting.control.MeetingConfig;
import android.content.Context;

/**
 * The application context for code that has no context of its own, with the meeting module's state.
 */
public final class AppContext extends ContextWrapper {
    private static AppContext instance;
    /** Restricted mode keeps optional modules (such as PBX messaging) from listening for events. */
    public boolean restrictedMode;
    private boolean customizedUi;

    private AppContext(BaseApp app) {
        super(app);
    }

    public static synchronized AppContext getInstance() {
        if (instance == null || instance.getBaseContext() != BaseApp.getInstance()) {
            instance = new AppContext(BaseApp.getInstance());
        }
        return instance;
    }

    public static AppContext getCurrentContext() {
        return getInstance();
    }

    public static Context getGlobalContext() {
        return getInstance();
    }

    public boolean isRestrictedMode() {
        return restrictedMode;
    }

    /** Set when the app draws the meeting UI itself. */
    public void setCustomizedUi(boolean customizedUi) {
        this.customizedUi = customizedUi;
    }

    public boolean isSdkReady() {
        return MeetingConfig.getInstance().isSdkReady();
    }


    public static Context getContext() {
        return BaseApp.getInstance();
    }
}
