// Stand-in for the meeting engine's app object (JNI in the original): authenticates the app and
// the user against the meeting account server at the SDK domain, keeps the signed-in profile, the
// meeting list and the active meeting in memory, and reports results through PTUI on the main
// thread. It also hands out the SIP/PBX phone engine, made on first use, and the IM messenger
// engine - buddies, groups, sessions, files, contact requests - kept in memory, filled from
// messenger.json beside it with the data of the signed-in IM user (before any IM sign-in, of the
// file's "myself"; an unknown user has none); one engine per application process.
package com.belrozo.videobox.ptapp;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.sip.server.ISIPCallAPI;

public class PTApp {
    private static final PTApp INSTANCE = new PTApp();
    /** The engine's full log (video tiles then name the resolution and frame rate); off. */
    public static boolean isEnableFullLog;

    /** The phone and messenger engines, made anew for each application process. */
    private Application owner;
    private JSONObject data;
    private JSONObject options;
    private String messengerUser;
    private ZoomMessenger messenger;
    private MMFileContentMgr fileContentMgr;
    private ABContactsHelper abContactsHelper;

    String domain;
    private MeetingHelper meetingHelper;
    private PTUserProfile profile;
    private long activeMeetingNo;
    private String activeCallId = "";
    private int callOutStatus;
    private int dscpVideo, dscpAudio;
    private ISIPCallAPI sipCallAPI;

    public static PTApp getInstance() {
        return INSTANCE;
    }

    private synchronized void engines() {
        Application app = ActivityThread.currentApplication();
        if (owner != app) {
            owner = app;
            data = load();
            options = data.optJSONObject("options");
            messengerUser = null;
            loginMessenger(data.optString("myself"));
            abContactsHelper = new ABContactsHelper(options.optString("verifiedPhone"));
            sipCallAPI = null;
        }
    }

