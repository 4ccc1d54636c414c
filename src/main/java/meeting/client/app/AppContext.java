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

    private final conf.meeting.BaseResponse baseResponse = new conf.meeting.BaseResponse();
    private boolean started;

    public conf.meeting.BaseResponse getBaseResponse() {
        return baseResponse;
    }

    /** The app (the meeting runs in its process). */
    public static AppContext getMainApp() {
        return getInstance();
    }

    public static android.app.Application getAppInstance() {
        return BaseApp.getInstance();
    }

    /** Called once the app context exists; the instance follows the application. */
    public static void initialize(android.app.Application app, boolean restricted, int flags) {
        getInstance().restrictedMode = restricted;
    }

    /** Starts the app core: the meeting engine's main board. */
    public void startup() {
        started = true;
        com.belrozo.videobox.mainboard.Mainboard.getMainboard().initialize();
    }

    /** The meeting runs while a meeting is joined. */
    public boolean isConfProcessRunning() {
        return com.belrozo.videobox.confapp.ConfMgr.getInstance().isConfConnected();
    }

    /** The meeting process's service: it ends a call that failed (status 1) for that meeting number. */
    public client.core.app.IConfService getConfService() {
        return (status, meetingNo) -> {
            if (status == 1) {
                com.belrozo.videobox.confapp.CmmConfContext context = com.belrozo.videobox.confapp.ConfMgr.getInstance().getConfContext();
                if (context != null && context.getConfNumber() == meetingNo) {
                    com.belrozo.videobox.confapp.ConfMgr.getInstance().leaveConference();
                }
            }
        };
    }
}
