/*
 * Exercises the About page reached from tab_mine: the version text, the app id revealed by
 * repeated taps, the update check, and the live, help, demo and meeting entries. The setup starts
 * the local server and asserts that AboutActivity is current. login() writes a token and a user
 * straight into UserAccount; the live and meeting entries need both before they open their
 * targets. Time-dependent behaviour is driven by idling the main looper shadow for chosen
 * durations, and results from background work are awaited by polling.
 */
package com.quanorio.csa.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mimezo.schat.sdk.FocusChat;
import com.quanorio.csa.AppDriver;
import com.quanorio.csa.base.ServerHost;
import com.quanorio.csa.bean.user.TokenBean;
import com.quanorio.csa.bean.user.User;
import com.quanorio.csa.ui.MainActivity;
import com.quanorio.csa.ui.login.SelectUserTypeActivity;
import com.quanorio.mt.qmzb.live.LiveActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.jd.jmm.JmassSDK.PagePolicy;
import app.main.common.data.local.UserAccount;
import app.web.bridge.JsBridge;
import cn.valtavo.ui.activity.ServiceTradeHomeActivity;

/** The About page, opened from the "Me" tab. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private AppDriver app;

    @Before
    public void openAboutFromTheMeTab() throws Exception {
        AppDriver.startServer();
        app = new AppDriver();
        app.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        app.click("tab_mine").click("ll_about");
        assertTrue(app.current() instanceof AboutActivity);
    }

    private String text(String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    private void login() {
        // Saves the token first, then the user. The user JSON is wrapped in a "data" object; its
        // imUserId and userDisplay are the values the meeting test later expects as the "pin" and
        // "name" extras.
        new UserAccount().saveToken(new TokenBean("demo-token"));
        new UserAccount().saveUser(new Gson().fromJson(
                "{\"data\":{\"imUserId\":\"me\",\"imTeamId\":\"team1\",\"userName\":\"visitor1\",\"userDisplay\":\"Demo Visitor\"}}", User.class));
    }

    @Test
    public void versionEnvironmentAndTheAppIdAfterSevenTaps() {
        assertEquals("Version v1.0.1(Build1125)", text("tv_version"));
        assertEquals("RELEASE", text("tv_dev_mode"));
        // the device has been on for a while; seven taps within 3 s show the app id
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // Worked case: six taps, then a 4 s pause beyond the 3 s window. The seventh tap therefore
        // starts a new run and reveals nothing. Six more taps complete seven within the window,
        // and the app id row appears.
        View version = app.view("tv_version");
        for (int i = 0; i < 6; i++) {
            version.performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        version.performClick();
        assertEquals(View.GONE, app.view("ll_app_id_root").getVisibility());
        for (int i = 0; i < 6; i++) {
            version.performClick();
        }
        assertEquals(View.VISIBLE, app.view("ll_app_id_root").getVisibility());
        assertEquals("com.quanorio.csa", text("tv_app_id"));
    }

    @Test
    public void updateCheckOffersTheNewRelease() {
        // A successful check offers an enabled "Update" button. Pressing it starts an ACTION_VIEW
        // intent for the new apk.
        app.click("iv_check_version");
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button ok = dialog.findViewById(android.R.id.button1);
        assertTrue(ok.isEnabled());
        assertEquals("Update", ok.getText().toString());
        ok.performClick();
        Intent download = shadowOf(app.current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("/download/csa-1.0.2.apk"));
    }

    @Test
    public void failedUpdateCheckCanBeConfirmed() throws Exception {
        // Points the saved server host at port 1 on localhost so the check cannot connect.
        // commit() writes the value synchronously before the click.
        RuntimeEnvironment.getApplication().getSharedPreferences(ServerHost.PREFS, Context.MODE_PRIVATE)
                .edit().putString(ServerHost.KEY, "http://127.0.0.1:1").commit();
        app.click("iv_check_version");
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button ok = dialog.findViewById(android.R.id.button1);
        // The failure arrives from background work, so the test idles and sleeps 50 ms up to 100
        // times (5 s) until the button becomes enabled.
        for (int i = 0; i < 100 && !ok.isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(ok.isEnabled());
        ok.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void liveRoomGetsTheUserAndTheLanguage() {
        // Without a stored token, the live entry leads to user type selection instead of the room.
        app.click("ll_live");
        assertTrue(app.current() instanceof SelectUserTypeActivity);

        login();
        app.back().click("ll_live");
        assertTrue(app.current() instanceof LiveActivity);
        // The room receives one JSON extra holding the saved token, the user and the app language
        // "en".
        JsonObject info = JsonParser.parseString(app.current().getIntent().getStringExtra(LiveActivity.EXTRA_LIVE_INFO)).getAsJsonObject();
        assertEquals("demo-token", info.getAsJsonObject("token").get("accessToken").getAsString());
        assertEquals("visitor1", info.getAsJsonObject("user").get("userName").getAsString());
        assertEquals("en", info.get("language").getAsString());
        // the user's session token is not written to the log
        for (ShadowLog.LogItem line : ShadowLog.getLogs()) {
            assertFalse(line.msg, line.msg.contains("demo-token"));
        }
    }

    @Test
    public void loginFromHelpSignsInToChatAndAppliesThePolicy() {
        // Signs in through the help page's personal login. The chat SDK must then hold user id
        // "me", and reopening About must show a watermark view, tagged through PagePolicy, that
        // carries the user name.
        app.click("ll_help").click("btn_personal");
        app.type("et_user_name", "visitor1").type("et_password", "visitor1-pass").click("btn_login");
        assertEquals("me", FocusChat.getInstance().getUser().getUserId());
        app.click("tab_mine").click("ll_about");
        PagePolicy.WatermarkView mark = app.current().getWindow().getDecorView().findViewWithTag(PagePolicy.WatermarkView.tag(true));
        assertEquals("visitor1", mark.getText());
    }

    @Test
    public void demoPageButtonsCallTheBridge() throws Exception {
        app.click("ll_demo");
        // The dump is the failure message, so a mismatch shows the screen state.
        assertTrue(app.dump(), app.dump().contains("url=file:///android_asset/demo.html"));
        String page = new String(app.current().getAssets().open("demo.html").readAllBytes(), StandardCharsets.UTF_8);
        // Finds each Android.name("argument")' call in demo.html. The first is run through app.js
        // with its escaped quotes restored and must set the title's right text to "Share". Every
        // later call must name a public JsBridge method taking a String and marked
        // @JavascriptInterface; a missing method throws NoSuchMethodException and fails the test.
        Matcher call = Pattern.compile("Android\\.(\\w+)\\(\"(.*?)\"\\)'").matcher(page);
        assertTrue(call.find());
        // the first button, as the page's script calls it
        app.js("Android", call.group(1), call.group(2).replace("\\\"", "\""));
        assertEquals("Share", text("tv_right"));
        while (call.find()) {
            assertNotNull(call.group(1), JsBridge.class.getMethod(call.group(1), String.class).getAnnotation(JavascriptInterface.class));
        }
    }

    @Test
    public void meetingHomeOpensForTheImUser() {
        // Without login, the meeting entry leaves the page unchanged.
        app.click("ll_meeting");
        assertTrue(app.current() instanceof AboutActivity);

        login();
        app.click("ll_meeting");
        // Polls 20 times at 100 ms (2 s at most) for the meeting home to open, then checks that it
        // got imUserId and userDisplay from login() and is not finishing.
        for (int i = 0; i < 20 && !(app.current() instanceof ServiceTradeHomeActivity); i++) {
            app.waitMs(100);
        }
        assertTrue(app.current() instanceof ServiceTradeHomeActivity);
        assertEquals("me", app.current().getIntent().getStringExtra("pin"));
        assertEquals("Demo Visitor", app.current().getIntent().getStringExtra("name"));
        assertFalse(app.current().isFinishing());
    }
}
