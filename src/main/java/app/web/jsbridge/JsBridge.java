/*
 * Exposes native device features to pages in a web fragment through @JavascriptInterface methods,
 * and routes the host fragment's permission and activity results back into the page. Most bridge
 * calls either return a JSON or flag string at once, or start a permission request or another
 * screen under a request code; onRequestPermissionsResult and onActivityResult then dispatch on
 * that code and usually answer by running a named JavaScript function through webHelper. State for
 * these round trips (pending camera type, invoice parameters, scan parameters, capture files, file
 * chooser callbacks) lives in fields between request and result. View and activity work is posted
 * to the main thread, while location requests block the caller on a latch. The host must forward
 * permission results, activity results, file chooser events and URL loading checks to the matching
 * public methods, and call release when done.
 */
package app.web.jsbridge;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import cn.com.libutils.utils.Utils2Toast;

import com.jd.focus.web.R;
import com.jd.focus.web.WebBean;
import com.jd.focus.web.WebFragment2;
import com.jd.focus.web.base.BaseWebFragment;
import com.tencent.smtt.sdk.ValueCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import app.router.core.Router;
import app.AppBase;
import app.web.common.module.DpModuleCallback;
import app.storage.AppUtils;
import app.main.common.util.FileUtils;
import app.storage.ImageUtils;
import app.storage.StringUtils;
import app.web.common.storage.location.LocationCallback;
import app.web.common.storage.location.LocationHelper;
import app.web.common.storage.permission.PermissionAction;
import app.web.common.storage.permission.PermissionHelper;
import app.web.common.storage.screen.NavigationUtils;

/**
 * JSB核心实现类
 */
public class JsBridge {

    public interface ResultCallback {
        void onResult(String result);
    }

    /**
     * Host activity, read once from the fragment in initCapturePaths and not refreshed afterwards;
     * many methods return early when it is null.
     */
    public Activity activity;
    public BaseWebFragment fragment;
    /**
     * Pending single-file chooser callback from the web view; while it is non-null,
     * openFileChooser ignores new requests. onActivityResult answers it and clears it.
     */
    public ValueCallback<Uri> fileCallback;
    /**
     * Request codes passed to startActivityForResult; each must stay distinct from the others,
     * because onActivityResult picks its branch by comparing against them.
     */
    public final int REQUEST_FILE_CHOOSER = 0x37;
    public final int REQUEST_PICK_PHOTO = 0x3a;
    public final int REQUEST_FILE_CHOOSER_MULTI = 0x3c;
    /** 开关为false时不允许部分JS调用 */
    public boolean enabled;
    /**
     * FileProvider content URI for captureFile, handed to camera intents as EXTRA_OUTPUT so the
     * camera app can write the photo into this app's cache.
     */
    public Uri captureUri;
    /**
     * Pending multi-file chooser callback from onShowFileChooser; it is answered at most once and
     * then cleared in onActivityResult.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Target of compression after a camera capture; its path is what the page receives through
     * callBackOpenCamera.
     */
    public File compressedFile;
    /**
     * Path the camera is told to write to when openFileChooser offers the camera; used when the
     * result comes back with no data intent.
     */
    public String pendingCameraPath;
    public File captureFile;
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whatever thread the
     * bridge call arrived on.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final int REQUEST_SCAN_QR = 0x58;
    public static final int REQUEST_SCAN_THIRD_PARTY = 0x59;
    public static final int REQUEST_CAMERA_PAGE = 0x5a;
    public static final int REQUEST_INVOICE_CREATE = 0x5b;
    public static final int REQUEST_CAMERA_CAPTURE = 0x5c;
    public static final int REQUEST_GALLERY = 0x5d;
    public static final int REQUEST_SCAN_CALLBACK = 0x5e;
    public static final int REQUEST_JOY_LINK = 0x5f;
    public static final int REQUEST_CODE_RESERVED = 0x60;

    /**
     * Permission request codes; onRequestPermissionsResult checks codes 1 to 4 explicitly and
     * hands any other code to PermissionHelper.
     */
    public static final int PERMISSION_CAMERA = 1;
    public static final int PERMISSION_INVOICE_CAMERA = 2;
    public static final int PERMISSION_CAMERA_STORAGE = 3;
    public static final int PERMISSION_READ_STORAGE = 4;

