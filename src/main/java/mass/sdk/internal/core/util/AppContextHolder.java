package mass.sdk.internal.core.util;

import android.content.Context;

/** The application context and name the mass SDK works with (set by MassApiManager.a). */
public class AppContextHolder {
    private static volatile Context context;

    public static void setContext(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppName() {
        Context app = context;
        return app == null ? "" : String.valueOf(app.getApplicationInfo().loadLabel(app.getPackageManager()));
    }
}
