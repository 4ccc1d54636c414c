/*
 * The single meeting SDK root. Its first creation registers it for platform events. init resolves
 * the domain and starts SDK initialization once per pending round. The SDK_AUTH event then records
 * success, creates the meeting services on the first success and tells the init listener. login
 * and logout results are forwarded to the auth listener. The order is: getInstance or prepare,
 * then init, then wait for the callback before signing in or fetching services. The three settings
 * objects exist from the start.
 */
package app.meeting.control;

import android.content.Context;
import android.net.Uri;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTUI;
import com.quanorio.csa.base.ServerHost;

/**
 * The meeting SDK's root: initializes the engine at the SDK domain, signs the user in and out, and
 * hands out the meeting services, created once the SDK is initialized.
 */
public class MeetingConfig implements PTUI.IPTUIListener {
    private static MeetingConfig instance;

    private SdkInitListener initListener;
    private MeetingAuthListener authListener;
    private boolean initialized;
    private boolean initPending;
    private String domain;
    private String lastUser;
    private String lastCredential;
    private MeetingManager meetingManager;
    private InMeetingManager inMeetingManager;
    private PreMeetingServiceImpl preMeetingService;
    private final InMeetingSettings inMeetingSettings = new InMeetingSettings();
    private final MeetingSettings settings = new MeetingSettings();
    private final MeetingDefaults defaults = new MeetingDefaults();

    public static synchronized MeetingConfig getInstance() {
        if (instance == null) {
            instance = new MeetingConfig();
            // Inside the null check, so the single instance is registered exactly once.
            PTUI.getInstance().addPTUIListener(instance);
        }
        return instance;
    }

    /** Makes the SDK object ready before its first use. */
    public static void prepare() {
        getInstance();
    }

    /** The result reaches listener.onZoomSDKInitializeResult; a call while one runs only swaps the listener. */
    public void init(Context context, SdkInitListener listener, SdkInitParams params) {
        // A call made while initialization is pending still replaces the listener and the stored
        // domain. The newer listener then gets the pending result.
        initListener = listener;
        domain = ServerHost.resolve(params.domain);
        // initPending is cleared only by the SDK_AUTH event. After any result, success or failure,
        // a later init call starts initSDK again.
        if (!initPending) {
            initPending = true;
            PTApp.getInstance().initSDK(domain, params.appKey, params.appSecret);
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isSdkReady() {
        return initialized;
    }

    /** The meeting host name the join and start links carry. */
    public String getDomain() {
        return Uri.parse(domain).getEncodedAuthority();
    }

    public void setListener(MeetingAuthListener listener) {
        authListener = listener;
    }

    /** Signs in with an account password or a login token; the result reaches the auth listener. */
    public int login(String user, String credential) {
        if (!initialized) {
            // 1 means not tried, because the SDK is not ready. 0 only means the request was sent;
            // the outcome arrives as PT_EVENT_LOGIN.
            return 1;
        }
        // Stored before the result is known, so autoLogin repeats even a sign-in that later fails.
        lastUser = user;
        lastCredential = credential;
        PTApp.getInstance().login(user, credential);
        return 0;
    }

    /** Signs in again with the last credentials. */
    public int autoLogin() {
        if (lastUser == null) {
            // 1 when login has never been called after a successful init. Otherwise login's codes.
            return 1;
        }
        return login(lastUser, lastCredential);
    }

    public boolean logout() {
        return PTApp.getInstance().logout();
    }

    public boolean isLoggedIn() {
        // Being signed in is judged by whether a current user profile exists.
        return PTApp.getInstance().getCurrentUserProfile() != null;
    }

    public boolean isSignedIn() {
        return isLoggedIn();
    }

    public MeetingControl getMeetingService() {
        // Null until the first successful initialization, like the other two services.
        return meetingManager;
    }

    public InMeetingService getInMeetingService() {
        return inMeetingManager;
    }

    public PreMeetingServiceImpl getPreMeetingService() {
        return preMeetingService;
    }

    public InMeetingSettings getInMeetingSettings() {
        return inMeetingSettings;
    }

    public MeetingSettings getSettings() {
        return settings;
    }

    public MeetingDefaults getDefaults() {
        return defaults;
    }

    @Override
    public void onPTAppEvent(int eventType, long result) {
        if (eventType == PTUI.PT_EVENT_SDK_AUTH) {
            // Cleared on every SDK_AUTH event, success or not, so init may be retried.
            initPending = false;
            // 0 is success. A later non-zero result sets initialized false but keeps services
            // created earlier.
            initialized = result == 0;
            // The meetingManager null check makes the three services get created once, together.
            if (initialized && meetingManager == null) {
                meetingManager = new MeetingManager(this);
                inMeetingManager = new InMeetingManager();
                preMeetingService = new PreMeetingServiceImpl();
            }
            if (initListener != null) {
                // The result code is narrowed to int, and the second argument is always 0.
                initListener.onZoomSDKInitializeResult((int) result, 0);
            }
        } else if (eventType == PTUI.PT_EVENT_LOGIN && authListener != null) {
            // Login and logout events arriving while no auth listener is set are dropped, not
            // queued.
            authListener.onZoomSDKLoginResult(result);
        } else if (eventType == PTUI.PT_EVENT_LOGOUT && authListener != null) {
            authListener.onZoomSDKLogoutResult(result);
        }
    }

    /**
     * Network status changes are ignored here.
     */
    @Override
    public void onDataNetworkStatusChanged(boolean connected) {
    }

    /**
     * Custom events are ignored here.
     */
    @Override
    public void onPTAppCustomEvent(int eventType, long result) {
    }
}
