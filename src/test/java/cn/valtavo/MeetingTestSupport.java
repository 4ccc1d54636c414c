package cn.valtavo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.ptapp.PTApp;
import com.quanorio.csa.AppDriver;

import org.robolectric.RuntimeEnvironment;

import lib.base.util.DatasResponse;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.meeting.control.MeetingConfig;
import cn.valtavo.handler.sdkhelper.InitAuthSDKCallback;
import cn.valtavo.handler.sdkhelper.LoginAuthSDKCallback;
import cn.valtavo.handler.sdkhelper.ValtaVoSDKHelper;
import cn.valtavo.interfaces.page.PageEventCenter;
import cn.valtavo.message.ChatMessage;
import cn.valtavo.message.PersonnelBean;
import lib.json.util.JsonUtil;

/**
 * Shared steps of the meeting tests. The SDK, engine and helper are process-wide, so each test
 * starts from the stand-in server with no meeting and nobody signed in.
 */
public final class MeetingTestSupport {
    private MeetingTestSupport() {
    }

    public static void reset() throws Exception {
        AppDriver.startServer();
        ConfMgr.getInstance().leaveConference();
        PTApp.getInstance().logout();
        ValtaVoSDKHelper.getInstance().setMeeting(false);
        PageEventCenter.getNetInstance().mMeetingCard = null;
        DatasResponse.remove("TIME_INTERVAL");
        ValtaVoSDKHelper.getInstance().initCount = 0;
        ValtaVoSDKHelper.getInstance().loginCount = 0;
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the engine answers from the server thread). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Records the SDK helper's init and login results, from any thread, as "init-ok", "login-fail:1401"... */
    public static final class Recorder implements InitAuthSDKCallback, LoginAuthSDKCallback {
        public final List<String> events = Collections.synchronizedList(new ArrayList<>());

        public long count(String event) {
            synchronized (events) {
                return events.stream().filter(event::equals).count();
            }
        }

        @Override public void onSDKInitializeSuccess() { events.add("init-ok"); }
        @Override public void onSDKInitializeFail(int errorCode, int internalErrorCode) { events.add("init-fail:" + errorCode); }
        @Override public void onSDKLoginSuccess() { events.add("login-ok"); }
        @Override public void onSDKLoginFail(long errorCode) { events.add("login-fail:" + errorCode); }
        @Override public void onSDKLogoutSuccess() { events.add("logout-ok"); }
        @Override public void onSDKLogoutFail(long errorCode) { events.add("logout-fail:" + errorCode); }
    }

    /** Lets the app run, following the pages it opens, until the condition holds. */
    public static void settleUntil(AppDriver app, BooleanSupplier condition) {
        for (int i = 0; i < 25 && !condition.getAsBoolean(); i++) {
            app.settle();
        }
        assertTrue("timed out on " + app.current().getClass().getSimpleName(), condition.getAsBoolean());
    }

    /** Records the messages the module sends through the host app (state, text and the JSON). */
    public static List<String> recordMessages() {
        List<String> sent = Collections.synchronizedList(new ArrayList<>());
        PageEventCenter.getNetInstance().registerMessageListener((to, json, text, needCallback) -> {
            ChatMessage message = JsonUtil.fromJson(json, ChatMessage.class);
            int minutes = JsonUtil.fromJson(json, com.google.gson.JsonObject.class).get("meetingDuration").getAsInt();
            sent.add(message.getSessionState() + " " + text + " -> " + to.get(0).getPin() + (minutes > 0 ? " " + minutes + " min" : ""));
        });
        return sent;
    }

    /** Makes the SDK uninitialized again, as on a fresh start of the app. */
    public static void uninitialize() throws Exception {
        for (String name : new String[] {"initialized", "initPending"}) {
            Field field = MeetingConfig.class.getDeclaredField(name);
            field.setAccessible(true);
            field.setBoolean(MeetingConfig.getInstance(), false);
        }
    }

    /** Initializes the SDK once, then signs the user in by token, as the module's pages do. */
    public static PersonnelBean signIn(String pin, String name) throws InterruptedException {
        ValtaVoSDKHelper helper = ValtaVoSDKHelper.getInstance();
        if (!MeetingConfig.getInstance().isInitialized()) {
            helper.initSDK(RuntimeEnvironment.getApplication(), new Recorder());
            waitFor(() -> MeetingConfig.getInstance().isInitialized());
        }
        PersonnelBean me = new PersonnelBean();
        me.setPin(pin);
        me.setName(name);
        helper.setPersonnelBean(me);
        helper.login(pin, new Recorder());
        waitFor(() -> MeetingConfig.getInstance().isLoggedIn());
        return me;
    }
}
