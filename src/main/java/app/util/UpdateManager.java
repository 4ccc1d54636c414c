/*
 * Keeps a registry of built-in plugins and updates them from a server. checkUpdate sends each
 * plugin's local version with device parameters, encrypted, at most every eight hours unless
 * forced. It parses the returned update list into the registered items and caches that list for
 * later runs. preparePlugin reports whether an item has a newer version. updatePlugin downloads a
 * newer version, checks its MD5 against the server's value, and installs it. The plugin map is
 * guarded by locking on itself. The current download's id and cancel flag are shared with
 * cancelDownload so another thread can stop a running download.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.jd.sec.utils.LoadDoor;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import logo.ErrorCode;
import logo.JsonFormatException;
import logo.PluginException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *         desc   : 更新管理器
 * </pre>
 */
public class UpdateManager {

    public static final String UPDATE_TAG = "UpdateManager";
    public static final String PLUGIN_NAME_KEY = "pluginName";
    public static final String URL_KEY = "url";
    public static final String MD5_KEY = "md5";
    public static final String FORCE_UPDATE_KEY = "forceUpdate";
    public static final String SIZE_KEY = "size";
    public static final String FORMAT_VERSION_KEY = "formatVersion";
    public static final String PLUGIN_VERSION_KEY = "pluginVersion";
    public static final String FORCE_RESET_KEY = "forceReset";

    /**
     * 8 hours: 8 * 3600 * 1000 = 28,800,000 ms, which fits in int arithmetic before widening.
     */
    public static final long CHECK_INTERVAL_MS = 8 * 3600 * 1000;

    public static final boolean DEBUG_ENABLED = DebugState.debug;

    /**
     * Built by double-checked locking; volatile makes a fully constructed instance visible to
     * other threads.
     */
    public static volatile UpdateManager instance;
    /**
     * Registered plugins keyed by item key; registerPlugins and checkUpdate lock on this map.
     */
    public final HashMap<String, ConfigItem> plugins;

    public Context appContext;
    /**
     * Starts true, so the first preparePlugin in a process forces a server check; a successful
     * pull clears it.
     */
    public static volatile boolean firstCheck = true;

    public String currentPluginId;
    /**
     * Set only while downloadPlugin runs, and reset to null in its finally block.
     */
    public HttpClient.CancelFlag downloadTask;

    public boolean checkedOnce = false;
    /**
     * Set by cancelDownload; downloadPlugin reads it after the download returns, then resets it.
     */
    public boolean downloadCancelled;

    public UpdateManager(Context context) {
        this.plugins = new HashMap<>();
        // Keeps the application context, so the long-lived singleton does not hold the caller's
        // own context.
        this.appContext = context.getApplicationContext();
        registerBuiltinPlugins();
    }

