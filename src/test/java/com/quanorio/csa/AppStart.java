package com.quanorio.csa;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.quanorio.csa.base.BaseApp;
import com.quanorio.csa.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: BaseApp, then the launcher (or -Dstart.activity=<class>), with the stand-in server
 * running; runs -Dstart.steps ("click:id;type:id=text;back;server:/path", ';'-separated; server:
 * prints the stand-in server's answer to a GET of the path) and prints the screen.
 * Run as a test, it checks that the launcher screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApp);
        System.out.println("stand-in server: " + AppDriver.startServer());
        Class<? extends Activity> page = Class.forName(
                System.getProperty("start.activity", MainActivity.class.getName())).asSubclass(Activity.class);
        AppDriver app = new AppDriver();
        app.start(page, new Intent(RuntimeEnvironment.getApplication(), page));
        for (String step : System.getProperty("start.steps", "").split(";")) {
            step = step.trim();
            if (step.startsWith("click:")) {
                app.click(step.substring(6));
            } else if (step.startsWith("type:")) {
                String[] idText = step.substring(5).split("=", 2);
                app.type(idText[0], idText[1]);
            } else if (step.startsWith("server:")) {
                System.out.println("GET " + step.substring(7) + " -> " + AppDriver.serverGet(step.substring(7)));
            } else if (step.equals("back")) {
                app.back();
            } else if (!step.isEmpty()) {
                throw new IllegalArgumentException("unknown step " + step);
            }
        }
        String screen = app.dump();
        System.out.println(screen);
        if (page == MainActivity.class && System.getProperty("start.steps") == null) {
            assertTrue(screen, screen.contains("#tv_main_title \"CSA\""));
        }
    }
}
