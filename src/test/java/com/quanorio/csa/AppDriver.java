package com.quanorio.csa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.quanorio.csa.base.ServerHost;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayDeque;
import java.util.Deque;

import stub.server.StandInServer;

/**
 * Drives the app as a user would: starts a page, clicks views and types by id name, follows the
 * pages the app starts, and prints the screen. Used by the start (AppStart) and the tests.
 */
public class AppDriver {
    private final Deque<ActivityController<? extends Activity>> pages = new ArrayDeque<>();

    /** Starts the stand-in server and points the app's server setting at it. */
    public static String startServer() throws Exception {
        String url = StandInServer.start();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(ServerHost.PREFS, Context.MODE_PRIVATE).edit().putString(ServerHost.KEY, url).commit();
        return url;
    }

    public <T extends Activity> T start(Class<T> page, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(page, intent).setup();
        pages.push(controller);
        settle();
        return controller.get();
    }

    public Activity current() {
        return pages.isEmpty() ? null : pages.peek().get();
    }

    /** Lets the main looper and the app's background work run, then opens any page the app started. */
    public AppDriver settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null && current() != null) {
                next = shadowOf(current()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                try {
                    Class<? extends Activity> page = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    System.out.println("-> " + page.getName());
                    pages.push(Robolectric.buildActivity(page, next).setup());
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
                i = 0;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        while (!pages.isEmpty() && current().isFinishing()) {
            pages.pop().pause().stop().destroy();
            if (!pages.isEmpty()) {
                pages.peek().resume();
            }
        }
        return this;
    }

    public View view(String idName) {
        Activity page = current();
        int id = page.getResources().getIdentifier(idName, "id", page.getPackageName());
        View view = id == 0 ? null : page.getWindow().getDecorView().findViewById(id);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (view == null && id != 0 && dialog != null && dialog.isShowing()) {
            view = dialog.findViewById(id);
        }
        if (view == null) {
            throw new AssertionError("no view " + idName + " on " + page.getClass().getName());
        }
        return view;
    }

    public AppDriver click(String idName) {
        view(idName).performClick();
        return settle();
    }

    public AppDriver type(String idName, String text) {
        ((EditText) view(idName)).setText(text);
        return settle();
    }

    /** Answers the page's last permission request as the user would: allow or deny. */
    public AppDriver permission(boolean allow) {
        Activity page = current();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        if (request == null) {
            throw new AssertionError("no permission request on " + page.getClass().getName());
        }
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return settle();
    }

    /** Lets ms of the app's time pass (timers, camera frames), in 100 ms steps. */
    public AppDriver waitMs(long ms) {
        for (long done = 0; done < ms; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            settle();
        }
        return this;
    }

    public AppDriver back() {
        current().onBackPressed();
        return settle();
    }

    /** The current screen as an indented tree: class, id name, text. */
    public String dump() {
        StringBuilder out = new StringBuilder(current().getClass().getName()).append('\n');
        dump(current().getWindow().getDecorView(), 1, out);
        return out.toString();
    }

    private static void dump(View view, int depth, StringBuilder out) {
        if (view.getVisibility() == View.GONE) {
            return;
        }
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
