package app.page.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.quanorio.csa.ui.MainActivity;

/**
 * Opens the app's pages: by class name or link, by the page's simple class name, or by its title
 * (the label it has in the manifest). A route that names no page opens nothing.
 */
public class PageHelper {
    public static final String ACTION_ROUTE = "action_route";

    public static void openMain(Context context) {
        start(context, MainActivity.Companion.createIntent(context, ACTION_ROUTE));
    }

    public static void openDefault(Context context) {
        openMain(context);
    }

    /** route: a page's class name, or a link (scheme://...) a page of this app answers. */
    public static void open(Context context, String route) {
        if (route.contains("://")) {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(route)).setPackage(context.getPackageName()));
        } else {
            start(context, new Intent().setClassName(context, route));
        }
    }

    /** code: the simple class name of one of the app's pages. */
    public static void openTarget(Context context, String code) {
        for (ActivityInfo page : pages(context)) {
            if (!TextUtils.isEmpty(code) && page.name.endsWith("." + code)) {
                start(context, new Intent().setClassName(context, page.name));
                return;
            }
        }
    }

    /** title: the label a page has in the manifest. */
    public static void openByTitle(Context context, String title) {
        PackageManager manager = context.getPackageManager();
        for (ActivityInfo page : pages(context)) {
            if (page.labelRes != 0 && !TextUtils.isEmpty(title) && title.contentEquals(page.loadLabel(manager))) {
                start(context, new Intent().setClassName(context, page.name));
                return;
            }
        }
    }

    private static ActivityInfo[] pages(Context context) {
        try {
            ActivityInfo[] pages = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            return pages == null ? new ActivityInfo[0] : pages;
        } catch (PackageManager.NameNotFoundException e) {
            return new ActivityInfo[0];
        }
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
