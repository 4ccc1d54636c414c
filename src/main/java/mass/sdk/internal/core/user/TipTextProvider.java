/*
 * Supplies watermark texts from one shared instance: the user fields are read afresh from the
 * stored account on every call, while the custom text stays in memory until setCustomText replaces
 * it.
 */
package mass.sdk.internal.core.user;

import com.quanorio.csa.bean.user.User;
import com.quanorio.csa.bean.user.UserData;

import app.main.common.data.local.UserAccount;

/**
 * The texts a watermark can show: the logged-in user's details ("" when not logged in or not
 * known to the app) or the custom text the policy server sent.
 */
public class TipTextProvider {
    private static final TipTextProvider INSTANCE = new TipTextProvider();

    /**
     * Volatile so that a text set on one thread is seen by readers on other threads; it starts
     * empty and never holds null.
     */
    private volatile String customText = "";

    public static TipTextProvider getInstance() {
        return INSTANCE;
    }

    /**
     * A new UserAccount is asked on each call, so a login or logout shows on the next read; the
     * result is null when no user is stored.
     */
    private UserData user() {
        User user = new UserAccount().getUser();
        return user == null ? null : user.getData();
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    public String getIdCardNumber() {
        return "";
    }

    public String getRealName() {
        UserData user = user();
        return user == null ? "" : text(user.getUserDisplay());
    }

    public String getPhoneNumber() {
        UserData user = user();
        return user == null ? "" : text(user.getPhone());
    }

    public String getEmail() {
        UserData user = user();
        return user == null ? "" : text(user.getEmail());
    }

    public String getUserName() {
        UserData user = user();
        return user == null ? "" : text(user.getUserName());
    }

    public String getCustomText() {
        return customText;
    }

    /**
     * A null text is stored as empty, so getCustomText never returns null.
     */
    public void setCustomText(String text) {
        customText = text == null ? "" : text;
    }
}
