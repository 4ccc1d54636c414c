/*
 * Drives the app from the command line under Robolectric: system properties choose the first page,
 * its extras, a saved token or user, granted permissions and a ';'-separated list of steps, each
 * handed to one AppDriver method. The server is started and the account written before the page
 * starts, so the page sees them when it is created. The steps then run in order against whichever
 * page is current, and after each one the dump lines holding a web address are printed. The final
 * dump is printed, and only the default launcher run with no steps is asserted.
 */
package com.quanorio.csa;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.quanorio.csa.base.BaseApp;
import com.google.gson.Gson;
import com.quanorio.csa.bean.user.TokenBean;
import com.quanorio.csa.bean.user.User;
import com.quanorio.csa.ui.MainActivity;

import app.main.common.data.local.UserAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The start: BaseApp, then the launcher (or -Dstart.activity=<class>, its intent with an extra for
 * each -Dstart.extra.<name>=<text>, true/false as booleans), with the stand-in server running; runs -Dstart.steps
 * ("click:id;click:list=row;type:id=text;enter:id;hold:id;scroll:id=position;dart:method=json;
 * js:Object.method=a|b;gps:lat,lng;scan:text;wait:seconds;allow;deny;server:path;open:class;back", ';'-separated; click
 * and hold also take a view's shown text; open starts another page of the app over the current one, with the same extras) and prints the screen, and a web view's address after each step.
 * -Dstart.token=<token> starts logged in with that token, -Dstart.user=<user JSON> with that user.
 * Run as a test, it checks that the launcher screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Checks that the runner built the app's BaseApp application before anything else runs.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApp);
        System.out.println("stand-in server: " + AppDriver.startServer());
        // start.grant is a comma-separated list of permission names, all granted to the
        // application before the first page starts; "a,b" grants two.
        if (System.getProperty("start.grant") != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(System.getProperty("start.grant").split(","));
        }
        // Without start.activity the launcher is the page; asSubclass makes a class that is not an
        // Activity fail here with ClassCastException rather than at start.
        Class<? extends Activity> page = Class.forName(
                System.getProperty("start.activity", MainActivity.class.getName())).asSubclass(Activity.class);
        String token = System.getProperty("start.token");
        String user = System.getProperty("start.user");
        // A token is saved whenever either property is set, so start.user alone is paired with the
        // token "demo-token".
        if (token != null || user != null) {
            new UserAccount().saveToken(new TokenBean(token != null ? token : "demo-token"));
        }
        if (user != null) {
            new UserAccount().saveUser(new Gson().fromJson(user, User.class));
        }
        AppDriver app = new AppDriver();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page);
        // Every property under start.extra. becomes an extra named by the rest of its name:
        // start.extra.debug=true is put as the boolean true and start.extra.id=7 as the String
        // "7", because only the exact words true and false become booleans.
        for (String name : System.getProperties().stringPropertyNames()) {
            String value = System.getProperty(name);
            if (name.startsWith("start.extra.") && value.matches("true|false")) {
                intent.putExtra(name.substring("start.extra.".length()), Boolean.parseBoolean(value));
            } else if (name.startsWith("start.extra.")) {
                intent.putExtra(name.substring("start.extra.".length()), value);
            }
        }
        app.start(page, intent);
        // An absent start.steps gives a single empty step, which matches no branch, is not
        // rejected and prints nothing.
        for (String step : System.getProperty("start.steps", "").split(";")) {
            step = step.trim();
            // This branch must come before the plain click: click:list=2 clicks position 2 of
            // list, while click:ok clicks a single view.
            if (step.startsWith("click:") && step.contains("=")) {
                String[] idPosition = step.substring(6).split("=", 2);
                app.click(idPosition[0], Integer.parseInt(idPosition[1]));
            } else if (step.startsWith("click:")) {
                app.click(step.substring(6));
            } else if (step.startsWith("js:")) {
                // For js:Bridge.call=a| the target splits at the first dot into Bridge and call,
                // and the arguments split on '|' with limit -1 so a trailing empty one survives,
                // giving [a, ]; without '=' no arguments are passed.
                String[] call = step.substring(3).split("=", 2);
                int dot = call[0].indexOf('.');
                String[] args = call.length < 2 ? new String[0] : call[1].split("\\|", -1);
                System.out.println("js " + call[0] + Arrays.toString(args) + " -> "
                        + app.js(call[0].substring(0, dot), call[0].substring(dot + 1), args));
            } else if (step.startsWith("gps:")) {
                String[] latLng = step.substring(4).split(",");
                app.location(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
            } else if (step.startsWith("type:")) {
                String[] idText = step.substring(5).split("=", 2);
                app.type(idText[0], idText[1]);
            } else if (step.startsWith("scroll:")) {
                String[] idPosition = step.substring(7).split("=", 2);
                app.scroll(idPosition[0], Integer.parseInt(idPosition[1]));
            } else if (step.startsWith("dart:")) {
                String[] call = step.substring(5).split("=", 2);
                // A dart step with no '=' sends the empty JSON object {} as its argument.
                app.dart(call[0], call.length > 1 ? call[1] : "{}");
            } else if (step.startsWith("hold:")) {
                app.hold(step.substring(5));
            } else if (step.startsWith("scan:")) {
                app.scan(step.substring(5));
            } else if (step.startsWith("enter:")) {
                app.enter(step.substring(6));
            } else if (step.equals("allow") || step.equals("deny")) {
                app.permission(step.equals("allow"));
            } else if (step.startsWith("wait:")) {
                // Seconds may be fractional: wait:1.5 becomes 1500 ms, with the product truncated
                // to whole milliseconds.
                app.waitMs((long) (Double.parseDouble(step.substring(5)) * 1000));
            } else if (step.startsWith("server:")) {
                System.out.println("GET " + step.substring(7) + " -> " + AppDriver.serverGet(step.substring(7)));
            } else if (step.startsWith("open:")) {
                Class<? extends Activity> other = Class.forName(step.substring(5)).asSubclass(Activity.class);
                // The new page gets a copy of the first intent, so it keeps the same extras,
                // retargeted at the named class.
                app.start(other, new Intent(intent).setClass(RuntimeEnvironment.getApplication(), other));
            } else if (step.equals("back")) {
                app.back();
            } else if (!step.isEmpty()) {
                throw new IllegalArgumentException("unknown step " + step);
            }
            // The dump is read only when the step was not empty and a page is still open; each
            // line containing " url=" is printed with the step, showing a web view's address after
            // it.
            for (String line : step.isEmpty() || app.current() == null ? new String[0] : app.dump().split("\n")) {
                if (line.contains(" url=")) {
                    System.out.println(step + " -> " + line.trim());
                }
            }
        }
        // app.current() is null once every page has finished, for example after back on the only
        // open page.
        String screen = app.current() == null ? "(every page has closed)" : app.dump();
        System.out.println(screen);
        // Only the plain launcher run is checked, for #tab_exhibit in the dump; runs with other
        // pages or with steps only print.
        if (page == MainActivity.class && System.getProperty("start.steps") == null) {
            assertTrue(screen, screen.contains("#tab_exhibit"));
        }
    }
}
