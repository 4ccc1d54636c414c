package meeting.client.app;

import android.content.ContextWrapper;

import com.quanorio.csa.base.BaseApp;

import app.meeting.control.MeetingConfig;

/**
 * The application context of the meeting module, with the module's own state.
 */
public class AppContext extends ContextWrapper {
    private static AppContext current;
    private boolean customizedUi;

    private AppContext() {
        super(BaseApp.getInstance());
    }

    public static synchronized AppContext getCurrentContext() {
        if (current == null) {
            current = new AppContext();
        }
        return current;
    }

    /** Set when the app draws the meeting UI itself. */
    public void setCustomizedUi(boolean customizedUi) {
        this.customizedUi = customizedUi;
    }

    public boolean isSdkReady() {
        return MeetingConfig.getInstance().isSdkReady();
    }
}
