// Stand-in for the native engine's entry point (JNI in the original): hands out the SIP/PBX phone
// engine, made on first use, and the IM messenger engine - buddies, groups, sessions, files,
// contact requests - kept in memory, filled from messenger.json beside it; one engine per
// application process.
package com.belrozo.videobox.ptapp;

import android.app.ActivityThread;
import android.app.Application;

import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.sip.server.ISIPCallAPI;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class PTApp {
    private static PTApp instance;

    private final Application owner;
    private ISIPCallAPI sipCallAPI;
    private final JSONObject options;
    private final ZoomMessenger messenger;
    private final MMFileContentMgr fileContentMgr;
    private final ABContactsHelper abContactsHelper;

    private PTApp(Application owner) {
        this.owner = owner;
        JSONObject data = load();
        this.options = data.optJSONObject("options");
        this.messenger = new ZoomMessenger(data);
        this.fileContentMgr = new MMFileContentMgr(data.optJSONArray("files"), messenger);
        this.abContactsHelper = new ABContactsHelper(options.optString("verifiedPhone"));
    }

    public static synchronized PTApp getInstance() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.owner != app) {
            instance = new PTApp(app);
        }
        return instance;
    }

    private static JSONObject load() {
        try (InputStream in = PTApp.class.getResourceAsStream("messenger.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException("messenger.json", e);
        }
    }

    public synchronized ISIPCallAPI getSipCallAPI() {
        if (sipCallAPI == null) {
            sipCallAPI = new ISIPCallAPI();
        }
        return sipCallAPI;
    }

    public ZoomMessenger getZoomMessenger() {
        return messenger;
    }

    public MMFileContentMgr getZoomFileContentMgr() {
        return fileContentMgr;
    }

    public ABContactsHelper getABContactsHelper() {
        return abContactsHelper;
    }

    public boolean isSyncUserGroupON() {
        return options.optBoolean("syncUserGroup");
    }

    public boolean isKeepCompanyContacts() {
        return options.optBoolean("keepCompanyContacts");
    }

    public boolean isPhoneNumberRegistered() {
        return options.optBoolean("phoneRegistered");
    }
}
