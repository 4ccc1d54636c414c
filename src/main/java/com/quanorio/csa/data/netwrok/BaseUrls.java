/*
 * Picks one of three environments, each with an API base and a web base, from a saved mode name,
 * and builds every server and page address from it. getCurrentMode reads the name, apply stores a
 * sheet item's id, and each getter passes its address through ServerHost.resolve, so a server host
 * override applies on top of the chosen environment. All of it needs BaseApp.onCreate to have run,
 * since the settings come from BaseApp.getInstance().
 */
package com.quanorio.csa.data.netwrok;

import android.content.Context;
import android.content.SharedPreferences;

import com.maple.msdialog.SheetItem;
import com.quanorio.csa.base.BaseApp;
import com.quanorio.csa.base.ServerHost;

/**
 * The app server and web page addresses of the environment chosen in the developer options (kept
 * in a setting; release by default). Every address goes through {@link ServerHost#resolve}.
 */
public final class BaseUrls {
    private static final String PREFS = "base_urls";
    private static final String KEY_MODE = "mode";

    /**
     * Each mode's sheet item id is the constant's own name, so an id stored by apply() reads back
     * through valueOf in getCurrentMode; the show name is only the label.
     */
    public enum OptMode {
        IP_MODE("IP", "http://api-dev.csa.example:8080/", "http://www-dev.csa.example:8080/"),
        STAGE_MODE("STAGE", "https://api-stage.csa.example/", "https://www-stage.csa.example/"),
        RELEASE_MODE("RELEASE", "https://api.csa.example/", "https://www.csa.example/");

        private final String host;
        private final String web;
        private final SheetItem item;

        OptMode(String showName, String host, String web) {
            this.host = host;
            this.web = web;
            this.item = new SheetItem(name(), showName);
        }

        public SheetItem getItem() {
            return item;
        }
    }

    private BaseUrls() {
    }

    private static SharedPreferences prefs() {
        return BaseApp.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static OptMode getCurrentMode() {
        try {
            // A saved name matching no constant makes valueOf throw, and that case falls back to
            // release, as does a missing setting.
            return OptMode.valueOf(prefs().getString(KEY_MODE, OptMode.RELEASE_MODE.name()));
        } catch (IllegalArgumentException e) {
            return OptMode.RELEASE_MODE;
        }
    }

    public static OptMode currentEnv() {
        return getCurrentMode();
    }

    /** Makes the environment of this sheet item (one of the modes' items) the current one. */
    public static void apply(SheetItem item) {
        // SharedPreferences.apply updates memory at once and writes to disk later, so the next
        // getCurrentMode already sees the new mode.
        prefs().edit().putString(KEY_MODE, item.get_sheetId()).apply();
    }

    public static boolean isEnvOnline() {
        // Also true when an unknown saved name fell back to release.
        return getCurrentMode() == OptMode.RELEASE_MODE;
    }

    public static String getHost() {
        return ServerHost.resolve(getCurrentMode().host);
    }

    /**
     * The path is appended to the web base, which ends in a slash: "user/login" becomes the base
     * followed by user/login, before the host override.
     */
    private static String page(String path) {
        return ServerHost.resolve(getCurrentMode().web + path);
    }

    public static String getIntelligentUrl() {
        return page("intelligent");
    }

    public static String getHallListUrl() {
        return page("hall/list");
    }

    public static String getLoginUrl() {
        return page("user/login");
    }

    public static String getRegisterUrl() {
        return page("user/register");
    }

    public static String getForgetPasswordUrl() {
        return page("user/forget-password");
    }

    public static String getPersonalProfileUrl() {
        return page("user/profile");
    }

    public static String getExhibitorListUrl() {
        return page("exhibitor/list");
    }

    public static String getSmartServiceUrl() {
        return page("service/smart");
    }

    public static String getForumLiveUrl() {
        return page("forum/live");
    }

    public static String getExpo2dUrl() {
        return page("expo/2d");
    }

    public static String getServiceAgreementUrl() {
        return page("agreement/service");
    }

    public static String getServiceProtocolUrl() {
        return page("agreement/protocol");
    }

    public static String getPrivacyUrl() {
        return page("agreement/privacy");
    }

    public static String getTermsUrl() {
        return page("agreement/terms");
    }

    public static String getHelpUrl() {
        return page("help");
    }

    public static String getFeedbackUrl() {
        return page("feedback");
    }
}
