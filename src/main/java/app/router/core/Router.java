package app.router.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import app.web.common.module.DpModuleCallback;

/**
 * Opens the app's pages by address ("jdme://activity/Capture"): each page names its address in the
 * manifest (intent filter on scheme, host and path).
 */
public class Router {
    private final String uri;

    private Router(String uri) {
        this.uri = uri;
    }

    public static Router build(String uri) {
        return new Router(uri);
    }

    /** The intent of the page at this address (implicit when no page of this app has it). */
    public Intent getIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(context.getPackageName());
        ResolveInfo page = context.getPackageManager().resolveActivity(intent, 0);
        if (page != null) {
            intent.setComponent(new ComponentName(page.activityInfo.packageName, page.activityInfo.name));
        }
        return intent;
    }

    public void navigate(Activity activity, DpModuleCallback callback) {
        Intent intent = getIntent(activity);
        if (intent.getComponent() == null) {
            callback.onLost(uri);
        } else {
            callback.onFound(intent);
        }
    }
}
