/*
 * Walks the launcher's tabs under Robolectric with AppDriver and its server running. The messages
 * tab must reveal the address book entry, and each entry on the mine tab must open a page checked
 * by its class name, with back returning to the launcher before the next click. The last page, a
 * web page, must show a url= line in its dump.
 */
package com.quanorio.csa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quanorio.csa.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher's tabs and the "me" entries open the app's pages. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsAndEntriesOpenTheirPages() throws Exception {
        AppDriver.startServer();
        AppDriver app = new AppDriver();
        app.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        app.click("tab_messages");
        assertTrue(app.dump(), app.dump().contains("#tv_address_book"));
        app.click("tv_address_book");
        assertEquals("app.im.directory.DirectoryActivity", app.current().getClass().getName());
        app.back();

        // click and back return the driver, so steps chain on one line.
        app.click("tab_mine").click("ll_phone");
        assertEquals("app.cylenia.SharedLineActivity", app.current().getClass().getName());
        app.back().click("ll_media");
        assertEquals("com.jd.jdfocus.main.FlutterMainActivity", app.current().getClass().getName());
        app.back().click("ll_notice");
        assertEquals("com.jd.focus.web.WebActivity", app.current().getClass().getName());
        assertTrue(app.dump(), app.dump().contains("url="));
    }
}
