/*
 * Runs the one-time start-up of the id module. start, under a static lock, sets up error
 * reporting, pulls server switches into PrefStore, obtains an id if none is stored, verifies and
 * repairs it, schedules device gathering, and then initialises the data stores and dispatch proxy.
 * The id is never cached: getEid reads it from EidStore each time, so every step sees what the
 * earlier steps saved. Failures are mostly caught, logged in debug mode and sent to ErrorReporter.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.jd.sec.utils.LoadDoor;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import logo.ErrorCode;
import logo.ParseException2;
import logo.PluginException;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoModuleManager {
    public static final String TAG = "LogoModuleManager";

    /**
     * The application context is kept rather than the caller's context.
     */
    public Context appContext;

    public static volatile LogoModuleManager instance;
    public static ReentrantLock lock = new ReentrantLock();
    /**
     * This flag becomes true only after the whole start sequence finishes without an exception. If
     * something throws midway, a later start call runs the sequence again.
     */
    public static boolean initialized = false;

    public LogoModuleManager(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Checks run in a fixed order: LoadDoor check (JNI_LOAD_ERROR), network (NO_CONNECT_ERROR),
     * then the global switch, which returns silently. The device info JSON goes through LoadDoor,
     * an empty result throws COLLECT_ERROR, and otherwise the fetched entry is saved before
     * markChangedFields runs. That order lets markChangedFields see the newly stored id.
     */
    private void requestEid() throws IOException, PluginException, JSONException {
        if (!LoadDoor.b().a()) {
            throw new PluginException(ErrorCode.JNI_LOAD_ERROR);
        }
        if (!HttpClient.isNetworkAvailable(appContext)) {
            throw new PluginException(ErrorCode.NO_CONNECT_ERROR);
        }
        if (!PrefStore.isGlobalOn(appContext)) {
            if (DebugConfig.isDebug()) {
                Logger.debug(TAG, "global switch enable == false");
            }
            return;
        }

        JSONObject infoJson = DeviceReport.buildDeviceInfoJson(appContext);
        String jniResult = LoadDoor.b().a(infoJson.toString());
        if (TextUtils.isEmpty(jniResult)) {
            throw new PluginException(ErrorCode.COLLECT_ERROR.withDetail("original info = " + infoJson));
        } else {
            PluginEntry entry = LogoRequestHelper.fetchConfig(jniResult);
            saveEidResult(entry);
            markChangedFields(infoJson);
        }
    }

    /**
     * Every exception is swallowed here and only printed in debug mode, without being sent to
     * ErrorReporter.
     */
    private void verifyEidSafely() {
        try {
            verifyEid();
        } catch (Exception e) {
            if (DebugConfig.isDebug()) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs only with the repair switch on and an id already stored. It sends the update only when
     * the built JSON has oldEid or deviceInfo, and records changed fields only when the reply's
     * statuscode is 200. A non-JSON reply or a missing statuscode throws JSONException.
     */
    private void verifyEid() throws IOException, JSONException {
        if (!PrefStore.isRepairOn(appContext)) {
            return;
        }
        if (!LoadDoor.b().a()) {
            throw new PluginException(ErrorCode.JNI_LOAD_ERROR);
        }
        if (!HttpClient.isNetworkAvailable(appContext)) {
            throw new PluginException(ErrorCode.NO_CONNECT_ERROR);
        }
        if (!TextUtils.isEmpty(getEid())) {
            JSONObject infoJson = DeviceReport.buildEidJson(appContext);
            if (!infoJson.has("oldEid") && !infoJson.has("deviceInfo")) {
                return;
            }
            if (DebugConfig.isDebug()) {
                Logger.debug(TAG, "urlString=" + EndpointUrls.UPDATE_FIELDS_URL + ",request=" + infoJson);
            }
            String jniResult = LoadDoor.b().a(infoJson.toString());
            if (TextUtils.isEmpty(jniResult)) {
                throw new PluginException(ErrorCode.COLLECT_ERROR.withDetail("original info = " + infoJson));
            } else {
                String response = HttpClient.postText(EndpointUrls.UPDATE_FIELDS_URL, jniResult);
                if (DebugConfig.isDebug()) {
                    Logger.debug(TAG, "urlString=" + EndpointUrls.UPDATE_FIELDS_URL + ",response=" + response);
                }
                JSONObject jsonObject = new JSONObject(response);
                int state = jsonObject.getInt("statuscode");
                if (state == 200) {
                    markChangedFields(infoJson);
                }
            }
        }
    }

    /**
     * Gathering needs the dynamic switch (stored from the server's gatherInterval value) and a
     * stored id. The scheduled runnable fires after 5000 ms and only hands the work to the shared
     * thread pool.
     */
    private void scheduleGatherInfo() {
        if (!PrefStore.isDynamicSwitchOn(appContext)) {
            return;
        }
        if (TextUtils.isEmpty(getEid())) {
            return;
        }
        Scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                gatherInfo();
            }
        }, 5000L);
    }

    /**
     * Without a network the task simply ends. Any failure is reported to ErrorReporter and not
     * rethrown.
     */
    private void gatherInfo() {
        ThreadPools.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!HttpClient.isNetworkAvailable(appContext)) {
                        return;
                    }
                    String jsonParam = DeviceInfoCollector.collectDeviceInfo(appContext).toString();
                    if (DebugConfig.isDebug()) {
                        Logger.debug(TAG, "gatherDelay params = " + jsonParam);
                    }
                    String jniResult = LoadDoor.b().a(jsonParam);
                    LogoRequestHelper.submitReport(jniResult);
                } catch (Exception e) {
                    if (DebugConfig.isDebug()) {
                        e.printStackTrace();
                    }
                    ErrorReporter.getInstance().reportException(e);
                }
            }
        });

    }

    /**
     * The md5 of the stored id is the key for a cached verify flag, so an id already marked
     * verified is skipped. Otherwise LoadDoor checks it locally with the device identifiers. Only
     * when that check returns false is an update fetched from the server, and saveEidResult marks
     * the result verified so later runs skip this work.
     */
    private void verifyLogo() throws IOException, PluginException, ParseException2 {
        String myLogo = getEid();
        if (TextUtils.isEmpty(myLogo)) {
            if (DebugConfig.isDebug()) {
                Logger.debug(TAG, "local logo is empty, not need verify.");
            }
            return;
        }

        String md5 = HashUtil.md5Hex(myLogo);
        boolean lastVerifyResult = PrefStore.isVerified(appContext, md5);
        if (DebugConfig.isDebug()) {
            Logger.debug(TAG, "last verify result = " + lastVerifyResult);
        }
        if (lastVerifyResult) {
            return;
        }

        String[] extraInfo = DeviceReport.getDeviceIdentifiers(appContext);
        boolean verified = LoadDoor.b().a(appContext, myLogo, extraInfo);
        if (DebugConfig.isDebug()) {
            Logger.debug(TAG, "local verify result = " + verified);
        }
        if (!verified) {
            String jsonParam = DeviceReport.buildLogInfoString(appContext);
            if (DebugConfig.isDebug()) {
                Logger.debug(TAG, "server verify params = " + jsonParam);
            }
            String jniResult = LoadDoor.b().a(jsonParam);
            if (TextUtils.isEmpty(jniResult)) {
                throw new PluginException(ErrorCode.COLLECT_ERROR.withDetail("original info = " + jsonParam));
            }
            PluginEntry entry = LogoRequestHelper.fetchUpdate(jniResult);
            saveEidResult(entry);
        }
    }

    /**
     * Verification runs only when the server's verify switch, stored in PrefStore, is on.
     */
    private void verifyLogoSafely() {
        try {
            if (PrefStore.isVerifyOn(appContext)) {
                verifyLogo();
            }
        } catch (Exception e) {
            if (DebugConfig.isDebug()) {
                e.printStackTrace();
            }
            ErrorReporter.getInstance().reportException(e);
        }
    }

    /**
     * This is double-checked locking on a volatile field. The context from the first call is the
     * one kept, and contexts passed later are ignored.
     */
    public static LogoModuleManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LogoModuleManager.class) {
                if (instance == null) {
                    instance = new LogoModuleManager(context);
                }
            }
        }

        return instance;
    }

    /**
     * Retries the id request on the thread pool. When an id is stored afterwards, RETRY_SUCCESS is
     * sent through ErrorReporter. Failures are only printed in debug mode.
     */
    private void recreateEid() {
        ThreadPools.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (DebugConfig.isDebug()) {
                        Logger.debug(TAG, "recreate eid");
                    }
                    requestEid();
                    if (!TextUtils.isEmpty(getEid())) {
                        ErrorReporter.getInstance().reportException(new PluginException(ErrorCode.RETRY_SUCCESS));
                    }
                } catch (Exception e) {
                    if (DebugConfig.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * A stored id ends the call at once. On failure the error is reported, then the error code
     * picks the retry: NO_CONNECT_ERROR waits for connectivity, TIMEOUT_ERROR retries on the pool
     * right away, and any other code gets no retry.
     */
    private void initEid() {
        try {
            if (!TextUtils.isEmpty(getEid())) {
                if (DebugConfig.isDebug()) {
                    Logger.debug(TAG, "has eid, need return");
                }
                return;
            }

            requestEid();
        } catch (PluginException e) {
            if (DebugConfig.isDebug()) {
                e.printStackTrace();
            }
            ErrorReporter.getInstance().reportException(e);
            if (ErrorCode.NO_CONNECT_ERROR.getCode().equals(e.getErrorCode().getCode())) {
                // NetworkMonitor calls this listener on the first broadcast that finds the network
                // available, then unregisters its receiver, so the retry happens once per
                // registration.
                NetworkMonitor.getInstance(appContext).setListener(new NetworkMonitor.ConnectionListener() {
                    @Override
                    public void onNetworkChanged(boolean available) {
                        recreateEid();
                    }
                });
            } else if (ErrorCode.TIMEOUT_ERROR.getCode().equals(e.getErrorCode().getCode())) {
                recreateEid();
            }
        } catch (Exception e) {
            if (DebugConfig.isDebug()) {
                e.printStackTrace();
            }
            ErrorReporter.getInstance().reportException(e);
        }
    }

    /**
     * Never throws. Any read error is reported and turned into "". Because EidStore.read can copy
     * a value between its two files, calling this may also write.
     */
    public String getEid() {
        try {
            return EidStore.getInstance().read();
        } catch (Exception e) {
            if (DebugConfig.isDebug()) {
                e.printStackTrace();
            }
            ErrorReporter.getInstance().reportException(e);
            return "";
        }
    }

    public void start () {
        try {
            // Waits up to 10 seconds for the lock and returns doing nothing if it cannot get it.
            // An interruption ends up in the catch below.
            if (!lock.tryLock(10L, TimeUnit.SECONDS)) {
                return;
            }
            if (!initialized) {
                // Countly.init has to come first because it sets DebugConfig's app context, which
                // ServerConfigs and EidStore read. fetchConfigs then stores the switches that
                // initEid, the verify steps and scheduleGatherInfo check.
                Countly.getInstance()
                        .setDebug(DebugConfig.isDebug())
                        .setDeviceId(VersionInfo2.getVersionName())
                        .init(appContext, EndpointUrls.ERROR_MSG_URL);

                ServerConfigs.getInstance().fetchConfigs();
                initEid();
                verifyLogoSafely();
                scheduleGatherInfo();
                verifyEidSafely();
                DataStore.getInstance(appContext).initStores();
                DispatchProxy.getInstance().setEnabled(DebugConfig.isDebug());
                // The dispatch proxy receives the id as it stands after the request and
                // verification steps.
                DispatchProxy.getInstance().init(appContext, getEid());

                initialized = true;
            }
        } catch (Exception e) {
            if (DebugConfig.isDebug()) {
                e.printStackTrace();
            }
            ErrorReporter.getInstance().reportException(e);
        } finally {
            // The lock is released only when this thread holds it, because a failed or interrupted
            // tryLock leaves it unowned.
            if (lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
        }
    }

    /**
     * Does nothing without a stored id. Each non-empty identifier is md5-hashed and handed to
     * PrefStore. The old id is hashed together with the current one, as md5(current + old). The
     * booleans returned only feed the debug log. getJSONObject throws JSONException when
     * deviceInfo is absent.
     */
    private void markChangedFields(JSONObject infoJson) throws JSONException {
        String myLogo = getEid();
        if (TextUtils.isEmpty(myLogo)) {
            return;
        }

        boolean eidChanged = false;
        boolean imeiChanged = false;
        boolean androidIdChanged = false;
        boolean macChanged = false;
        boolean snChanged = false;

        String oldEid = infoJson.optString("oldEid");
        if (!TextUtils.isEmpty(oldEid)) {
            eidChanged = PrefStore.setRelateEid(appContext, HashUtil.md5Hex(myLogo + oldEid));
        }

        JSONObject deviceInfo = infoJson.getJSONObject("deviceInfo");

        String imei = deviceInfo.optString("imei");
        if (!TextUtils.isEmpty(imei)) {
            imeiChanged = PrefStore.addImei(appContext, HashUtil.md5Hex(imei));
        }

        String androidId = deviceInfo.optString("android_id");
        if (!TextUtils.isEmpty(androidId)) {
            androidIdChanged = PrefStore.addAndroidId(appContext, HashUtil.md5Hex(androidId));
        }

        String mac = deviceInfo.optString("mac");
        if (!TextUtils.isEmpty(mac)) {
            macChanged = PrefStore.addMac(appContext, HashUtil.md5Hex(mac));
        }

        String sn = deviceInfo.optString("serialno");
        if (!TextUtils.isEmpty(sn)) {
            snChanged = PrefStore.addSn(appContext, HashUtil.md5Hex(sn));
        }

        if (DebugConfig.isDebug()) {
            Logger.debug(TAG, "markFields\n"
                            + (imeiChanged ? "imei changed:" + Arrays.toString(PrefStore.getImeiList(appContext)) + "\n" : "")
                            + (macChanged ? "mac changed:" + Arrays.toString(PrefStore.getMacList(appContext)) + "\n" : "")
                            + (androidIdChanged ? "androidId changed:" + Arrays.toString(PrefStore.getAndroidIdList(appContext)) + "\n" : "")
                            + (snChanged ? "sn changed:" + Arrays.toString(PrefStore.getSnList(appContext)) + "\n" : "")
                            + "\n"
                            + (eidChanged ? "oldEid relate:" + PrefStore.getRelateEid(appContext) + "\n" : "")
            );
        }
    }

    /**
     * A non-empty new id must be exactly 116 characters, so one of 100 characters throws
     * FORMAT_ERROR and nothing is saved. A valid id is marked verified before it is written, and a
     * failed write throws STORE_ERROR. An empty new id with an enabled entry only re-marks the
     * stored id as verified. Otherwise nothing changes.
     */
    private void saveEidResult(PluginEntry entry) throws PluginException {
        String newEid = entry.name;
        String oldEid = getEid();
        boolean isEmptyNew = TextUtils.isEmpty(newEid);
        boolean isEmptyOld = TextUtils.isEmpty(oldEid);
        if (!isEmptyNew) {
            if (newEid.length() != 116) {
                if (DebugConfig.isDebug()) {
                    Logger.debug(TAG, "bad eid = " + entry.name + ",eid.length = " + entry.name.length());
                }
                throw new PluginException(ErrorCode.FORMAT_ERROR.withDetail("bad eid =" + newEid));
            }
            PrefStore.markVerified(appContext, HashUtil.md5Hex(newEid));
            boolean saved = EidStore.getInstance().write(newEid);
            if (!saved) {
                throw new PluginException(ErrorCode.STORE_ERROR);
            }
        } else if (!isEmptyOld && entry.enabled) {
            PrefStore.markVerified(appContext, HashUtil.md5Hex(oldEid));
        }
    }
}
