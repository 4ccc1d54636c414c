/*
 * Answers connectivity questions from the system's active network, which counts only while
 * connected; with no connectivity service every check reports none.
 */
package com.selroza.risk.util.httputil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean hasDataNetwork(Context context) {
        // Same answer as isNetworkAvailable; a connected Wi-Fi counts as data too.
        return isNetworkAvailable(context);
    }

    /** 0 none, 1 Wi-Fi (or Ethernet), 2 mobile data. */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Any connected type other than mobile reports 1, not just Wi-Fi or Ethernet.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? 2 : 1;
    }
}
