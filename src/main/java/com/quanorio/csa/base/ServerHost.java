package com.quanorio.csa.base;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

/**
 * The one setting that says where the app's servers are. Each address the code names goes through
 * {@link #resolve}: with the setting unset it stays as written; set (e.g. "http://127.0.0.1:8123"),
 * its scheme, host and port are replaced, so every server call reaches that machine.
 */
public final class ServerHost {
    public static final String PREFS = "server_host";
    public static final String KEY = "base";

    private ServerHost() {
    }

    public static String resolve(String url) {
        if (url == null || BaseApp.getInstance() == null) {
            return url;
        }
        String base = BaseApp.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
        Uri uri = Uri.parse(url);
        if (TextUtils.isEmpty(base) || uri.getAuthority() == null) {
            return url;
        }
        Uri host = Uri.parse(base);
        return uri.buildUpon().scheme(host.getScheme()).encodedAuthority(host.getEncodedAuthority()).build().toString();
    }
}
