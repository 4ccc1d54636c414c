/*
 * Reads the active network from ConnectivityManager to report whether it is connected and its type
 * name.
 */
package app.main.common.storage;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** The active network's type name ("wifi", "mobile", ...), "none" without a connection. */
    public static String getNetworkType(Context context) {
        // A null context or missing service leads to "none", as does a network that is not
        // connected.
        ConnectivityManager manager = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Locale.US keeps the lower-casing independent of the device language; a null type name
        // gives "unknown".
        return info.getTypeName() == null ? "unknown" : info.getTypeName().toLowerCase(java.util.Locale.US);
    }


    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Same result as isNetworkConnected.
     */
    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }
}
