package com.quanorio.csa;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;

import org.robolectric.RuntimeEnvironment;

import com.quanorio.csa.base.BaseApp;
import com.quanorio.csa.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: BaseApp, then the launcher (or -Dstart.activity=<class>, with -Dstart.extras
 * "key=value;..." in its intent, true/false as booleans), with the stand-in server running; runs
 * -Dstart.steps (';'-separated: click:id, click:id=row, type:id=text, scroll:id=position, back,
 * allow / deny (the permission dialog), gps:lat,lng (a location fix), js:Object.method=arg|arg (a
 * page script's call)) and prints the screen.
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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page);
        for (String extra : System.getProperty("start.extras", "").split(";")) {
            String[] keyValue = extra.split("=", 2);
            if (keyValue.length == 2 && keyValue[1].matches("true|false")) {
                intent.putExtra(keyValue[0].trim(), Boolean.parseBoolean(keyValue[1]));
            } else if (keyValue.length == 2) {
                intent.putExtra(keyValue[0].trim(), keyValue[1]);
            }
        }
        app.start(page, intent);
        for (String step : System.getProperty("start.steps", "").split(";")) {
            step = step.trim();
            if (step.startsWith("click:") && step.contains("=")) {
                String[] idPosition = step.substring(6).split("=", 2);
                app.click(idPosition[0], Integer.parseInt(idPosition[1]));
            } else if (step.startsWith("click:")) {
                app.click(step.substring(6));
            } else if (step.startsWith("js:")) {
                String[] call = step.substring(3).split("=", 2);
                int dot = call[0].indexOf('.');
                String[] args = call.length < 2 ? new String[0] : call[1].split("\\|", -1);
                System.out.println("js " + call[0] + Arrays.toString(args) + " -> "
                        + app.js(call[0].substring(0, dot), call[0].substring(dot + 1), args));
            } else if (step.startsWith("gps:")) {
                String[] latLng = step.substring(4).split(",");
                app.location(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
            } else if (step.equals("allow") || step.equals("deny")) {
                app.answerPermissions(step.equals("allow"));
            } else if (step.startsWith("type:")) {
                String[] idText = step.substring(5).split("=", 2);
                app.type(idText[0], idText[1]);
            } else if (step.startsWith("scroll:")) {
                String[] idPosition = step.substring(7).split("=", 2);
                app.scroll(idPosition[0], Integer.parseInt(idPosition[1]));
            } else if (step.equals("back")) {
                app.back();
            } else if (!step.isEmpty()) {
                throw new IllegalArgumentException("unknown step " + step);
            }
            for (String line : step.isEmpty() || app.current() == null ? new String[0] : app.dump().split("\n")) {
                if (line.contains(" url=")) {
                    System.out.println(step + " -> " + line.trim());
                }
            }
        }
        String screen = app.current() == null ? "(every page closed)" : app.dump();
        System.out.println(screen);
        if (page == MainActivity.class && System.getProperty("start.steps") == null) {
            assertTrue(screen, screen.contains("#tv_main_title \"CSA\""));
        }
    }
}