    /**
     * The context is used only for the first construction; later calls ignore it.
     */
    public static UpdateManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UpdateManager.class) {
                if (instance == null) {
                    instance = new UpdateManager(context);
                }
            }
        }
        return instance;
    }

    public void cancelDownload(String pluginId) {
        // Acts only when the id matches the active download and a cancel flag exists; otherwise
        // the call does nothing.
        if (pluginId != null && pluginId.equals(currentPluginId)) {
            final HttpClient.CancelFlag cft = this.downloadTask;
            if (cft != null) {
                // Set before cancel() so that downloadPlugin returns false instead of verifying a
                // partial file.
                this.downloadCancelled = true;
                cft.cancel();
                if (DEBUG_ENABLED) {
                    Log.d(UPDATE_TAG, pluginId + " download has been canceled");
                }
            }
        }
    }

    /**
     * 注册已有插件类
     */
    private void registerBuiltinPlugins() {
        // If two built-ins share a key, the first one registered is kept.
        this.registerPlugins(new ConfigItem[]{
                ShapeFix.create(),
                GetBackFix.create(),
                GatherPatch.create()
        });
    }

    /**
     * 下载
     *
     * @param item     插件配置
     * @param listener 监听器
     * @return 是否成功
     */
    private boolean downloadPlugin(ConfigItem item, Listener listener) throws IOException, PluginException {
        // Recorded so cancelDownload can tell whether it is targeting this download.
        this.currentPluginId = item.key;
        // Mode 0 is Context.MODE_PRIVATE; the directory sits in the app's private data area.
        File dir = appContext.getDir("hotfix_download", 0);// 存放到data目录，仅当前App可写
        File tempPatch = new File(dir, "plugin_" + item.key);
        if (DebugState.debug) {
            Log.d(UPDATE_TAG, "start download plugin path = " + tempPatch.getAbsolutePath());
        }
        try {
            if (listener != null) {
                listener.onStart();
            }
            // The new cancel flag is stored in the field inline, so cancelDownload can reach it
            // while the download blocks.
            HttpClient.download(item.label, tempPatch, listener != null ? new ForwardingCallback(listener) : null, this.downloadTask = new HttpClient.CancelFlag());
            if (downloadCancelled) {
                downloadCancelled = false;
                return false;
            }
            // The file digest is made into a string and compared ignoring case with the server's
            // md5 value held in item.token.
            byte[] fileMd5 = FileUtils.computeMd5(tempPatch);
            String md5 = Md5Calculator.compute(fileMd5);
            if (md5.equalsIgnoreCase(item.token)) {
                boolean result = item.install(appContext, tempPatch);
                if (listener != null) {
                    listener.onResult(result);
                }
                if (DEBUG_ENABLED) {
                    Log.d(UPDATE_TAG, "update plugin successful = " + result + "update plugin: " + item.key + ", from local version: " + item.getLatestVersion(appContext) + ", to server version: " + item.version);
                }
                // On success the local version is raised and the plugin enabled; a failed install
                // disables it and throws an unzip error.
                if (result) {
                    item.upgradeTo(appContext, item.version);
                    item.onEnabledChanged(appContext, true);
                    return true;
                } else {
                    item.onEnabledChanged(appContext, false);
                    throw new PluginException(ErrorCode.UNZIP_ERROR.withDetail("id=" + item.key + ",version=" + item.version));
                }
            }
            // Reached only when the hash does not match; the computed hash goes into the error
            // detail.
            throw new PluginException(ErrorCode.MD5_ERROR.withDetail(item.key + ", md5: " + md5));
        } finally {
            // Runs on every exit, including success and exceptions, so the temp file is removed
            // and no stale task stays visible to cancelDownload.
            if (tempPatch.exists()) {
                //noinspection ResultOfMethodCallIgnored
                tempPatch.delete();
            }
            currentPluginId = null;
            downloadTask = null;
        }
    }

    /**
     * 注册插件pluginsMap
     *
     * @param itemArr 新插件
     */
    private void registerPlugins(ConfigItem[] itemArr) {
        // A duplicate key is logged and ignored instead of replacing the existing item.
        synchronized (this.plugins) {
            for (ConfigItem item : itemArr) {
                if (!plugins.containsKey(item.key)) {
                    plugins.put(item.key, item);
                } else {
                    if (DEBUG_ENABLED) {
                        Log.e(UPDATE_TAG, "duplicate plugin register: " + item.key);
                    }
                }
            }
        }
    }

    /**
     * 返回该ID插件的可下载对象，下载后才可使用，该方法轻量
     *
     * @return 当插件有更新时返回 ConfigItem 对象, 未注册或没有更新返回 null
     */
    public ConfigItem preparePlugin(String pluginId) throws IOException, PluginException, JsonFormatException {
        // Passing firstCheck forces a server pull on the first call in a process; later calls pull
        // only after the interval.
        checkUpdate(firstCheck);
        ConfigItem item = plugins.get(pluginId);
        if (item == null) {
            return null;
        }
        // The enabled state follows the server's forceReset flag, which parseUpdateList stores in
        // ready.
        item.setEnabled(appContext, item.ready);
        if (item.ready) {
            // Path of the reset record under files/.jdd/hotfix/<pluginId>, deleted when a forced
            // reset is returned.
            String filePath = appContext.getFilesDir() + File.separator + ".jdd" + File.separator + "hotfix" + File.separator + pluginId;
            File recordRestFile = new File(filePath);
            if (recordRestFile.exists()) {
                boolean delete = recordRestFile.delete();
                if (DEBUG_ENABLED) {
                    Log.d(UPDATE_TAG, "delete reset file = " + delete);
                }
            }
            return item;
        }
        if (DEBUG_ENABLED) {
            Log.d(UPDATE_TAG, item.key + " local version: " + item.getLatestVersion(appContext) + ", server version:" + item.version + ", size:" + item.timestamp);
        }
        boolean isExist = false;
        // An update exists when the server version is greater than the local one and the size is
        // positive. For example, local 2 and server 3 with size 1024 returns the item, but size 0
        // returns null.
        if (item.version > item.getLatestVersion(appContext) && item.timestamp > 0) {
            isExist = true;
        }
        item.onReadyChanged(appContext, isExist);
        return isExist ? item : null; // 没更新？返回 null
    }

    /**
     * 执行下载插件,阻塞效应，由外界异步执行
     *
     * @param pluginId 插件id
     * @return 是否下载完成
     */
    public synchronized boolean updatePlugin(String pluginId, Listener listener) throws IOException, PluginException, JsonFormatException {
        // Uses the interval rule with no forced pull; the method is synchronized, so only one
        // update runs at a time on this instance.
        checkUpdate(false);
        ConfigItem item = plugins.get(pluginId);
        if (item == null) {
            return false;
        }
        if (item.ready) {
            return false;
        }
        int latestVersion = item.getLatestVersion(appContext);
        // Short-circuit order: the download starts only if the local version is non-negative, the
        // server version is positive and greater. For example, local 1 and server 2 downloads;
        // local 2 and server 2 returns false.
        return latestVersion >= 0 && item.version > 0 && item.version > latestVersion && startDownload(item, listener);
    }

    /**
     * 检测更新
     *
     * @param force 是否强制更新
     */
    private void checkUpdate(boolean force) throws IOException, PluginException, JsonFormatException {
        synchronized (this.plugins) {
            //最后检测更新的时间
            long lastCheckTime = PreferenceStore.getLastCheckTime(appContext, 0);
            //当前时间
            long curTime = System.currentTimeMillis();
            // The default of 0 means a device that never checked is far past the interval and
            // pulls.
            boolean isNeedPullServerData = force || (curTime - lastCheckTime > CHECK_INTERVAL_MS);
            try {
                if (isNeedPullServerData) {
                    // With no network, the check throws instead of falling back to cached data.
                    if (!HttpClient.isNetworkAvailable(appContext)) {
                        throw new PluginException(ErrorCode.NO_CONNECT_ERROR.withModule("update"));
                    } else {
                        String tempJson = buildPluginsJson(appContext, plugins);
                        if (DEBUG_ENABLED) {
                            Log.d(UPDATE_TAG, "checkUpdate content: " + tempJson);
                        }
                        String aesResult = LoadDoor.getInstance().encrypt(tempJson);
                        // An empty encryption result stops the request and raises a collect error
                        // carrying the plaintext.
                        if (TextUtils.isEmpty(aesResult)) {
                            throw new PluginException(ErrorCode.COLLECT_ERROR.withModule("update").withDetail("original info = " + tempJson));
                        }
                        String respContent = HttpClient.postText(UrlConfig.UPDATE_URL, aesResult);
                        if (DEBUG_ENABLED) {
                            Log.d(UPDATE_TAG, "checkUpdate response: " + respContent);
                        }
                        // The response must have data.updates; a missing key throws JSONException,
                        // which is rethrown below as JsonFormatException.
                        JSONObject jSONObject = new JSONObject(respContent);
                        JSONArray updates = jSONObject
                                .getJSONObject("data")
                                .getJSONArray("updates");

                        if (DEBUG_ENABLED) {
                            Log.d(UPDATE_TAG, "server plugin data: " + updates.toString());
                        }

                        parseUpdateList(updates, plugins);
                        // The list and the check time are cached only after parsing succeeds, so a
                        // bad response leaves the previous cache intact.
                        PreferenceStore.setDatas(appContext, updates.toString());
                        PreferenceStore.setLastCheckTime(appContext, curTime);
                        firstCheck = false;// 第一次已经执行过了，所以 false
                        checkedOnce = true;
                    }
                } else if (!checkedOnce) {// 每次 app 运行实例时都会执行一次
                    String localData = PreferenceStore.getDatas(appContext, null);
                    if (localData != null) {
                        if (DEBUG_ENABLED) {
                            Log.d(UPDATE_TAG, "local plugin data: " + localData);
                        }
                        parseUpdateList(new JSONArray(localData), plugins);
                        checkedOnce = true;
                    }
                }
            } catch (JSONException e) {
                if (DebugState.debug) {
                    e.printStackTrace();
                }
                throw new JsonFormatException(ErrorCode.JSON_FORMAT_ERROR.withCause(e));
            }
        }
    }

    /**
     * 构建请求升级信息所需数据
     *
     * @param context 上下文
     * @param plugins 插件MAP
     * @return string
     */
    public static String buildPluginsJson(Context context, HashMap<String, ConfigItem> plugins) {
        // Shape: the base params plus "plugins": [{"name", "version"}]; the plugins key is left
        // out when the map is null or empty.
        JSONObject params = RequestParamsBuilder.buildBaseParams(context);
        try {
            JSONArray pluginsArr = new JSONArray();
            if (plugins != null && !plugins.isEmpty()) {
                for (ConfigItem tmp : plugins.values()) {
                    if (tmp != null) {
                        JSONObject item = new JSONObject();
                        item.put("name", tmp.key);
                        item.put("version", tmp.getLatestVersion(context));
                        pluginsArr.put(item);
                    }
                }
                params.put("plugins", pluginsArr);
            }
        } catch (JSONException e) {
            if (DebugState.debug) {
                e.printStackTrace();
            }
        }
        return params.toString();
    }

    /**
     * 解析服务器返回数据更新插件信息
     *
     * @param array   数据列表－{@link JSONArray}
     * @param plugins pluginsMap
     * @throws JSONException e
     */
    private void parseUpdateList(JSONArray array, HashMap<String, ConfigItem> plugins) throws JSONException {
        // 服务端没返回匹配插件
        if (array == null) {
            return;
        }
        // 处理多条数据
        for (int i = 0, size = array.length(); i < size; i++) {
            // A missing pluginName throws JSONException and stops processing the rest of the
            // array.
            JSONObject json = array.getJSONObject(i);
            // 服务器返回名称
            String pluginKey = json.getString(PLUGIN_NAME_KEY);
            ConfigItem item = this.plugins.get(pluginKey);
            if (item == null) {// 本地未注册该插件
                if (DEBUG_ENABLED) {
                    Log.d(UPDATE_TAG, "plugin " + pluginKey + " not registered!");
                }
                continue;
            }
            // 是否强制重置插件
            boolean ready = json.optBoolean(FORCE_RESET_KEY);
            item.ready = ready;
            // 强制重置时不再比对版本
            if (ready) {
                plugins.put(pluginKey, item);
                continue;
            }
            // A format version that differs from the item's expected one skips the entry and
            // leaves its old fields unchanged; a missing value reads as 0.
            int remoteVersion = json.optInt(FORMAT_VERSION_KEY);
            if (remoteVersion != item.getRemoteVersion(appContext)) {
                if (DEBUG_ENABLED) {
                    Log.d(UPDATE_TAG, "skip because format version not matched: " + pluginKey + ", server formatVer: " + remoteVersion + ", local formatVer: " + item.getRemoteVersion(appContext));
                }
                continue;
            }
            // Missing fields take opt defaults: false, "", 0 and 0L; a size of 0 makes
            // preparePlugin report no update.
            item.active = json.optBoolean(FORCE_UPDATE_KEY);
            item.label = json.optString(URL_KEY);
            item.token = json.optString(MD5_KEY);
            item.version = json.optInt(PLUGIN_VERSION_KEY);
            item.timestamp = json.optLong(SIZE_KEY);
            plugins.put(pluginKey, item);
        }
    }

    private boolean startDownload(ConfigItem item, Listener listener) throws IOException, PluginException {
        return downloadPlugin(item, listener);
    }

    public static class RequestParamsBuilder {

        public static final String TAG = "RequestParamsBuilder";

        /**
         * 获取应用版本号(name)
         *
         * @param ctx 上下文
         * @return 应用版本号
         */
        public static String getVersionName(Context ctx) {
            // Returns "" when the package lookup fails.
            try {
                PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
                return packageInfo.versionName;
            } catch (Exception e) {
                return "";
            }
        }

        /**
         * 获取应用版本号(code)
         *
         * @param ctx 上下文
         * @return package version code or 0
         */
        public static Integer getVersionCode(Context ctx) {
            // Returns 0 when the package lookup fails; the int is boxed to Integer.
            try {
                PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
                return packageInfo.versionCode;
            } catch (Exception e) {
                return 0;
            }
        }

        public static JSONObject buildBaseParams(Context context) {
            JSONObject param = new JSONObject();
            // Arguments alternate key and value; putIfPresent skips null values, such as a missing
            // device id.
            putIfPresent(param,
                    "appPackage", context.getPackageName(),
                    "appVersion", getVersionName(context),
                    "appVersionCode", getVersionCode(context),

                    "archType", Build.CPU_ABI,
                    "uniqueId", DeviceIdProvider.getDeviceId(context),

                    "dModel", Build.MODEL,
                    "dBrand", Build.BRAND,
                    "dVersion", Build.VERSION.SDK_INT);
            return param;
        }

        /**
         * Takes key/value pairs. An empty or odd-length list adds nothing; a non-String key
         * becomes "unknown"; a null value is skipped. Example: ("a", 1, "b", null) adds only "a":
         * 1. An exception stops the loop but keeps entries already added.
         */
        public static void putIfPresent(JSONObject json, Object... values) {
            try {
                if (values.length <= 0 || values.length % 2 != 0) {
                    return;
                }
                for (int i = 0; i < values.length; i += 2) {
                    String key = values[i] instanceof String ? (String) values[i] : "unknown";
                    Object value = values[i + 1];
                    if (value != null) {
                        json.put(key, value);
                    }
                }
            } catch (Exception ignored) {
            }
        }

    }
}
