/*
 * Tests of the web page's "Android" bridge. Each test starts the local server, opens WebActivity
 * on its login page with a return URL, and calls bridge methods as the page's script would. It
 * then checks the stored account, the latest toast and the page in front. The tests cover login
 * and logout, the login page chosen by user type, chat gating, signing with a scanned certificate,
 * title-bar and download control, page load and close, and personal verification.
 */
package app.web.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quanorio.csa.AppDriver;
import com.quanorio.csa.bean.user.TokenBean;
import com.quanorio.csa.bean.user.User;
import com.quanorio.csa.ui.MainActivity;
import com.quanorio.csa.ui.login.LoginActivity;
import com.quanorio.csa.ui.login.MediaLoginActivity;
import com.quanorio.csa.ui.login.SelectUserTypeActivity;
import com.quanorio.csa.ui.verify.user.UserVerifyActivity;
import com.quanorio.csa.ui.verify.user.UserVerifyReadyActivity;
import com.quanorio.csa.ui.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import app.chat.slash.ChatActivity;
import app.common.core.data.store.CertificateStore;
import app.main.common.data.local.UserAccount;
import stub.server.IdentityRoutes;

/** The app's web page and the calls its script makes through the "Android" bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    private final AppDriver app = new AppDriver();
    private String server;
    private String page;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        // The returnUrl is URL-encoded so that the forum address, with its own slashes and colon,
        // stays one query value.
        page = server + "/user/login?returnUrl=" + URLEncoder.encode(server + "/forum/live", "UTF-8");
    }

    private WebActivity open() {
        return app.start(WebActivity.class, WebActivity.getWebIntent(RuntimeEnvironment.getApplication(), page));
    }

    private Object js(String method, String... args) {
        // Calls a bridge method by name with string arguments and returns its result, so the
        // Boolean answers of canInvokeChatPage can be compared.
        return app.js("Android", method, args);
    }

    private static void login(String userJson) {
        // Stores a token and a user parsed from the JSON, which is the account state the bridge
        // reads for its checks.
        new UserAccount().saveToken(new TokenBean("demo-token"));
        new UserAccount().saveUser(new Gson().fromJson(userJson, User.class));
    }

    private String toast() {
        // Only the latest toast is read, so each check directly follows the call that raised it.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void loginSuccessKeepsTheUserAndOpensHomeAtTheReturnUrl() {
        open();
        // The bridge is expected to fetch the user for this token, store it as visitor1 and open
        // the decoded returnUrl.
        js("loginSuccessCallback", "{\"token\":\"demo-token\"}");
        assertEquals(server + "/forum/live", ((WebActivity) app.current()).getActionBean().getUrl());
        assertEquals("visitor1", new UserAccount().getUser().getData().getUserName());
    }

    @Test
    public void loginWithATokenTheServerRefusesIsUndone() {
        open();
        // For a token the server rejects, the login is rolled back, a toast asks to log in again,
        // and the web page stays in front.
        js("loginSuccessCallback", "{\"token\":\"forged\"}");
        assertFalse(new UserAccount().isLoggedIn());
        assertEquals("Could not get your user information, please log in again", toast());
        assertTrue(app.current() instanceof WebActivity);
    }

    @Test
    public void loginPageOfTheUserTypeEndsTheSession() {
        login("{\"data\":{\"userName\":\"visitor1\",\"accountName\":\"demo\"}}");
        open();
        // The type field picks the login page: personal signs out and opens LoginActivity, media
        // opens MediaLoginActivity, and company opens a page titled Company. Text that is not JSON
        // opens the user-type chooser.
        js("startLoginPage", "{\"type\":\"personal\"}");
        assertFalse(new UserAccount().isLoggedIn());
        assertTrue(app.current() instanceof LoginActivity);
        // A wrong password gives the error toast. The right one returns to the web page at the URL
        // it was opened with.
        app.type("et_user_name", "visitor1").type("et_password", "wrong").click("btn_login");
        assertEquals("Wrong account, user name or password", toast());
        app.type("et_password", "visitor1-pass").click("btn_login");
        assertEquals(page, ((WebActivity) app.current()).getActionBean().getUrl());

        open();
        js("startLoginPage", "{\"type\":\"media\"}");
        assertTrue(app.current() instanceof MediaLoginActivity);
        open();
        js("startLoginPage", "{\"type\":\"company\"}");
        assertEquals("Company", ((TextView) app.view("tv_title")).getText().toString());
        open();
        js("startLoginPage", "not json");
        assertTrue(app.current() instanceof SelectUserTypeActivity);
    }

    @Test
    public void invalidTokenLogsOutAndClosesThePage() {
        login("{\"data\":{\"userName\":\"visitor1\"}}");
        open();
        // An invalid token signs out, explains by toast and closes the page, leaving nothing in
        // front.
        js("onTokenInvalid", "{\"source\":\"forum\"}");
        assertFalse(new UserAccount().isLoggedIn());
        assertEquals("Your session has expired, please log in again", toast());
        assertNull(app.current());
    }

    @Test
    public void chatIsForVerifiedUsersWithTalkPermission() {
        open();
        String chat = "{\"teamId\":\"team1\",\"userId\":\"alice\",\"title\":\"Alice Wang\",\"source\":\"booth\"}";
        // With nobody signed in, chat is refused.
        assertEquals(false, js("canInvokeChatPage", "{\"source\":\"booth\"}"));

        // A personal L1 user without talk permission is refused too, and trying to open chat gives
        // the permission toast instead of a page.
        login("{\"data\":{\"imUserId\":\"me\",\"imTeamId\":\"team1\",\"tenantType\":\"PERSON\",\"personAuth\":\"L1\",\"talkPermission\":false}}");
        assertEquals(false, js("canInvokeChatPage", "{\"source\":\"booth\"}"));
        js("onInvokeChatPage", chat);
        assertEquals("Chat is open to verified users with chat permission", toast());

        login("{\"data\":{\"imUserId\":\"me\",\"imTeamId\":\"team1\",\"tenantType\":\"PERSON\",\"personAuth\":\"L1\",\"talkPermission\":true}}");
        // Even with permission, unreadable JSON and an object without source return false; only a
        // request with a source is accepted.
        assertEquals(false, js("canInvokeChatPage", "{bad json"));
        assertEquals(false, js("canInvokeChatPage", "{}"));
        assertEquals(true, js("canInvokeChatPage", "{\"source\":\"booth\"}"));
        js("onInvokeChatPage", chat);
        assertTrue(app.current() instanceof ChatActivity);
    }

    @Test
    public void signingNeedsASigningCodeAndACertificate() {
        open();
        // Signing is checked in order: empty data, data that is not JSON, an operType other than
        // SignData and a missing certificate each stop with their own toast.
        js("onCASignData", "");
        assertEquals("No data", toast());
        js("onCASignData", "<xml/>");
        assertEquals("The data could not be read", toast());
        js("onCASignData", "{\"operType\":\"ActiveUser\",\"data\":\"REG-CSA-0001\"}");
        assertEquals("This is not a signing request", toast());
        String sign = "{\"operType\":\"SignData\",\"data\":\"contract-18\"}";
        js("onCASignData", sign);
        assertEquals("No signing certificate on this device yet: scan your activation code first", toast());

        // a certificate from the scanner, then the page signs with it
        new UserAccount().saveToken(new TokenBean("demo-token"));
        // Scanning an ActiveUser code from the main page, with camera permission granted, is
        // expected to store the certificate. Back returns before the page is opened again.
        app.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        app.click("scan_entry").permission(true).scan("{\"operType\":\"ActiveUser\",\"data\":\"REG-CSA-0002\"}");
        app.back();
        open();
        js("onCASignData", sign);
        // The identity route's log must show a sign call with the stored certificate's id.
        assertTrue(IdentityRoutes.LOG.contains("sign:" + new CertificateStore().getMsspId()));
    }

    @Test
    public void pageControlsTheTitleBarAndItself() {
        WebActivity web = open();
        TextView right = (TextView) app.view("tv_right");
        // The share button sets the right title-bar text to Share. titleBarRightButton replaces it
        // with its source, and without isShow hides it as INVISIBLE, keeping its space.
        js("onShowShareButton", "{\"isShow\":true,\"url\":\"https://127.0.0.1/expo\",\"title\":\"Expo\",\"content\":\"Come\",\"iconUrl\":\"\"}");
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals("Share", right.getText().toString());
        js("titleBarRightButton", "{\"source\":\"Filter\",\"isShow\":true}");
        assertEquals("Filter", right.getText().toString());
        js("titleBarRightButton", "{\"source\":\"Filter\"}");
        assertEquals(View.INVISIBLE, right.getVisibility());

        // The bridge object is taken from the WebView's shadow, so its Java methods can be called
        // directly without a script.
        JsBridge bridge = (JsBridge) shadowOf((WebView) app.view("web_view")).getJavascriptInterface("Android");
        // The URL has spaces around it; the VIEW intent is expected to carry it trimmed.
        bridge.onFileDownload("{\"url\":\" https://127.0.0.1/files/guide.pdf \"}");
        Intent download = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://127.0.0.1/files/guide.pdf", download.getDataString());
        // isLoaded starts false and turns true only after the page calls loadSuccess.
        assertFalse(bridge.isLoaded());
        js("loadSuccess");
        assertTrue(bridge.isLoaded());

        js("onPageClose", "{}");
        assertNull(app.current());
    }

    @Test
    public void personalAuthOpensTheUsersVerification() {
        // A personal L1 user: the verification page is expected to show "Phone verified", and its
        // ready page the name returned by the server.
        login("{\"data\":{\"userName\":\"visitor1\",\"tenantType\":\"PERSON\",\"personAuth\":\"L1\"}}");
        open();
        js("personalAuth", "{}");
        assertTrue(app.current() instanceof UserVerifyActivity);
        assertEquals("Verification: Phone verified", ((TextView) app.view("tv_auth_status")).getText().toString());
        app.click("btn_verify");
        assertTrue(app.current() instanceof UserVerifyReadyActivity);
        assertEquals("Name: Demo Visitor", ((TextView) app.view("tv_verify_name")).getText().toString());
    }
}
