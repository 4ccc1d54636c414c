/*
 * Tests the developer options page, reached by starting the About page and clicking
 * ll_dev_options. Switching environment changes the tv_mode label, the address that ApiClient
 * builds requests for and BaseUrls' current mode, and the app then ends at the launcher. With a
 * user logged in, the switch first waits for a confirm click, which logs the user out.
 */
package com.quanorio.csa.ui.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quanorio.csa.AppDriver;
import com.quanorio.csa.bean.user.TokenBean;
import com.quanorio.csa.bean.user.User;
import com.quanorio.csa.data.netwrok.BaseUrls;
import com.quanorio.csa.ui.MainActivity;
import com.quanorio.csa.ui.setting.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.core.data.net.ApiClient;
import app.main.common.data.local.UserAccount;

/** The developer options, opened from the About page. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperOptionsActivityTest {
    /**
     * A single driver per test instance, shared by open() and the test that calls it.
     */
    private final AppDriver app = new AppDriver();

    private void open() {
        app.start(AboutActivity.class, new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
        app.click("ll_dev_options");
        assertTrue(app.current() instanceof DeveloperOptionsActivity);
    }

    @Test
    public void environmentSwitchMovesTheApiAndRestarts() throws Exception {
        // before the stand-in server: the addresses as the environments name them (no call is made)
        open();
        assertEquals("RELEASE", ((TextView) app.view("tv_mode")).getText().toString());
        app.click("mode_button");
        app.view("IP").performClick();
        assertEquals("IP", ((TextView) app.view("tv_mode")).getText().toString());
        // The request is only built, never sent, so just the URL for the IP environment is
        // compared.
        assertEquals("http://api-dev.csa.example:8080/csa/user/info",
                new ApiClient().getService().getUserInfo().request().url().toString());
        AppDriver.startServer();
        // settle lets the restart run to its end, which leaves MainActivity as the current page.
        app.settle();
        assertTrue(app.current() instanceof MainActivity);
        assertEquals(BaseUrls.OptMode.IP_MODE, BaseUrls.getCurrentMode());
    }

    @Test
    public void switchWhileLoggedInLogsOutFirst() throws Exception {
        AppDriver.startServer();
        new UserAccount().saveToken(new TokenBean("demo-token"));
        new UserAccount().saveUser(new Gson().fromJson("{\"data\":{\"imUserId\":\"me\",\"imTeamId\":\"team1\"}}", User.class));
        open();
        app.click("mode_button").click("STAGE");
        // While a token and user are saved, picking STAGE does not switch at once: the page stays
        // and the login holds until the dialog button with that text is clicked.
        assertTrue(app.current() instanceof DeveloperOptionsActivity);
        assertTrue(new UserAccount().isLoggedIn());
        app.click("确定");
        assertFalse(new UserAccount().isLoggedIn());
        assertEquals(BaseUrls.OptMode.STAGE_MODE, BaseUrls.getCurrentMode());
        assertTrue(app.current() instanceof MainActivity);
    }
}