    /** Signs the IM user (user@team) in to the messenger engine: that user's buddies, groups, sessions and files. */
    public synchronized void loginMessenger(String jid) {
        engines();
        if (!jid.equals(messengerUser)) {
            messengerUser = jid;
            JSONObject mine = data.optJSONObject("users").optJSONObject(jid);
            mine = mine == null ? new JSONObject() : mine;
            put(mine, "options", options);
            put(mine, "myself", jid);
            messenger = new ZoomMessenger(mine);
            fileContentMgr = new MMFileContentMgr(mine.optJSONArray("files"), messenger);
        }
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

    /** Authenticates the app key and secret at the domain; the result comes as PT_EVENT_SDK_AUTH. */
    public void initSDK(String domain, String appKey, String appSecret) {
        this.domain = domain;
        JSONObject body = new JSONObject();
        put(body, "app_key", appKey);
        put(body, "app_secret", appSecret);
        post("/v1/sdk/auth", body, answer -> {
            if (answer != null && answer.optInt("code", -1) == 0 && meetingHelper == null) {
                meetingHelper = new MeetingHelper();
            }
            PTUI.getInstance().sinkPTAppEvent(PTUI.PT_EVENT_SDK_AUTH, answer == null ? 5 : answer.optInt("code", 1));
        });
    }

    /** Signs in with an account password or a token; the result comes as PT_EVENT_LOGIN. */
    public void login(String user, String credential) {
        JSONObject body = new JSONObject();
        put(body, "user", user);
        put(body, "credential", credential);
        post("/v1/user/login", body, answer -> {
            int code = answer == null ? 5 : answer.optInt("code", 1);
            if (code == 0) {
                JSONObject u = answer.optJSONObject("user");
                profile = new PTUserProfile(u.optString("id"), u.optString("email"), u.optString("host_key"));
                profile.userName = u.optString("name");
                profile.readAudio(u.optJSONObject("audio"));
                lastLogin = new String[] {user, credential};
            }
            PTUI.getInstance().sinkPTAppEvent(PTUI.PT_EVENT_LOGIN, code);
        });
    }

    public boolean logout() {
        if (profile == null) {
            return false;
        }
        profile = null;
        new Handler(Looper.getMainLooper()).post(() -> PTUI.getInstance().sinkPTAppEvent(PTUI.PT_EVENT_LOGOUT, 0));
        return true;
    }

    public PTUserProfile getCurrentUserProfile() {
        return profile;
    }

    public synchronized ISIPCallAPI getSipCallAPI() {
        engines();
        if (sipCallAPI == null) {
            sipCallAPI = new ISIPCallAPI();
        }
        return sipCallAPI;
    }

    public ZoomMessenger getZoomMessenger() {
        engines();
        return messenger;
    }

    public MMFileContentMgr getZoomFileContentMgr() {
        engines();
        return fileContentMgr;
    }

    public ABContactsHelper getABContactsHelper() {
        engines();
        return abContactsHelper;
    }

    public boolean isSyncUserGroupON() {
        engines();
        return options.optBoolean("syncUserGroup");
    }

    public boolean isKeepCompanyContacts() {
        engines();
        return options.optBoolean("keepCompanyContacts");
    }

    public boolean isPhoneNumberRegistered() {
        engines();
        return options.optBoolean("phoneRegistered");
    }

    public MeetingHelper getMeetingHelper() {
        return meetingHelper;
    }

    /** Set by the conference when a meeting is joined (number, call id) and left (0, ""). */
    public void setActiveMeeting(long meetingNo, String callId) {
        activeMeetingNo = meetingNo;
        activeCallId = callId;
        callOutStatus = 0;
    }

    public long getActiveMeetingNo() { return activeMeetingNo; }
    public String getActiveCallId() { return activeCallId; }

    public MeetingInfoProtos.MeetingInfoProto getActiveMeetingItem() {
        return meetingHelper == null ? null : meetingHelper.getMeetingItemByNumber(activeMeetingNo);
    }

    /** True for a join link of a meeting this engine knows. */
    public boolean handleZoomWebUrl(String url) {
        int at = url == null || domain == null ? -1 : url.indexOf(domain + "/j/");
        if (at < 0 || meetingHelper == null) {
            return false;
        }
        String number = url.substring(at + domain.length() + 3).split("\\?")[0];
        return number.matches("\\d+") && meetingHelper.getMeetingItemByNumber(Long.parseLong(number)) != null;
    }

    public boolean isSdkNeedWaterMark() { return false; }
    public boolean isSdkEnableCustomizedUI() { return false; }
    public boolean isCNMeetingON() { return false; }
    public boolean isSignedInUserMeetingOn() { return true; }
    public boolean isSpecifiedDomainsMeetingOn() { return true; }
    public int getAltHostCount() { return 0; }
    public MeetingInfoProtos.AlterHost getAltHostAt(int index) { return null; }

    public void configSdkDSCP(int video, int audio, boolean tagSharedAudio) {
        dscpVideo = video;
        dscpAudio = audio;
    }

    /** Dials a phone into the active meeting: status 1 while calling. */
    public boolean inviteCallOutUser(String phoneNumber, String name) {
        if (activeMeetingNo == 0 || phoneNumber == null || phoneNumber.isEmpty()) {
            return false;
        }
        callOutStatus = 1;
        PTUI.getInstance().sinkCallOutStatus(callOutStatus);
        return true;
    }

    public boolean cancelCallOut() {
        if (callOutStatus == 0) {
            return false;
        }
        callOutStatus = 0;
        PTUI.getInstance().sinkCallOutStatus(callOutStatus);
        return true;
    }

    public boolean isCallOutInProgress(String phoneNumber) {
        return callOutStatus != 0;
    }

    public int getCallOutStatus() {
        return callOutStatus;
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    interface Answer {
        void on(JSONObject answer);
    }

    /** POSTs JSON to the domain off the main thread; the answer (null when unreachable) comes back on it. */
    private void post(String path, JSONObject body, Answer answer) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            JSONObject result = null;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(domain + path).openConnection();
                c.setConnectTimeout(5000);
                c.setReadTimeout(5000);
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                if (c.getResponseCode() == 200) {
                    try (InputStream in = c.getInputStream()) {
                        ByteArrayOutputStream buf = new ByteArrayOutputStream();
                        in.transferTo(buf);
                        result = new JSONObject(buf.toString("UTF-8"));
                    }
                }
            } catch (Exception ignored) {
                // unreachable server: reported as a network failure
            }
            JSONObject done = result;
            main.post(() -> answer.on(done));
        }).start();
    }

    private String[] lastLogin;
    /** 0 the global vendor, 1 the CN vendor. */
    private int vendor;
    private boolean needSwitchVendor;
    private final java.util.List<String[]> notifications = new java.util.ArrayList<>();

    /** Signs the last user in again; false when nobody signed in before. */
    public boolean autoSignin() {
        if (lastLogin == null || profile != null) {
            return false;
        }
        login(lastLogin[0], lastLogin[1]);
        return true;
    }

    public boolean logout(int reason, boolean keepAccount) {
        if (!keepAccount) {
            lastLogin = null;
        }
        return logout();
    }

    public boolean hasActiveCall() { return activeMeetingNo != 0; }
    public boolean isWebSignedOn() { return profile != null; }
    public boolean hasZoomMessenger() { return getZoomMessenger() != null; }
    public int getVendor() { return vendor; }
    public boolean isNeedSwitchVendor() { return needSwitchVendor; }
    public void setmNeedSwitchVendor(boolean need) { needSwitchVendor = need; }

    public ZoomProductHelper getZoomProductHelper() {
        return new ZoomProductHelper(v -> vendor = v);
    }

    /**
     * Reads a meeting link (scheme://host/j/number): whether it is a CN meeting (a host ending in
     * ".cn") and whether this app runs on the CN vendor. False for other text.
     */
    public boolean parseAppProtocol(UrlActionInfo info, String url, boolean b) {
        android.net.Uri uri = url == null ? null : android.net.Uri.parse(url);
        if (uri == null || uri.getHost() == null || uri.getPath() == null || !uri.getPath().startsWith("/j/")) {
            return false;
        }
        info.cnMeeting = uri.getHost().endsWith(".cn");
        info.currHostCn = vendor == 1;
        return true;
    }

    /** The account server's pages: 22 the CN terms of service, 23 the terms of service. */
    public String getURLByType(int type) {
        return type == 22 || type == 23 ? domain + "/terms" : null;
    }

    /** A push notification the engine received (content, id), kept in arrival order. */
    public void nos_NotificationReceived(String content, String id) {
        notifications.add(new String[] {id, content});
    }

    public java.util.List<String[]> getReceivedNotifications() {
        return notifications;
    }
}
