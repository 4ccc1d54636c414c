package com.quanorio.csa;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quanorio.csa.base.ServerHost;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.android.FlutterActivity;

import stub.server.StandInServer;

/**
 * Drives the app as a user would: starts a page, clicks views and types by id name, follows the
 * pages the app starts, and prints the screen. Used by the start (AppStart) and the tests.
 */
public class AppDriver {
    private final Deque<ActivityController<? extends Activity>> pages = new ArrayDeque<>();
    /** The intent each page was started with, to hand its result to the page below. */
    private final Map<Activity, Intent> intents = new HashMap<>();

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

    /** The page in front, or null once the last page has closed. */
    public Activity current() {
        return pages.isEmpty() ? null : pages.peek().get();
    }

    /** The stand-in server's answer to a GET of path (e.g. "/metrics/report?typeId=block"). */
    public static String serverGet(String path) throws java.io.IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(StandInServer.url() + path).openConnection();
        try (java.io.InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    /** Lets the main looper (its clock moving on) and the app's background work run, then opens any page the app started. */
    public AppDriver settle() {
        // 20 rounds, and on while the stand-in server is answering (at most 10 s more)
        for (int i = 0; i < 20 || (StandInServer.busy() && i < 500); i++) {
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
                    intents.put(current(), next);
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
        boolean popped = false;
        while (!pages.isEmpty() && current().isFinishing()) {
            popped = true;
            Activity done = pages.pop().pause().stop().destroy().get();
            if (!pages.isEmpty()) {
                try {
                    shadowOf(current()).receiveResult(intents.remove(done), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                } catch (RuntimeException e) {
                    // a page not started for a result
                    if (e.getMessage() == null || !e.getMessage().startsWith("No intent matches")) {
                        throw e;
                    }
                }
                pages.peek().resume();
            }
        }
        // the page back on top may go on with what the result started
        return popped && !pages.isEmpty() ? settle() : this;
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
                // the permission dialog is answered by permission(allow)
                System.out.println(PackageManager.ACTION_REQUEST_PERMISSIONS.equals(sent.getAction())
                        ? "-> permission dialog" : "-> no page for " + sent);
                return null;
            }
            open.setComponent(new ComponentName(found.activityInfo.packageName, found.activityInfo.name));
        }
        return open;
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

    /** The open popup, the open dialog, then the page: where views are looked for. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            roots.add(popup.getContentView());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(current().getWindow().getDecorView());
        return roots;
    }

    /** The view with this id name or, failing that, showing exactly this text. */
    public View view(String idName) {
        Activity page = current();
        int id = page.getResources().getIdentifier(idName, "id", page.getPackageName());
        for (View root : windows()) {
            View view = id == 0 ? null : shown(root, id);
            if (view == null && id != 0) {
                view = root.findViewById(id);
            }
            view = view != null ? view : withText(root, idName);
            if (view != null) {
                return view;
            }
        }
        throw new AssertionError("no view " + idName + " on " + page.getClass().getName());
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view with the id that is on the screen (a page may hold hidden ones too). */
    private static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view, or the nearest clickable view or list row holding it. */
    public AppDriver click(String idName) {
        View view = view(idName);
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.isClickable()) {
                at.performClick();
                return settle();
            }
            if (at.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) at.getParent();
                int position = list.getPositionForView(at);
                list.performItemClick(at, position, list.getItemIdAtPosition(position));
                return settle();
            }
        }
        return touch(view, 0);
    }

    /** Presses the view with a finger for twice the long-press time, through its window. */
    public AppDriver hold(String idName) {
        return touch(view(idName), 2L * ViewConfiguration.getLongPressTimeout());
    }

    /** Puts a finger down at the view's centre and lifts it after this many milliseconds, through its window. */
    private AppDriver touch(View view, long millis) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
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

    /** A call from the Dart side of the current (Flutter) page, its arguments as a JSON object. */
    public AppDriver dart(String method, String jsonArguments) throws Exception {
        ((FlutterActivity) current()).dartCall(method, jsonArguments);
        return settle();
    }

    /** The camera of the page in front sees a QR code with this text (the scanner stand-in decodes it). */
    public AppDriver scan(String text) {
        if (!app.qrcode.capture.CodeScanner.decode(text)) {
            throw new AssertionError("no scanner is scanning on " + current().getClass().getName());
        }
        return settle();
    }

    /** Sends the text field's IME action (as the keyboard's action key does). */
    public AppDriver enter(String idName) {
        TextView field = (TextView) view(idName);
        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        return settle();
    }

    /** Answers the page's last permission request as the user would (granting or refusing all). */
    public AppDriver permission(boolean allow) {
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
        if (current() == null) {
            return "(no page open)";
        }
        StringBuilder out = new StringBuilder(current().getClass().getName()).append('\n');
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            dump(windows.get(i), 1, out.append(i == windows.size() - 1 ? "" : "over it:\n"));
        }
        if (ShadowToast.getLatestToast() != null) {
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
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
        if (view instanceof android.widget.Checkable && ((android.widget.Checkable) view).isChecked()) {
            out.append(" [checked]");
        }
        if (!(view instanceof TextView) && view.getContentDescription() != null) {
            out.append(" (").append(view.getContentDescription()).append(')');
        }
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null) {
            out.append(" url=").append(shadowOf((WebView) view).getLastLoadedUrl());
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
