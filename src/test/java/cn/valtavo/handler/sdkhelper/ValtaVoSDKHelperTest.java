/*
 * Tests the meeting SDK helper's initialization, token and account logins, logout and failure
 * paths against the local server started by MeetingTestSupport.reset. Results arrive
 * asynchronously through Recorder callbacks, so each step waits with waitFor, which idles the main
 * looper until the recorded event count matches. Failures are provoked by pointing ServerHost's
 * preference at an unreachable address, or by forcing the clock offset kept in DatasResponse.
 */
package cn.valtavo.handler.sdkhelper;

import static cn.valtavo.MeetingTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.belrozo.videobox.ptapp.PTApp;
import com.quanorio.csa.AppDriver;
import com.quanorio.csa.base.ServerHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.meeting.control.MeetingConfig;
import cn.valtavo.MeetingTestSupport;
import cn.valtavo.MeetingTestSupport.Recorder;
import lib.base.util.DatasResponse;

@RunWith(RobolectricTestRunner.class)
public class ValtaVoSDKHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The helper is a process-wide singleton, so reset() in setUp clears its meeting flag and
     * counters before every test.
     */
    private final ValtaVoSDKHelper helper = ValtaVoSDKHelper.getInstance();

    @Before
    public void setUp() throws Exception {
        MeetingTestSupport.reset();
    }

    @Test
    public void initThenTokenLoginThenLogout() throws Exception {
        // The init flags are cleared so that initSDK really runs instead of finding the SDK
        // already initialized.
        MeetingTestSupport.uninitialize();
        Recorder init = new Recorder();
        helper.initSDK(context, init);
        waitFor(() -> init.count("init-ok") == 1);
        assertTrue(MeetingConfig.getInstance().isSdkReady());

        Recorder login = new Recorder();
        helper.login("sdk-user", login);
        waitFor(() -> login.count("login-ok") == 1);
        assertTrue(helper.isLoggedIn());
        assertEquals("sdk-user", PTApp.getInstance().getCurrentUserProfile().getUserID());

        assertTrue(helper.logout());
        waitFor(() -> login.count("logout-ok") == 1);
        assertFalse(helper.isLoggedIn());
    }

    @Test
    public void initFailureIsRetriedFourTimes() throws Exception {
        MeetingTestSupport.uninitialize();
        context.getSharedPreferences(ServerHost.PREFS, Context.MODE_PRIVATE).edit().putString(ServerHost.KEY, "http://127.0.0.1:9").commit();
        Recorder init = new Recorder();
        helper.initSDK(context, init);
        // Five "init-fail:5" events are one attempt plus four retries, each reported with error
        // code 5.
        waitFor(() -> init.count("init-fail:5") == 5);
        // The pause gives any further retry time to be reported. The event list staying at five
        // shows that the retries stop.
        Thread.sleep(300);
        MeetingTestSupport.waitFor(() -> true);
        assertEquals(5, init.events.size());
        assertFalse(MeetingConfig.getInstance().isInitialized());

        // After the server is started again, a fresh initSDK succeeds, so the failed attempts do
        // not block later initialization.
        AppDriver.startServer();
        Recorder again = new Recorder();
        helper.initSDK(context, again);
        waitFor(() -> again.count("init-ok") == 1);
    }

    @Test
    public void serverAccountLoginTakesThePasswordFromGenNX() throws Exception {
        // signIn initializes the SDK if needed. Logging out then leaves the SDK initialized but
        // signed out, ready for the account login.
        MeetingTestSupport.signIn("someone", "Someone");
        helper.logout();
        Recorder login = new Recorder();
        // The account login returns 0 at once, and the outcome arrives later through the recorder.
        assertEquals(0, helper.login(context, "Lee", "Wang", "lee.wang@example.com", login));
        waitFor(() -> login.count("login-ok") == 1);
        assertEquals("lee.wang@example.com", PTApp.getInstance().getCurrentUserProfile().getEmail());
        // The login stored TIME_INTERVAL from the server's answer. Against the local server, the
        // offset is at most two seconds either way.
        assertTrue(Math.abs(DatasResponse.getLong("TIME_INTERVAL")) <= 2);
    }

    @Test
    public void loginFailures() throws Exception {
        MeetingTestSupport.signIn("someone", "Someone");
        helper.logout();

        Recorder disabled = new Recorder();
        helper.login(context, "Blocked", "User", "blocked@example.com", disabled);
        waitFor(() -> disabled.count("login-fail:1501") == 1);

        // a clock offset of an hour (in seconds) puts the request time outside the server's window
        DatasResponse.put("TIME_INTERVAL", 3600);
        Recorder stale = new Recorder();
        helper.login(context, "Lee", "Wang", "lee.wang@example.com", stale);
        waitFor(() -> stale.count("login-fail:1401") == 1);

        // the genNX answer set the offset from the server's Date again; a token an hour ahead is refused
        DatasResponse.put("TIME_INTERVAL", 3600);
        Recorder token = new Recorder();
        helper.login("late-user", token);
        // Five "login-fail:2" events show that the token login is retried after a failure, and the
        // user stays signed out.
        waitFor(() -> token.count("login-fail:2") == 5);
        assertFalse(helper.isLoggedIn());

        // nothing listens on the server address: the login still reports a failure, with code 0
        context.getSharedPreferences(ServerHost.PREFS, Context.MODE_PRIVATE).edit().putString(ServerHost.KEY, "http://127.0.0.1:9").commit();
        Recorder unreachable = new Recorder();
        helper.login(context, "Lee", "Wang", "lee.wang@example.com", unreachable);
        waitFor(() -> unreachable.count("login-fail:0") == 1);
    }
}
