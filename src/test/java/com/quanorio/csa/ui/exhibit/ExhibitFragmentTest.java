/*
 * Tests the launcher's exhibition tab against the server started by AppDriver: the booth carousel,
 * the row of type tabs and the exhibitor list for the selected type. Choosing the second tab
 * narrows the list, while a login intent sent to MainActivity or a pull-down reloads it on the
 * first tab. A booth tap sends a visitor through the login choice before its web page, and a login
 * action arriving from outside opens no page. Each test starts its own server and driver, except
 * the unreachable case, which saves a closed local port as the server address so loading fails.
 */
package com.quanorio.csa.ui.exhibit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanorio.csa.AppDriver;
import com.quanorio.csa.base.ServerHost;
import com.quanorio.csa.bean.user.TokenBean;
import com.quanorio.csa.ui.MainActivity;
import com.quanorio.csa.ui.login.SelectUserTypeActivity;
import com.quanorio.csa.ui.web.ActionBean;
import com.quanorio.csa.ui.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.main.common.data.local.UserAccount;

@RunWith(RobolectricTestRunner.class)
public class ExhibitFragmentTest {

    /**
     * Starts the launcher and returns the driver with it as the current page.
     */
    private AppDriver home() {
        AppDriver app = new AppDriver();
        app.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        return app;
    }

    /**
     * Counts laid-out child views rather than adapter items, so a list longer than the screen
     * gives fewer rows than its item count.
     */
    private static int rows(AppDriver app, String list) {
        return ((RecyclerView) app.view(list)).getChildCount();
    }

    @Test
    public void tabListsBoothsTypesAndTheSelectedTypesExhibitors() throws Exception {
        AppDriver.startServer();
        AppDriver app = home();
        // The adapter holds three booths, while rows only has to show that some of them were laid
        // out.
        assertEquals(3, ((RecyclerView) app.view("rv_hots")).getAdapter().getItemCount());
        assertTrue(rows(app, "rv_hots") > 0);
        assertEquals("Robotics booth A12", ((TextView) app.view("person_view")).getText().toString());
        assertEquals("1280 views", ((TextView) app.view("button_view")).getText().toString());
        // the type without a name is left out
        assertEquals(3, rows(app, "rv_tab_title"));
        assertEquals(2, rows(app, "rv_recommend"));

        RecyclerView tabs = (RecyclerView) app.view("rv_tab_title");
        // Clicking the second tab view loads that type's exhibitors; settle lets the response
        // arrive before the rows are counted.
        tabs.getChildAt(1).performClick();
        app.settle();
        assertEquals(1, rows(app, "rv_recommend"));
        assertEquals("Six-axis arms at booth A12", ((TextView) app.view("tv_article_title")).getText().toString());
        assertTrue(tabs.getChildAt(1).isSelected());

        // a login notice loads the page again, on the first tab
        new UserAccount().saveToken(new TokenBean("demo-token"));
        // createIntent with action_user_login hands the login action to the launcher; with a token
        // now saved, the list is back to the first tab's two rows.
        app.current().startActivity(MainActivity.Companion.createIntent(app.current(), "action_user_login"));
        app.settle();
        assertEquals(2, rows(app, "rv_recommend"));
    }

    @Test
    public void everyPullDownLoadsThePageAgain() throws Exception {
        AppDriver.startServer();
        AppDriver app = home();
        // Two rounds show that a pull-down reloads again after an earlier reload, not just once.
        for (int pull = 1; pull <= 2; pull++) {
            ((RecyclerView) app.view("rv_tab_title")).getChildAt(1).performClick();
            app.settle();
            assertEquals(1, rows(app, "rv_recommend"));
            // a finger pulls the page down from its top; the page loads again, on the first tab
            View page = app.view("refresh_layout");
            int[] at = new int[2];
            page.getLocationInWindow(at);
            // The touch starts at the layout's horizontal middle, 5 px below its top, and drags
            // down 300 dp converted by screen density: at density 2 that is 600 px, sent as moves
            // to 300 and 600 px below the start and then a release.
            float x = at[0] + page.getWidth() / 2f, y = at[1] + 5, far = 300 * page.getResources().getDisplayMetrics().density;
            // All four events share the down time as the gesture start, with event times 50 ms
            // apart.
            long down = SystemClock.uptimeMillis();
            page.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            page.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, x, y + far / 2, 0));
            page.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, x, y + far, 0));
            page.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 150, MotionEvent.ACTION_UP, x, y + far, 0));
            app.settle();
            assertEquals("pull " + pull, 2, rows(app, "rv_recommend"));
        }
    }

    @Test
    public void outsideLoginNoticeOpensNoPage() throws Exception {
        AppDriver.startServer();
        AppDriver app = new AppDriver();
        // A MAIN intent naming the launcher with action and url extras must leave the launcher
        // current and open nothing for that url.
        app.start(MainActivity.class, new Intent(Intent.ACTION_MAIN).setClassName("com.quanorio.csa", MainActivity.class.getName())
                .putExtra("action", "action_user_login").putExtra("url", "https://outside.example/page"));
        assertTrue(app.current().getClass().getName(), app.current() instanceof MainActivity);
        // the app's own notice still opens the page to return to
        app.current().startActivity(MainActivity.Companion.createIntentWithUrl(app.current(), "action_user_login", "https://outside.example/page"));
        assertTrue(app.settle().current() instanceof WebActivity);
    }

    @Test
    public void boothTapOpensTheLoginChoiceThenTheBoothPage() throws Exception {
        AppDriver.startServer();
        AppDriver app = home();
        // Without a login the booth tap leads to the user type choice instead of the booth page.
        app.click("root_layout");
        assertTrue(app.current() instanceof SelectUserTypeActivity);

        app.click("btn_personal").type("et_user_name", "visitor1").type("et_password", "visitor1-pass").click("btn_login");
        app.click("root_layout");
        assertTrue(app.current() instanceof WebActivity);
        ActionBean page = ((WebActivity) app.current()).getActionBean();
        // The url must be the booth path on the loopback server, on whatever port it was given.
        assertTrue(page.getUrl(), page.getUrl().matches("http://127\\.0\\.0\\.1:\\d+/booth/a12"));
    }

    @Test
    public void unreachableServerHidesTheBoothsAndShowsNoExhibitors() {
        // Port 1 on the loopback address is used so requests fail; commit writes the address
        // before the launcher starts.
        RuntimeEnvironment.getApplication().getSharedPreferences(ServerHost.PREFS, Context.MODE_PRIVATE)
                .edit().putString(ServerHost.KEY, "http://127.0.0.1:1").commit();
        AppDriver app = home();
        // Settles up to 50 times and stops as soon as rv_hots is no longer visible, so a slow
        // failure gets several rounds to hide the booths.
        for (int i = 0; i < 50 && app.view("rv_hots").getVisibility() == View.VISIBLE; i++) {
            app.settle();
        }
        assertEquals(View.GONE, app.view("rv_hots").getVisibility());
        assertEquals(View.GONE, app.view("include_smart_exhibit_booth").getVisibility());
        assertEquals(View.VISIBLE, app.view("ll_status_tips").getVisibility());
    }
}
