package app.web.common.module;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * Opens a module page the router found for a web page; a lost address is logged.
 */
public class DpModuleCallback {
    private final Activity activity;

    public DpModuleCallback(Activity activity) {
        this.activity = activity;
    }

    public void onFound(Intent intent) {
        activity.startActivity(intent);
    }

    public void onLost(String uri) {
        Log.w("DpModuleCallback", "no page for " + uri);
    }
}
