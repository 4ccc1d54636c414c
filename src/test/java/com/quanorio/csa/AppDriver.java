package com.quanorio.csa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.quanorio.csa.base.ServerHost;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.shadows.ShadowActivity;

import stub.server.StandInServer;

/**
 * Drives the app as a user would: starts a page, clicks views and types by id name, follows the
 * pages the app starts, and prints the screen. Used by the start (AppStart) and the tests.
 */
public class AppDriver {
    private final Deque<ActivityController<? extends Activity>> pages = new ArrayDeque<>();
    /** Each page the app opened, with the intent as its opener sent it (its result goes back to the opener). */
    private final Map<Activity, Intent> openedBy = new HashMap<>();

    public AppDriver() {
        // each test has its own data folders: FileProvider must not keep the last test's paths
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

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

    /** The page on top, null once the app closed them all. */
    public Activity current() {
        return pages.isEmpty() ? null : pages.peek().get();
    }

    /** Lets the main looper (its clock moving on) and the app's background work run, then opens any page the app started. */
    public AppDriver settle() {
        for (int i = 0; i < 20; i++) {
            // the app's clock moves on as the user waits (delayed work comes due)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null && current() != null) {
                next = shadowOf(current()).getNextStartedActivity();
            }
            Intent open = next == null ? null : resolve(next);
            if (open != null) {
                try {
                    Class<? extends Activity> page = Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class);
                    System.out.println("-> " + page.getName());
                    pages.push(Robolectric.buildActivity(page, open).setup());
                    openedBy.put(current(), next);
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
        boolean closed = false;
        while (!pages.isEmpty() && current().isFinishing()) {
            closed = true;
            Activity done = pages.pop().pause().stop().destroy().get();
            Intent request = openedBy.remove(done);
            if (!pages.isEmpty()) {
                if (request != null) {
                    try {
                        shadowOf(current()).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                    } catch (RuntimeException notForResult) {
                        // opened without asking for a result
                    }
                }
                pages.peek().resume();
            }
        }
        return closed && !pages.isEmpty() ? settle() : this;
    }

    /** The page an intent opens: an implicit one goes to the app that answers it (a chooser: its main intent). */
    private static Intent resolve(Intent sent) {
        Intent open = new Intent(sent);
        if (Intent.ACTION_CHOOSER.equals(open.getAction())) {
            open = new Intent((Intent) open.getParcelableExtra(Intent.EXTRA_INTENT));
        }
        if (open.getComponent() == null) {
            ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0);
            if (found == null) {
                // the permission dialog is answered by answerPermissions
                System.out.println(PackageManager.ACTION_REQUEST_PERMISSIONS.equals(sent.getAction())
                        ? "-> permission dialog" : "-> no page for " + sent);
                return null;
            }
            open.setComponent(new ComponentName(found.activityInfo.packageName, found.activityInfo.name));
        }
        return open;
    }

    /** Answers the page's last permission request as the user would (granting or refusing all). */
    public AppDriver answerPermissions(boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(current()).getLastRequestedPermission();
        if (request == null) {
            throw new AssertionError("no permission request on " + current().getClass().getName());
        }
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // as the system answers: through the activity's permission result, which also ends the request
        shadowOf(current()).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode,
                Activity.RESULT_OK, new Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        return settle();
    }

    /** The device gets a GPS fix here, and the app may read the location. */
    public AppDriver location(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        return settle();
    }

    /**
     * Calls a JS interface method of the page's web view as the page's script would (on a background
     * thread, as a WebView does, while the main thread runs) and returns its answer.
     */
    public Object js(String object, String method, String... args) {
        WebView web = find(current().getWindow().getDecorView(), WebView.class);
        Object bridge = web == null ? null : shadowOf(web).getJavascriptInterface(object);
        if (bridge == null) {
            throw new AssertionError("no JS object " + object + " on " + current().getClass().getName());
        }
        Method call = Arrays.stream(bridge.getClass().getMethods())
                .filter(m -> m.getName().equals(method) && m.getParameterCount() == args.length
                        && m.isAnnotationPresent(JavascriptInterface.class))
                .findFirst().orElseThrow(() -> new AssertionError("no JS method " + object + "." + method));
        Object[] answer = new Object[1];
        Throwable[] failure = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                answer[0] = call.invoke(bridge, (Object[]) args);
            } catch (ReflectiveOperationException e) {
                failure[0] = e.getCause() == null ? e : e.getCause();
            }
        }, "JavaBridge");
        thread.start();
        try {
            while (thread.isAlive()) {
                shadowOf(Looper.getMainLooper()).idle();
                thread.join(10);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failure[0] != null) {
            throw new AssertionError(object + "." + method + " failed", failure[0]);
        }
        settle();
        return answer[0];
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public View view(String idName) {
        Activity page = current();
        int id = page.getResources().getIdentifier(idName, "id", page.getPackageName());
        View view = id == 0 ? null : page.getWindow().getDecorView().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + idName + " on " + page.getClass().getName());
        }
        return view;
    }

    public AppDriver click(String idName) {
        view(idName).performClick();
        return settle();
    }

    /** Clicks the row at this position of a list (AdapterView). */
    public AppDriver click(String idName, int position) {
        AdapterView<?> list = (AdapterView<?>) view(idName);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        return settle();
    }

    public AppDriver type(String idName, String text) {
        ((EditText) view(idName)).setText(text);
        return settle();
    }

    /** Scrolls a list (RecyclerView or AbsListView) so that the row at this position shows. */
    public AppDriver scroll(String idName, int position) {
        View list = view(idName);
        if (list instanceof androidx.recyclerview.widget.RecyclerView) {
            ((androidx.recyclerview.widget.RecyclerView) list).scrollToPosition(position);
        } else {
            ((android.widget.AbsListView) list).setSelection(position);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return settle();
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
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null) {
            out.append(" url=").append(shadowOf((WebView) view).getLastLoadedUrl());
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
