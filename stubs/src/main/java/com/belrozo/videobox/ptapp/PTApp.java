// Stand-in for the native engine's entry point (JNI in the original): hands out the SIP/PBX phone
// engine, made on first use; one engine per application process.
package com.belrozo.videobox.ptapp;

import android.app.ActivityThread;
import android.app.Application;

import com.belrozo.videobox.sip.server.ISIPCallAPI;

public final class PTApp {
    private static PTApp instance;

    private final Application owner;
    private ISIPCallAPI sipCallAPI;

    private PTApp(Application owner) {
        this.owner = owner;
    }

    public static synchronized PTApp getInstance() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.owner != app) {
            instance = new PTApp(app);
        }
        return instance;
    }

    public synchronized ISIPCallAPI getSipCallAPI() {
        if (sipCallAPI == null) {
            sipCallAPI = new ISIPCallAPI();
        }
        return sipCallAPI;
    }
}
