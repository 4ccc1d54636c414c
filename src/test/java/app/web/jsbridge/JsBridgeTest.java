/*
 * Drives the web page's script bridge named "Android" the way page scripts would, calling its
 * methods by name through AppDriver. Each test checks either the string the method returns or the
 * "javascript:" URL the bridge loads into the page's WebView to call the page back. Every test
 * opens a fresh WebActivity hosting WebFragment2 on a fixed form URL. Helpers write JPEG files,
 * read picture sizes, grant permissions and read the last loaded URL. Camera, gallery, scanner and
 * invoice flows answer only after AppDriver's permission, click, scan or settle step runs, so
 * assertions come after those steps.
 */
package app.web.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;

import com.jd.focus.web.R;
import com.jd.focus.web.WebActivity;
import com.jd.focus.web.WebFragment2;
import com.quanorio.csa.AppDriver;
import com.quanorio.csa.bean.user.TokenBean;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import app.main.common.data.local.UserAccount;
import app.router.page.CaptureActivity;
import app.router.page.ReimbursementCreateActivity;
import stub.device.GalleryApp;

/** The "Android" JS bridge of the web page, called as the page's scripts call it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JsBridgeTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private AppDriver app;
    private WebActivity activity;
    /**
     * Holds the fragment of the most recently opened page. open() replaces it, so lastUrl() and
     * jsBridge reads follow the latest page, while activity still holds the first one.
     */
    private WebFragment2 page;

    @Before
    public void openPage() {
        app = new AppDriver();
        activity = open(new Bundle());
    }

    private WebActivity open(Bundle extras) {
        // Every page opens on the same form URL. Later assertions expect this URL back as the last
        // loaded URL when no callback has been loaded.
        extras.putString("url", "https://m.focus.example/form.html");
        WebActivity opened = app.start(WebActivity.class, WebActivity.createIntent(context, WebFragment2.class, extras));
        page = (WebFragment2) opened.getSupportFragmentManager().findFragmentById(android.R.id.content);
        return opened;
    }

    private Object js(String method, String... args) {
        // Passes every argument as a string and returns whatever the bridge method returns; tests
        // of methods that answer through a callback URL ignore the result.
        return app.js("Android", method, args);
    }

    private String lastUrl() {
        // The bridge answers asynchronous calls by loading "javascript:callback(...)" URLs, so the
        // shadow WebView's last loaded URL is where those answers are read.
        return shadowOf((WebView) page.webView.getView()).getLastLoadedUrl();
    }

    private static int[] size(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels, which is
        // enough to check how a picture was scaled or turned.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        return new int[]{bounds.outWidth, bounds.outHeight};
    }

    private static File picture(File file, int width, int height) throws Exception {
        // Parent directories are created first, because the public Pictures directory may not
        // exist yet in a fresh Robolectric environment.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // A blank RGB_565 bitmap compressed as JPEG at quality 90 gives a decodable picture of
            // exactly the requested width and height.
            Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private void grant(String... permissions) {
        // Granting on the shadow application makes permission checks pass at once, so camera flows
        // start without a permission request to answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void answersAppAndDeviceFacts() throws Exception {
        JSONObject version = new JSONObject((String) js("getAppVersionInfo"));
        assertEquals("1125", version.getString("versionCode"));
        assertEquals("1.0.1", version.getString("version"));
        // isApkInstalled answers {"result":"1"} for an installed package and {"result":"0"}
        // otherwise.
        assertEquals("{\"result\":\"1\"}", js("isApkInstalled", "com.quanorio.csa"));
        assertEquals("{\"result\":\"0\"}", js("isApkInstalled", "com.example.absent"));

        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // The isWifi answer follows the network type rather than connectivity: "0" on a connected
        // mobile network, "1" on connected Wi-Fi.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("0", js("isWifi"));
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("1", js("isWifi"));
    }

    @Test
    public void disabledBridgeRefusesGatedCalls() throws Exception {
        File picture = picture(new File(context.getCacheDir(), "p.jpg"), 40, 30);
        // With the bridge disabled, gated calls return empty values: "" for getFile and "{}" for
        // the JSON queries.
        page.jsBridge.setEnabled(false);
        assertEquals("", js("getFile", picture.getPath()));
        // The camera permission is granted so that the scanner and invoice camera staying closed
        // can only come from the disabled bridge, not from a missing permission.
        grant(Manifest.permission.CAMERA);
        assertEquals("{}", js("getAppVersionInfo"));
        assertEquals("{}", js("isApkInstalled", "com.quanorio.csa"));
        js("qrScan");
        js("openInvoiceCamera", "{}");
        assertEquals(WebActivity.class, app.current().getClass());
    }

    @Test
    public void readsPictureFilesAsDataUrls() throws Exception {
        File picture = picture(new File(context.getCacheDir(), "p.jpg"), 40, 30);
        File text = new File(context.getCacheDir(), "t.txt");
        Files.writeString(text.toPath(), "not a picture");
        // A picture comes back as a base64 data URL with exactly this prefix. A file that does not
        // decode as a picture and a missing path both give "".
        assertTrue(((String) js("getFile", picture.getPath())).startsWith("data:image/png;base64,/9j/"));
        assertEquals("", js("getFile", text.getPath()));
        assertEquals("", js("getFile", "/no/such/file"));

        // getFile2 hands the same data URL to the page's callBackGetFile2 function instead of
        // returning it. The URL also serves as the assertion message.
        js("getFile2", picture.getPath());
        assertTrue(lastUrl(), lastUrl().startsWith("javascript:callBackGetFile2('data:image/png;base64,/9j/"));
    }

    @Test
    public void cameraPictureIsCompressedAndTurnedUpright() {
        assertEquals("content", page.jsBridge.captureUri.getScheme());
        js("openCamera");
        // Granting the pending permission request lets openCamera finish. The compressed picture
        // is written to compressedFile, and its path is passed to callBackOpenCamera.
        app.permission(true);
        String path = page.jsBridge.compressedFile.getPath();
        assertEquals("javascript:callBackOpenCamera('" + path + "')", lastUrl());
        int[] size = size(path);
        // The expected size is 1728 by 3072, taller than wide, which is the upright result the
        // test name refers to.
        assertEquals(1728, size[0]);
        assertEquals(3072, size[1]);
    }

    @Test
    public void deniedCameraShowsWhyAndOpensNothing() {
        js("openCamera");
        app.permission(false);
        assertEquals(context.getString(R.string.me_camera_permission), ShadowToast.getTextOfLatestToast());
        js("takePhoto");
        app.permission(false);
        // After takePhoto is denied as well, no other page is open and the last URL is still the
        // form, so no callback was sent.
        assertEquals(WebActivity.class, app.current().getClass());
        assertEquals("https://m.focus.example/form.html", lastUrl());
    }

    @Test
    public void cameraPageAnswersTheFrontPicture() {
        grant(Manifest.permission.CAMERA);
        js("takePhotoFront");
        String url = lastUrl();
        assertTrue(url, url.startsWith("javascript:callBackOpenCamera('") && url.contains("/cache/camera/IMG_"));
        // The path is the text between the callback prefix and the trailing two characters "')".
        // For "javascript:callBackOpenCamera('/x/cache/camera/IMG_1.jpg')" that leaves
        // "/x/cache/camera/IMG_1.jpg".
        int[] size = size(url.substring("javascript:callBackOpenCamera('".length(), url.length() - 2));
        assertEquals(1800, size[0]);
        assertEquals(3200, size[1]);
    }

    @Test
    public void galleryAndPickerHandThePickedPictureOn() throws Exception {
        File picture = picture(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "beach.jpg"), 60, 40);
        js("openGallery");
        app.permission(true);
        assertEquals(GalleryApp.class, app.current().getClass());
        app.click("gallery_list", 0);
        // A gallery pick answers through callBackOpenCamera with the picked file's path, the same
        // callback the camera uses.
        assertEquals("javascript:callBackOpenCamera('" + picture.getPath() + "')", lastUrl());

        js("showPicker");
        assertEquals(GalleryApp.class, app.current().getClass());
        app.click("gallery_list", 0);
        assertEquals(WebActivity.class, app.current().getClass());

        // the user leaves the picker without choosing: the page stays, nothing is handed on
        js("showPicker");
        Activity picker = app.current();
        picker.setResult(Activity.RESULT_CANCELED, new Intent());
        picker.finish();
        app.settle();
        assertEquals(WebActivity.class, app.current().getClass());
        // The last URL is still the callback from the first pick, so the cancelled picker handed
        // nothing on.
        assertEquals("javascript:callBackOpenCamera('" + picture.getPath() + "')", lastUrl());
    }

    @Test
    public void fileChooserAnswersPickedFileOrCameraPicture() throws Exception {
        File picture = picture(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "doc.jpg"), 60, 40);
        // An array lets the callback lambdas store the Uri they receive, since a captured local
        // variable cannot be reassigned inside a lambda.
        Uri[] chosen = new Uri[2];
        page.getChromeClient().openFileChooser(uri -> chosen[0] = uri, "image/*", "");
        app.settle().click("gallery_list", 0);
        assertEquals(Uri.fromFile(picture), chosen[0]);

        page.getChromeClient().openFileChooser(uri -> chosen[1] = uri, "image/*", "");
        Activity chooser = app.settle().current();
        // A picture is written to the bridge's captureFile before the chooser returns, so the
        // result points at a real file.
        picture(page.jsBridge.captureFile, 30, 40);
        // RESULT_OK without a data Intent makes the chooser answer with captureFile's Uri rather
        // than a picked item.
        chooser.setResult(Activity.RESULT_OK);
        chooser.finish();
        app.settle();
        assertEquals(Uri.fromFile(page.jsBridge.captureFile), chosen[1]);
    }

    @Test
    public void scansOpenWebAddressesOrCallThePageBack() {
        grant(Manifest.permission.CAMERA);
        js("qrScan");
        app.scan("https://m.focus.example/scanned");
        assertEquals("https://m.focus.example/scanned", lastUrl());
        js("qrScan");
        // A scan that is not a web address leaves the page as it was, so the last URL is still the
        // earlier scanned address.
        app.scan("WIFI:S:hall;;");
        assertEquals("https://m.focus.example/scanned", lastUrl());

        js("openScanForThirdParty", "p1");
        app.scan("ab'c");
        // The scan text goes in double quotes and the caller's parameter in single quotes, so the
        // apostrophe in "ab'c" reaches the page intact.
        assertEquals("javascript:thirdPartyScanCallBack(\"ab'c\",'p1')", lastUrl());
        // This variant takes the callback function name from the page instead of using the fixed
        // thirdPartyScanCallBack.
        js("openScanForThirdPartyJsCallback", "onScan", "p2");
        app.scan("42");
        assertEquals("javascript:onScan(\"42\",'p2')", lastUrl());
    }

    @Test
    public void invoiceCameraOffersWhatThePageAllows() throws Exception {
        grant(Manifest.permission.CAMERA);
        // "showNoInvoice":false hides the invoice_none choice. The second call, with "{}", leaves
        // that key out.
        js("openInvoiceCamera", "{\"showNoInvoice\":false}");
        assertEquals(ReimbursementCreateActivity.class, app.current().getClass());
        assertEquals(View.GONE, app.view("invoice_none").getVisibility());
        app.click("invoice_ticket_holder");
        // The ticket-holder choice answers callbackOpenInvoiceCamera with a type only. A photo
        // answers with a type plus the path of a saved, non-empty picture.
        assertEquals("javascript:callbackOpenInvoiceCamera('{\"type\":\"ticketHolder\"}')", lastUrl());

        js("openInvoiceCamera", "{}");
        app.click("invoice_photo");
        String url = lastUrl();
        JSONObject result = new JSONObject(url.substring("javascript:callbackOpenInvoiceCamera('".length(), url.length() - 2));
        assertEquals("invoice", result.getString("type"));
        assertTrue(new File(result.getString("path")).length() > 0);
    }

    @Test
    public void opensRouterModulesAndExternalApps() {
        // The camera permission is granted because this route opens CaptureActivity.
        grant(Manifest.permission.CAMERA);
        js("openDPModule", "jdme://activity/Capture", "");
        assertEquals(CaptureActivity.class, app.current().getClass());
        app.back();
        js("openDPModule", "jdme://activity/Nowhere", "");
        assertEquals(WebActivity.class, app.current().getClass());

        // The bridge takes over a tel: URL: it starts an ACTION_VIEW Intent carrying that URL and
        // returns true. Web and file URLs return false, so the WebView loads them itself.
        assertTrue(page.jsBridge.shouldOverrideUrlLoading("tel:10086"));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:10086", call.getDataString());
        assertFalse(page.jsBridge.shouldOverrideUrlLoading("https://m.focus.example/next"));
        assertFalse(page.jsBridge.shouldOverrideUrlLoading("file:///android_asset/error.html"));
    }

    @Test
    public void locatesInEarthOrMarsCoordinates() throws Exception {
        // With no known location, the query answers "{}" and shows the location-failure toast.
        assertEquals("{}", js("reqEarthLocation"));
        assertEquals(context.getString(R.string.me_locatin_fail), ShadowToast.getTextOfLatestToast());

        app.location(39.9, 116.4);
        JSONObject earth = new JSONObject((String) js("reqEarthLocation"));
        assertEquals(39.9, earth.getDouble("lat"), 1e-9);
        assertEquals(116.4, earth.getDouble("lng"), 1e-9);
        // reqHuoxingLocation shifts the same point by about +0.0014 latitude and +0.0062
        // longitude, so 39.9 becomes about 39.9014 and 116.4 about 116.4062, each within 0.0005.
        // reqEarthLocation returns the point unchanged.
        JSONObject mars = new JSONObject((String) js("reqHuoxingLocation"));
        assertEquals(39.9 + 0.0014, mars.getDouble("lat"), 0.0005);
        assertEquals(116.4 + 0.0062, mars.getDouble("lng"), 0.0005);
    }

    @Test
    public void controlsThePage() {
        js("landscape");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        js("portrait");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        // Showing a custom view makes videoLayout visible. notifyVideoEnd then hides it and hands
        // orientation back to the user setting.
        page.getChromeClient().onShowCustomView(new View(activity), (IX5WebChromeClient.CustomViewCallback) () -> { });
        assertEquals(View.VISIBLE, activity.findViewById(R.id.videoLayout).getVisibility());
        js("notifyVideoEnd");
        assertEquals(View.GONE, activity.findViewById(R.id.videoLayout).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER, activity.getRequestedOrientation());

        // The token saved in the account comes back through callBackGetJDPinToken, in double
        // quotes.
        new UserAccount().saveToken(new TokenBean("tok-1"));
        js("getJDPinToken", "");
        assertEquals("javascript:callBackGetJDPinToken(\"tok-1\")", lastUrl());
        js("reload");
        assertEquals("https://m.focus.example/form.html", lastUrl());
    }

    @Test
    public void closesThePageOrAnswersItsOpener() {
        js("goBack");
        assertTrue(activity.isFinishing());

        Bundle extras = new Bundle();
        // With modleIsOpen set, openModule finishes the page with RESULT_OK and passes its last
        // argument back unchanged as the bizParam extra.
        extras.putBoolean("modleIsOpen", true);
        WebActivity module = open(extras);
        js("openModule", "m", "", "", "", "{\"id\":7}");
        assertTrue(module.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(module).getResultCode());
        assertEquals("{\"id\":7}", shadowOf(module).getResultIntent().getStringExtra("bizParam"));
    }
}