    public static final int MAX_FILE_SIZE = 1048576;
    /**
     * Bounds and JPEG quality passed to ImageUtils.compressImage when a camera capture comes back.
     */
    public static final int MAX_IMAGE_WIDTH = 3072;
    public static final int MAX_IMAGE_HEIGHT = 3072;
    public static final int JPEG_QUALITY = 70;

    /** 待打开相机时的类型：0=后置 1=前置 */
    public int pendingCameraType = 0;
    /** 待打开发票相机时的入参 */
    public String pendingInvoiceParam;

    /**
     * At most one location helper at a time; startLocating stops any previous one before creating
     * a new one, and releaseLocator stops and clears it.
     */
    public LocationHelper locator;
    /**
     * Parameter from the last third-party scan request, echoed back as the second argument of the
     * scan callback in onActivityResult.
     */
    public String scanParam;
    /**
     * JavaScript function name supplied by the page in openScanForThirdPartyJsCallback; the scan
     * result is delivered by calling this function.
     */
    public String scanCallbackName;
    /**
     * Source of a default title in share when the page passes an empty one.
     */
    public TextView titleView;
    public WebBean webBean;
    public WebViewHelper webHelper;

    /**
     * Matches the media documents provider authority; getFilePathFromUri uses it to map a document
     * id onto a MediaStore table.
     */
    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * The fragment must already be attached to an activity, because initCapturePaths reads
     * getActivity() and its cache directory immediately.
     */
    public JsBridge(BaseWebFragment baseWebFragment) {
        titleView = baseWebFragment.getTitleView();
        webBean = baseWebFragment.getWebBean();
        this.fragment = baseWebFragment;
        this.webHelper = new WebViewHelper(baseWebFragment);
        this.enabled = baseWebFragment.isBridgeEnabled();
        initCapturePaths();
    }

