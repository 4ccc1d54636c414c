/*
 * Stores the logged-in user's token and user object as Gson JSON strings in a private preferences
 * file and reads them back on each call, with no in-memory cache.
 */
package app.main.common.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quanorio.csa.base.BaseApp;
import com.quanorio.csa.bean.user.TokenBean;
import com.quanorio.csa.bean.user.User;

/**
 * The logged-in account: its token and user, kept in the app's preferences.
 */
public class UserAccount {
    private static final String PREFS = "user_account";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER = "user";

    /**
     * Taken from the app-wide BaseApp instance, so it must exist before this object is created.
     */
    private final SharedPreferences prefs =
            BaseApp.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    private final Gson gson = new Gson();

    public boolean isLoggedIn() {
        TokenBean token = getToken();
        // Logged in means a stored token with a non-empty access token; a missing token counts as
        // logged out.
        return token != null && token.getAccessToken() != null && !token.getAccessToken().isEmpty();
    }

    public TokenBean getToken() {
        // With no stored string Gson gets null and returns null, so callers must handle a null
        // token.
        return gson.fromJson(prefs.getString(KEY_TOKEN, null), TokenBean.class);
    }

    public void saveToken(TokenBean token) {
        // Saving null stores a null string, which SharedPreferences treats as removing the key.
        prefs.edit().putString(KEY_TOKEN, token == null ? null : gson.toJson(token)).apply();
    }

    public User getUser() {
        return gson.fromJson(prefs.getString(KEY_USER, null), User.class);
    }

    public void saveUser(User user) {
        prefs.edit().putString(KEY_USER, user == null ? null : gson.toJson(user)).apply();
    }

    public String getAccount() {
        User user = getUser();
        // getAccount returns null when there is no user or user data, while getUserId returns ""
        // in the same case.
        return user == null || user.getData() == null ? null : user.getData().getAccountName();
    }

    public String getUserId() {
        User user = getUser();
        return user == null || user.getData() == null ? "" : String.valueOf(user.getData().getUserName());
    }

    public void logout() {
        clear();
    }

    public void clear() {
        // Clears every key in this preferences file, token and user alike.
        prefs.edit().clear().apply();
    }
}