    /** 初始化相机路径参数 */
    private void initCapturePaths() {
        // Both capture files sit in the cache directory under fixed names, so each new capture
        // overwrites the previous one.
        activity = fragment.getActivity();
        File file = new File(activity.getCacheDir(), "capture.jpg");
        this.captureFile = file;
        this.compressedFile = new File(activity.getCacheDir(), "compressed.jpg");
        // The authority packageName + ".fileProvider" must match a FileProvider declared in the
        // manifest, or getUriForFile throws.
        this.captureUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getFilePathFromUri(Context context, Uri uri) {
        // Plain content and file URIs, and any URI on API levels below 19, skip the documents
        // branches: content URIs are looked up through the _data column, file URIs give their path
        // directly, and other schemes give null.
        if (Build.VERSION.SDK_INT < 19 || !DocumentsContract.isDocumentUri(context, uri)) {
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                return queryDataColumn(context, uri, null, null);
            }
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
            return null;
        } else if (isExternalStorageDocument(uri)) {
            // External storage document ids have the form volume:relative path; for example
            // "primary:DCIM/a.jpg" becomes the external storage directory followed by
            // "/DCIM/a.jpg", and any volume other than "primary" gives null.
            String[] parts = DocumentsContract.getDocumentId(uri).split(":");
            if ("primary".equalsIgnoreCase(parts[0])) {
                return Environment.getExternalStorageDirectory() + File.separator + parts[1];
            }
            return null;
        } else if (isDownloadsDocument(uri)) {
            try {
                return queryDataColumn(context,
                        ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                Long.valueOf(DocumentsContract.getDocumentId(uri)).longValue()),
                        null, null);
            } catch (NumberFormatException e) {
                return null;
            }
        } else if (isMediaDocument(uri)) {
            // Media document ids have the form type:id; for example "image:42" queries the
            // external images table with _id=? bound to "42".
            String[] mediaParts = DocumentsContract.getDocumentId(uri).split(":");
            String type = mediaParts[0];
            Uri contentUri = null;
            if ("image".equals(type)) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(type)) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(type)) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }
            return queryDataColumn(context, contentUri, "_id=?", new String[]{mediaParts[1]});
        } else {
            return null;
        }
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * Asks only for the _data column and returns its value from the first row; a null cursor or an
     * empty result gives null. The cursor is closed in the finally block on every path, including
     * when getColumnIndexOrThrow throws.
     */
    public static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @JavascriptInterface
    public String getAppVersionInfo() {
        if (!enabled || activity == null) {
            return "{}";
        }
        // Every number is turned into a string before it is stored, so a navigation bar height of
        // 48 appears as "48"; "version" repeats versionName without conversion.
        int versionCode = AppUtils.getVersionCode(activity);
        String versionName = AppUtils.getVersionName(activity);
        int navHeight = NavigationUtils.getNavigationBarHeight((Context) activity);
        JSONObject result = new JSONObject();
        try {
            result.put("versionCode", versionCode + "");
            result.put("versionName", versionName + "");
            result.put("navHeight", navHeight + "");
            result.put("version", versionName);
        } catch (Exception e) {
            return "{}";
        }
        return result.toString();
    }

    @JavascriptInterface
    public String getFile(String path) {
        String result = "";
        if (!enabled) {
            return result;
        }
        try {
            // Reads the whole file into memory, sized by file.length(). A missing or unreadable
            // file, or any other exception, is caught and gives the empty string.
            File file = new File(path);
            FileInputStream fileInputStream = new FileInputStream(file);
            byte[] bytes = new byte[((int) file.length())];
            try {
                fileInputStream.read(bytes);
            } finally {
                fileInputStream.close();
            }
            // Content that BitmapFactory cannot size as an image gives the empty string instead of
            // a data URL.
            if (!isImageData(bytes)) {
                return result;
            }
            // The prefix is fixed at image/png whatever the file's real format; Base64 flag 0 is
            // Base64.DEFAULT.
            result = "data:image/png;base64," + Base64.encodeToString(bytes, 0);
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
        return result;
    }


    /**
     * Decodes only the header (inJustDecodeBounds), so no pixel memory is allocated; outWidth and
     * outHeight stay non-positive when the bytes are not a decodable image.
     */
    private static boolean isImageData(byte[] bytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        return options.outWidth > 0 && options.outHeight > 0;
    }

    @JavascriptInterface
    public void getFile2(String path) {
        final String finalPath = path;

        // Runs getFile on the RxJava io scheduler and delivers its result on the main thread,
        // where the page's callBackGetFile2 function receives the string in single quotes. An
        // empty string is delivered when the bridge is disabled or the file is not an image, and
        // errors are ignored in onError.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String result = getFile(finalPath);
                emitter.onNext(result);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(String result) {
                        webHelper.loadJavascript("javascript:callBackGetFile2('" + result + "')");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @JavascriptInterface
    public void getJDPinToken(String token) {
        // Only an empty or null token makes the native side fetch one; a non-empty token is not
        // acted on here.
        if (TextUtils.isEmpty(token)) {
            webHelper.fetchPinToken();
        }
    }

    @JavascriptInterface
    public void goBack() {
        Activity currentActivity = activity;
        if (currentActivity != null) {
            // The back press runs on the UI thread and is dispatched only if the fragment is still
            // resumed when the runnable runs, not just when the page called.
            currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (activity != null && fragment.isResumed()) {
                        activity.onBackPressed();
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public String isApkInstalled(String packageName) {
        if (!enabled) {
            return "{}";
        }
        JSONObject result = new JSONObject();
        try {
            // Replies {"result":"1"} when the package is installed and {"result":"0"} when it is
            // not or no activity is attached; "{}" means the bridge is disabled or the JSON could
            // not be built.
            if (activity == null || !AppUtils.isAppInstalled(activity, packageName)) {
                result.put("result", "0");
            } else {
                result.put("result", "1");
            }
        } catch (Exception e) {
            return "{}";
        }
        return result.toString();
    }

    @JavascriptInterface
    public String isWifi() {
        BaseWebFragment webFragment = fragment;
        if (webFragment == null || webFragment.getContext() == null) {
            return "0";
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) fragment.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        // Type 1 is ConnectivityManager.TYPE_WIFI, so "1" is returned only when the active network
        // is Wi-Fi; no active network or a missing service gives "0".
        if (networkInfo == null || networkInfo.getType() != 1) {
            return "0";
        }
        return "1";
    }

    @JavascriptInterface
    public void landscape() {
        // 0 is SCREEN_ORIENTATION_LANDSCAPE; the orientation is set only when a different one is
        // currently requested.
        if (activity != null && activity.getRequestedOrientation() != 0) {
            activity.setRequestedOrientation(0);
        }
    }

    @JavascriptInterface
    public void notifyVideoEnd() {
        // Bridge calls are not guaranteed to arrive on the main thread, so the web helper is told
        // about the video end through mainHandler.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (webHelper != null) {
                    webHelper.onVideoEnd();
                }
            }
        });
    }

    @JavascriptInterface
    public void onWalletBindSuccess() {
        // Finishes the host activity with RESULT_OK, so whoever started it sees a successful
        // result.
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @JavascriptInterface
    public void openCamera() {
        // Both camera and write-storage permissions are required; if either is missing both are
        // requested under PERMISSION_CAMERA_STORAGE, and onRequestPermissionsResult launches the
        // capture only when both come back granted.
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            launchCameraCapture();
        } else {
            fragment.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_CAMERA_STORAGE);
        }
    }

    @JavascriptInterface
    public void openDPModule(String url, String params) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // An empty URL is ignored; otherwise the router navigates to the URL with a
        // DpModuleCallback bound to the host activity. params is not passed on.
        Router.build(url).navigate(activity, new DpModuleCallback(activity));
    }

    @JavascriptInterface
    public void openGallery() {
        // Without read permission the picker is deferred; onRequestPermissionsResult opens it once
        // PERMISSION_READ_STORAGE is granted, and does nothing on denial.
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_STORAGE);
        } else {
            openGalleryPicker();
        }
    }

    @JavascriptInterface
    public void openGalleryMultiple(String params) {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_STORAGE);
        } else {
            stubCallback(params);
        }
    }

    @JavascriptInterface
    public void openInvoiceCamera(String params) {
        if (!enabled || activity == null) {
            return;
        }
        // The parameters are kept in pendingInvoiceParam so that, once the camera permission is
        // granted, onRequestPermissionsResult can call this method again with the same input.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_INVOICE_CAMERA);
            pendingInvoiceParam = params;
        } else {
            startInvoiceCreate(params);
        }
    }

    @JavascriptInterface
    public void openModule(String moduleName, String moduleParam1, String moduleParam2, String moduleParam3, String bizParam) {
        // Acts only when the launching intent carries the "modleIsOpen" extra: bizParam is
        // returned in the result intent with RESULT_OK and the activity finishes. The three module
        // parameters are not read.
        if (activity != null && activity.getIntent().hasExtra("modleIsOpen")) {
            Intent intent = new Intent();
            intent.putExtra("bizParam", bizParam);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @JavascriptInterface
    public void openScanForThirdParty(String param) {
        if (enabled) {
            final String finalParam = param;
            // PermissionAction decides when onGranted runs; scanParam is stored only then, just
            // before the Capture screen opens under REQUEST_SCAN_THIRD_PARTY.
            new PermissionAction(fragment) {
                @Override
                public void onGranted() {
                    JsBridge.this.scanParam = finalParam;
                    Intent intent = Router.build("jdme://activity/Capture").getIntent(JsBridge.this.activity);
                    JsBridge.this.fragment.startActivityForResult(intent, REQUEST_SCAN_THIRD_PARTY);
                }
            }.request(this.fragment);
        }
    }

    @JavascriptInterface
    public void openScanForThirdPartyJsCallback(String callbackName, String param) {
        if (enabled) {
            final String finalParam = param;
            final String finalCallbackName = callbackName;
            // Same flow as openScanForThirdParty, but also remembers which page function to call,
            // and uses REQUEST_SCAN_CALLBACK so onActivityResult calls that function instead of
            // thirdPartyScanCallBack.
            new PermissionAction(fragment) {
                @Override
                public void onGranted() {
                    JsBridge.this.scanParam = finalParam;
                    JsBridge.this.scanCallbackName = finalCallbackName;
                    Intent intent = Router.build("jdme://activity/Capture").getIntent(JsBridge.this.activity);
                    JsBridge.this.fragment.startActivityForResult(intent, REQUEST_SCAN_CALLBACK);
                }
            }.request(this.fragment);
        }
    }

    @JavascriptInterface
    public void openTimline(String params) {
        if (fragment != null && activity != null && !activity.isFinishing() && StringUtils.isNotEmpty(params)) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    @JavascriptInterface
    public void portrait() {
        // 1 is SCREEN_ORIENTATION_PORTRAIT; the orientation is set only when a different one is
        // currently requested.
        if (activity != null && activity.getRequestedOrientation() != 1) {
            activity.setRequestedOrientation(1);
        }
    }

    @JavascriptInterface
    public void qrScan() {
        if (enabled) {
            // Once granted, opens the Capture screen under REQUEST_SCAN_QR; onActivityResult
            // passes a non-empty scan result to handleScanUrl.
            new PermissionAction(fragment) {
                @Override
                public void onGranted() {
                    Intent intent = Router.build("jdme://activity/Capture").getIntent(AppBase.getAppContext());
                    JsBridge.this.fragment.startActivityForResult(intent, REQUEST_SCAN_QR);
                }
            }.request(this.fragment);
        }
    }

    @JavascriptInterface
    public void reload() {
        // Reloads the URL held in webBean on the main thread, then waits 1000 ms on the same
        // handler before calling afterReload, skipped if no activity is attached.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                JsBridge.this.webHelper.loadUrl(JsBridge.this.webBean.getUrl());
                JsBridge.this.mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (activity != null) {
                            webHelper.afterReload();
                        }
                    }
                }, 1000);
            }
        });
    }

    @JavascriptInterface
    public String reqEarthLocation() {
        // Blocks the calling thread for up to 5 seconds while startLocating runs on the main
        // thread; it returns whatever the callback wrote by then, such as
        // {"lat":…,"lng":…,"name":…}, or "{}" after a failure or timeout. A timeout also posts
        // releaseLocator so the helper stops.
        final JSONObject result = new JSONObject();
        final CountDownLatch latch = new CountDownLatch(1);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // true asks LocationHelper for earth coordinates; reqHuoxingLocation runs the same
                // flow with false.
                JsBridge.this.startLocating(result, latch, true);
            }
        });
        try {
            if (!latch.await(5, TimeUnit.SECONDS)) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        releaseLocator();
                    }
                });
            }
        } catch (Exception e) {
        }
        return result.toString();
    }

    @JavascriptInterface
    public String reqHuoxingLocation() {
        final JSONObject result = new JSONObject();
        final CountDownLatch latch = new CountDownLatch(1);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                JsBridge.this.startLocating(result, latch, false);
            }
        });
        try {
            if (!latch.await(5, TimeUnit.SECONDS)) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        releaseLocator();
                    }
                });
            }
        } catch (Exception e) {
        }
        return result.toString();
    }

    @JavascriptInterface
    public void scanQRCodeClose() {
        Activity currentActivity = activity;
        if (currentActivity != null) {
            currentActivity.finish();
        }
    }

    @JavascriptInterface
    public void share(String title, String url, String description, String imageUrl) {
        if (StringUtils.isEmpty(title) && this.titleView != null && StringUtils.isNotEmpty(this.titleView.getText().toString())) {
            title = this.titleView.getText().toString();
        }
        if (StringUtils.isEmpty(url)) {
            url = this.webBean.getUrl();
        }
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        StringUtils.isEmpty(imageUrl);
    }

    /**
     * The chooser starts on the main thread under REQUEST_PICK_PHOTO; onActivityResult resolves
     * the picked URI to a file path.
     */
    @JavascriptInterface
    public void showPicker() {
        if (enabled) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    fragment.startActivityForResult(createChooserIntent(), REQUEST_PICK_PHOTO);
                }
            });
        }
    }

    @JavascriptInterface
    public void takePhoto() {
        // 0 selects the rear camera and 1 the front one, as recorded in pendingCameraType.
        openCameraWithPermission(0);
    }

    @JavascriptInterface
    public void takePhotoFront() {
        openCameraWithPermission(1);
    }

    @JavascriptInterface
    public String getUserName() {
        return "";
    }


    @JavascriptInterface
    public String isInner() {
        return "1";
    }

    @JavascriptInterface
    public String getFontScale() {
        return "1";
    }

    /**
     * 发票创建
     */
    private void startInvoiceCreate(String params) {
        // Malformed JSON is logged and the screen opens without the two extras, as it does when
        // params is null. Each flag defaults to true when its key is absent; for example
        // {"showNoInvoice":false} gives arg_show_no_invoice false and arg_show_ticket_holder true.
        JSONObject options = null;
        if (params != null) {
            try {
                options = new JSONObject(params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Intent intent = Router.build("jdme://activity/ReimbursementCreate").getIntent(activity);
        if (options != null) {
            intent.putExtra("arg_show_no_invoice", options.optBoolean("showNoInvoice", true));
            intent.putExtra("arg_show_ticket_holder", options.optBoolean("showTicketHolder", true));
        }
        fragment.startActivityForResult(intent, REQUEST_INVOICE_CREATE);
    }

    /**
     * 打开系统相册
     */
    private void openGalleryPicker() {
        // The result arrives as REQUEST_GALLERY; onActivityResult resolves the chosen image to a
        // path and sends it to callBackOpenCamera.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        fragment.startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * 权限结果分发
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_CAMERA) {
            // Each branch expects exactly the permissions its request asked for: one result for
            // camera, invoice camera and storage read, two for camera plus storage, with all of
            // them granted. Any other shape shows the camera permission toast, except storage
            // read, which stays silent.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // pendingCameraType was stored by openCameraWithPermission before the request, so
                // the camera the page asked for is opened.
                openCameraModule(pendingCameraType);
            } else {
                Utils2Toast.showShort(R.string.me_camera_permission);
            }
        } else if (requestCode == PERMISSION_INVOICE_CAMERA) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openInvoiceCamera(pendingInvoiceParam);
            } else {
                Utils2Toast.showShort(R.string.me_camera_permission);
            }
        } else if (requestCode == PERMISSION_CAMERA_STORAGE) {
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                launchCameraCapture();
            } else {
                Utils2Toast.showShort(R.string.me_camera_permission);
            }
        } else if (requestCode == PERMISSION_READ_STORAGE) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGalleryPicker();
            }
        } else {
            // Codes outside 1 to 4 go to PermissionHelper together with a runnable that opens the
            // Capture screen under REQUEST_SCAN_QR.
            PermissionHelper.handlePermissionResult(requestCode, permissions, grantResults, new Runnable() {
                @Override
                public void run() {
                    Intent intent = Router.build("jdme://activity/Capture").getIntent(JsBridge.this.activity);
                    fragment.startActivityForResult(intent, REQUEST_SCAN_QR);
                }
            }, null);
        }
    }


    /**
     * Activity 结果分发
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri;
        if (activity == null) {
            return;
        }
        if (requestCode == REQUEST_FILE_CHOOSER) {
            if (fileCallback == null) {
                return;
            }
            // A camera that wrote to EXTRA_OUTPUT usually returns RESULT_OK with no data intent,
            // so that case falls back to pendingCameraPath if the file exists, and a media scanner
            // broadcast registers the new file.
            if (data != null && resultCode == Activity.RESULT_OK) {
                uri = data.getData();
            } else {
                uri = null;
            }
            if (uri == null && data == null && resultCode == Activity.RESULT_OK) {
                File file = new File(pendingCameraPath);
                if (file.exists()) {
                    uri = Uri.fromFile(file);
                    if (activity != null) {
                        activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
                    }
                }
            }
            // The callback is answered on every path reaching here, with null on cancel, then
            // cleared so openFileChooser will accept the next request.
            fileCallback.onReceiveValue(uri);
            fileCallback = null;
        } else if (requestCode == REQUEST_PICK_PHOTO && data != null) {
            String pickedPath = resultCode == Activity.RESULT_OK && data.getData() != null ? getFilePathFromUri(activity, data.getData()) : null;
            if (pickedPath != null) {
                uploadFile(new File(pickedPath));
            }
        } else if (requestCode == REQUEST_FILE_CHOOSER_MULTI && filePathCallback != null) {
            // A null data intent answers null; on API 21 and up the web helper parses the result
            // into URIs. Below 21 with data present the callback is not invoked but still cleared,
            // and exceptions from parsing are dropped.
            try {
                if (data == null) {
                    filePathCallback.onReceiveValue(null);
                } else if (android.os.Build.VERSION.SDK_INT >= 21) {
                    filePathCallback.onReceiveValue(webHelper.parseFileChooserResult(resultCode, data));
                }
            } catch (Exception ignore) {
            }
            filePathCallback = null;
        } else if (REQUEST_SCAN_QR == requestCode) {
            if (data != null) {
                String scanResult = data.getStringExtra("result");
                if (!TextUtils.isEmpty(scanResult)) {
                    handleScanUrl(scanResult);
                }
            }
        } else if (REQUEST_SCAN_THIRD_PARTY == requestCode) {
            if (data != null) {
                String thirdPartyResult = data.getStringExtra("result");
                if (!TextUtils.isEmpty(thirdPartyResult) && webHelper != null) {
                    // 扫码内容作为JS字符串字面量传入，避免注入
                    webHelper.loadJavascript("javascript:thirdPartyScanCallBack(" + JSONObject.quote(thirdPartyResult) + ",'" + scanParam + "')");
                }
            }
        } else if (REQUEST_SCAN_CALLBACK == requestCode) {
            if (data != null) {
                String callbackResult = data.getStringExtra("result");
                if (!TextUtils.isEmpty(callbackResult) && webHelper != null) {
                    // The function name comes from the page's earlier
                    // openScanForThirdPartyJsCallback call and is used as the function to call.
                    webHelper.loadJavascript("javascript:" + scanCallbackName + "(" + JSONObject.quote(callbackResult) + ",'" + scanParam + "')");
                }
            }
        } else if (REQUEST_CAMERA_PAGE == requestCode) {
            if (data != null) {
                String cameraResult = data.getStringExtra("result");
                if (!TextUtils.isEmpty(cameraResult) && webHelper != null) {
                    webHelper.loadJavascript("javascript:callBackOpenCamera('" + cameraResult + "')");
                }
            }
        } else if (REQUEST_INVOICE_CREATE == requestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String invoiceResult = data.getStringExtra("result");
                if (!TextUtils.isEmpty(invoiceResult) && webHelper != null) {
                    webHelper.loadJavascript("javascript:callbackOpenInvoiceCamera('" + invoiceResult + "')");
                }
            }
        } else if (REQUEST_CAMERA_CAPTURE == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // The raw capture is compressed into compressedFile within 3072 by 3072 at JPEG
                // quality 70 before its size is read.
                ImageUtils.compressImage(captureFile, compressedFile, MAX_IMAGE_WIDTH, MAX_IMAGE_HEIGHT, JPEG_QUALITY);
                try {
                    int[] size = new int[2];
                    ImageUtils.getImageSize(compressedFile, size);
                    // 横向图片旋转90度
                    if (size[0] > size[1]) {
                        Bitmap decodeFile = BitmapFactory.decodeFile(compressedFile.getPath());
                        Bitmap rotated = ImageUtils.rotateBitmap(decodeFile, 90);
                        FileUtils.saveBitmapToFile(rotated, compressedFile);
                    }
                } catch (IOException | OutOfMemoryError e) {
                    e.printStackTrace();
                }
                if (webHelper != null) {
                    webHelper.loadJavascript("javascript:callBackOpenCamera('" + compressedFile.getPath() + "')");
                }
            }
        } else if (REQUEST_GALLERY == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                String galleryPath = getFilePathFromUri(fragment.requireContext(), data.getData());
                if (webHelper != null) {
                    webHelper.loadJavascript("javascript:callBackOpenCamera('" + galleryPath + "')");
                }
            }
        } else if (REQUEST_JOY_LINK == requestCode) {
            // Whatever the result code, the host activity finishes 500 ms later on the main
            // thread.
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            }, 500, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Offers any content provider that returns images; the chooser has no title.
     */
    private Intent createChooserIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        return Intent.createChooser(intent, null);
    }

    private void openCameraModule(int cameraType) {
        Intent intent = Router.build("jdme://activity/Camera").getIntent(activity);
        // The camera screen reads type_camera; its result comes back as REQUEST_CAMERA_PAGE and is
        // passed to callBackOpenCamera.
        intent.putExtra("type_camera", cameraType);
        fragment.startActivityForResult(intent, REQUEST_CAMERA_PAGE);
    }

    private void launchCameraCapture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The system camera writes straight into captureFile through captureUri; the write grant
        // lets it write to this FileProvider URI. The REQUEST_CAMERA_CAPTURE result then
        // compresses that file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, REQUEST_CAMERA_CAPTURE);
    }

    private void openCameraWithPermission(int cameraType) {
        if (activity == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The type must be stored before the request, because the grant arrives later in
            // onRequestPermissionsResult, which reads it back.
            pendingCameraType = cameraType;
            fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
        } else {
            openCameraModule(cameraType);
        }
    }

    private void handleScanUrl(String url) {
        if (activity == null) {
            return;
        }
        // The scanned text is loaded into the web view only when UrlMatcher.match returns null for
        // it.
        if (UrlMatcher.match(url) == null) {
            webHelper.loadUrl(url);
        }
    }

    private void stubCallback(String params) {
    }

    private void showUploadFailed() {
        Toast.makeText(activity, R.string.me_img_uploading_failed, Toast.LENGTH_SHORT).show();
    }

    private void uploadFile(File file) {
        if (activity == null) {
            return;
        }
        new HashMap().put("upload", file);
    }

    /**
     * Shows a chooser of image content providers with the camera as an extra initial option; a
     * camera shot lands in captureFile, whose path is kept for the no-data case in
     * onActivityResult.
     */
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
        if (fileCallback != null) {
            return;
        }
        fileCallback = valueCallback;
        pendingCameraPath = captureFile.getPath();
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(createChooserIntent().putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera}),
                REQUEST_FILE_CHOOSER);
    }

    public boolean onShowFileChooser(ValueCallback<Uri[]> valueCallback, Intent intent) {
        // A still pending callback is answered with null before the new one replaces it, so every
        // callback handed to the bridge gets a reply. Returning true means the chooser was
        // started; false means the intent was null, and the new callback stays stored.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        this.filePathCallback = valueCallback;
        if (intent != null) {
            fragment.startActivityForResult(intent, REQUEST_FILE_CHOOSER_MULTI);
            return true;
        }

        return false;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private void setWebHelper(WebFragment2 webFragment) {
        this.webHelper = new WebViewHelper(webFragment);
    }

    /**
     * Any previous locator is stopped first, so only one helper runs. The callback fills result
     * and counts the latch down, waking the thread blocked in reqEarthLocation or
     * reqHuoxingLocation.
     */
    private void startLocating(final JSONObject result, final CountDownLatch latch, boolean useEarthCoordinates) {
        if (locator != null) {
            locator.stop();
            locator = null;
        }
        locator = new LocationHelper(activity);
        locator.setUseEarthCoordinates(useEarthCoordinates);
        locator.start();
        locator.setCallback(new LocationCallback() {
            @Override
            public void onLocated(String lat, String lng, String name, String extra) {
                try {
                    result.put("lat", lat);
                    result.put("lng", lng);
                    result.put("name", name);
                } catch (Exception e) {
                } finally {
                    // Counting down in finally releases the waiting thread even if writing to the
                    // JSON object throws.
                    latch.countDown();
                }
            }

            @Override
            public void onFailed() {
                // On failure result stays empty, so the waiting caller gets "{}".
                Toast.makeText(JsBridge.this.activity, R.string.me_locatin_fail, Toast.LENGTH_SHORT).show();
                latch.countDown();
            }
        });
    }

    public void releaseLocator() {
        if (locator != null) {
            locator.stop();
            locator = null;
        }
    }

    public boolean shouldOverrideUrlLoading(String url) {
        return handleExternalUrl(url);
    }

    public void release() {
        releaseLocator();
    }

    public boolean handleExternalUrl(String url) {
        // Any scheme starting with "http" or "file" returns false, so the web view loads it
        // itself. Every other URL, including one with no scheme, is handed to the system as a VIEW
        // intent and true is returned, even if no app could open it; for example "tel:123" goes to
        // the dialer path.
        Uri parsed = Uri.parse(url);
        if (parsed.getScheme() == null || !parsed.getScheme().startsWith("http")) {
            if (parsed.getScheme() == null || !parsed.getScheme().startsWith("file")) {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    // Links starting with the joyLink auth prefix are started for a result, so
                    // REQUEST_JOY_LINK in onActivityResult can finish the host activity
                    // afterwards.
                    if (url.startsWith("open.jdme://auth/joyLink")) {
                        fragment.startActivityForResult(intent, REQUEST_JOY_LINK);
                    } else {
                        fragment.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            return false;
        }
        return false;
    }

}
