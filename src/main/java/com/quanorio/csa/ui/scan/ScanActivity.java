/*
 * Turns a scanned or picked QR code into an action. Camera decodes from CodeScanner and images
 * decoded off the main thread both end in handleScanResult. It routes business-card and
 * personal-verification links, opens http/https links in a web screen, and otherwise reads the
 * text as JSON for certificate registration or data signing through SignetCoreApi. Camera and
 * storage permission follow-ups either restart the scanner or open the gallery picker. Refusals
 * lead to a dialog that can open app settings, and the return from settings is rechecked in
 * onActivityResult.
 */
package com.quanorio.csa.ui.scan;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import cn.org.bjca.signet.component.core.activity.SignetCoreApi;
import cn.org.bjca.signet.component.core.bean.results.RegisterResult;
import cn.org.bjca.signet.component.core.bean.results.SignDataResult;
import cn.org.bjca.signet.component.core.callback.RegisterCallBack;
import cn.org.bjca.signet.component.core.callback.SignDataCallBack;
import cn.org.bjca.signet.component.core.enums.RegisterType;

import com.quanorio.csa.R;
import com.quanorio.csa.base.BaseActivity;
import com.quanorio.csa.bean.scan.ScanSignNotifyBean;
import com.quanorio.csa.bean.user.ElectronicVerificationBean;
import com.quanorio.csa.bean.user.UserCard;
import com.quanorio.csa.bean.verify.JDJRUserBean;
import com.quanorio.csa.ui.login.SelectUserTypeActivity;
import com.quanorio.csa.ui.mine.MyQRCodeActivity;
import com.quanorio.csa.ui.mine.UserBusinessCardActivity;
import com.quanorio.csa.ui.verify.user.UserVerifyReadyActivity;
import com.quanorio.csa.ui.web.WebActivity;
import com.maple.msdialog.AlertDialog;

import java.util.List;
import java.util.Objects;

import app.common.core.data.store.CertificateStore;
import app.main.common.data.local.UserAccount;
import app.common.core.data.net.ApiCallback;
import app.common.core.data.net.ApiClient;
import app.databinding2.ActivityScanBinding;
import app.main.common.ui.dialog.DialogThemeHelper;
import app.main.common.util.ConfigParser;
import app.main.common.util.FileUtils;
import app.main.common.util.StatusBarUtil;
import app.main.common.util.ToastUtils2;
import app.common.core.util.UiThread2;

import app.qrcode.capture.CodeScanner;
import app.qrcode.capture.util.QrImageDecoder;

import lib.json.util.JsonUtil;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks so that results forwarded from
 * onRequestPermissionsResult arrive in onPermissionsGranted and onPermissionsDenied.
 */
public class ScanActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * operType values read from a scanned JSON payload: the two activation types start a
     * certificate registration, and SIGN_DATA signs the payload's data.
     */
    public static final String OPER_TYPE_ACTIVE_USER = "ActiveUser";
    public static final String OPER_TYPE_ACTIVE_ENTERPRISE_OPERATOR =
            "ActiveEnterpriseOperator";
    public static final String SIGN_DATA = "SignData";

    /**
     * Error code that SDK register and sign results are compared with as a string; any other code
     * makes the result's error message appear as a toast.
     */
    public static final String CA_SUCCESS = "0x00000000";

    public static final int REQUEST_CODE_SCAN = 0x0F01;
    /**
     * Request code for the gallery pick started in openImagePicker and matched in
     * onActivityResult.
     */
    public static final int REQUEST_PICK_IMAGE = 0x0F02;

    /**
     * Request codes passed to ConfigParser.openAppSettings from the denial dialog;
     * onActivityResult rechecks the matching permission when the user comes back.
     */
    public static final int REQUEST_SETTINGS_STORAGE = 10003;
    public static final int REQUEST_SETTINGS_CAMERA = 10004;

    /**
     * Request codes passed to requestPermissions; the grant and denial callbacks branch on them to
     * choose the gallery path or the camera path.
     */
    public static final int STORAGE_PERMISSION_REQUEST = 0x10102;
    public static final int CAMERA_PERMISSION_REQUEST = 0x10101;

    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};

    public ActivityScanBinding binding;

    /**
     * Built once in initScanner; the lifecycle overrides call into it without a null check, so it
     * must exist before onResume, onPause, onDestroy or a touch event.
     */
    public CodeScanner scanner;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan);

        // Pads the top container by the status bar height so the header sits below the status bar
        // instead of under it.
        binding.topContainer.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        StatusBarUtil.setLightMode(this, false);

        // A fully transparent header background lets the camera preview show behind the title bar.
        binding.headerLayout.getRoot().setBackgroundColor(Color.parseColor("#00000000"));
        binding.headerLayout.titleTv.setText(getString(R.string.title_scan));
        binding.headerLayout.titleTv.setTextColor(
                ResourcesCompat.getColor(getResources(), R.color.colorWhite, null));
        binding.headerLayout.backIv.setImageResource(R.drawable.svg_ic_back_white);
        binding.headerLayout.backIv.setOnClickListener(v -> clickBackBtn());

        // Logged-out users are sent to user type selection and logged-in users to their own QR
        // code screen; in both cases this screen finishes.
        binding.ibQrCode.setOnClickListener(v -> {
            if (!new UserAccount().isLoggedIn()) {
                SelectUserTypeActivity.Companion.start(mActivity);
            } else {
                startActivity(MyQRCodeActivity.Companion.newIntent(this,
                        Objects.requireNonNull(new UserAccount().getAccount())));
            }
            finish();
        });
        // The gallery needs storage permission first; when it is already held the picker opens at
        // once, otherwise onPermissionsGranted opens it after the grant.
        binding.ibImage.setOnClickListener(v -> requestPermissionsIfNeeded(STORAGE_PERMISSIONS,
                STORAGE_PERMISSION_REQUEST));
        initScanner();
    }

    /**
     * Routes decoded text by its source query parameter first, then by scheme, then as JSON. For
     * example, a link whose source is BUSINESS_CARD and which carries accountName and userName
     * opens a business card, while an https link with no source opens in the web screen. Camera
     * results and gallery decodes both reach here on the main thread.
     */
    protected void handleScanResult(String result) {
        Log.e("scan", "result: " + result);
        Uri uri = Uri.parse(result);
        if (uri != null) {
            String source = "";
            // Uri.getQueryParameter throws on opaque URIs, so source is read only from
            // hierarchical ones; for plain text, which parses as a relative hierarchical URI, it
            // comes back null.
            if (uri.isHierarchical()) {
                source = uri.getQueryParameter("source");
            }
            if ("BUSINESS_CARD".equals(source)) {
                String accountName = uri.getQueryParameter("accountName");
                String userName = uri.getQueryParameter("userName");
                // If either parameter is missing, nothing opens and control falls through to the
                // scanner restart below.
                if (accountName != null && userName != null) {
                    Intent intent = UserBusinessCardActivity.Companion.newIntent(mActivity,
                            new UserCard(accountName, userName, true));
                    startActivity(intent);
                    finish();
                }
            } else if ("personAuth".equals(source)) {
                String token = uri.getQueryParameter("token");
                if (token != null) {
                    Intent intent = UserVerifyReadyActivity.Companion.createIntent(mActivity,
                            new JDJRUserBean(token));
                    startActivity(intent);
                    finish();
                }
            } else if (TextUtils.equals(uri.getScheme(), "http") || TextUtils.equals(uri.getScheme(),
                    "https")) {
                startActivity(WebActivity.getWebIntent(mActivity, uri.toString()));
                finish();
            } else {
                // Any other text ends here, including JSON; text that does not yield a bean is
                // shown as a toast.
                ElectronicVerificationBean bean = parseBean(result);
                if (bean != null) {
                    handleElectronicBean(bean, result);
                } else {
                    ToastUtils2.showToast(mActivity, result);
                }
            }
        }
        // Reached on every branch, including those that have already called finish.
        resetScanner();
    }

    /**
     * Returns null for empty input or when JsonUtil throws. JSON that parses but has an unknown
     * operType still yields a bean, and handleElectronicBean then shows the raw text.
     */
    private ElectronicVerificationBean parseBean(String result) {
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        ElectronicVerificationBean bean = null;
        try {
            bean = JsonUtil.fromJson(result, ElectronicVerificationBean.class);
        } catch (Exception ignored) {
        }
        return bean;
    }

    private void initScanner() {
        scanner = new CodeScanner(this, binding.scannerView, binding.maskView, null);
        scanner.setOnScanResultCallback(result -> {
            handleScanResult(result);
            return false;
        });
        scanner.onCreate();

        scanner.beepEnabled(true)
               .vibrateEnabled(true)
               .fullScreenScan(true)
               .verticalCodeSupported(true)
               .continuousScan(false);
    }

    private void resetScanner() {
        if (scanner != null) {
            scanner.restartScan();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The forwarded lifecycle calls rely on scanner having been built in onCreate.
        scanner.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        scanner.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        scanner.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Camera permission is checked on every start, so returning from settings or from the
        // background repeats the check; when it is already held, this restarts the scanner.
        requestPermissionsIfNeeded(CAMERA_PERMISSIONS, CAMERA_PERMISSION_REQUEST);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches reach the scanner before normal handling; the scanner's return value is not
        // used.
        scanner.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    private void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE) {
            if (data != null) {
                try {
                    // The picked content URI is resolved to a path and decoded; any exception is
                    // only printed and the screen stays open.
                    scanImageFile(data.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == REQUEST_SETTINGS_STORAGE) {
            // Back from settings after a storage denial: without storage the screen closes with a
            // toast; without camera it closes silently; with both it goes straight to the picker.
            if (!EasyPermissions.hasPermissions(mActivity, STORAGE_PERMISSIONS[0])) {
                ToastUtils2.showToast(mActivity, "授权失败，请重新进入授权！");
                finish();
            } else if (!EasyPermissions.hasPermissions(mActivity, CAMERA_PERMISSIONS[0])) {
                finish();
            } else {
                openImagePicker();
            }
        } else if (requestCode == REQUEST_SETTINGS_CAMERA) {
            // Back from settings after a camera denial: the screen closes unless the camera
            // permission is now held, in which case scanning restarts.
            if (!EasyPermissions.hasPermissions(mActivity, CAMERA_PERMISSIONS[0])) {
                ToastUtils2.showToast(mActivity, "授权失败，请开启摄像头权限进行扫描！");
                finish();
            } else {
                resetScanner();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into a call to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (STORAGE_PERMISSION_REQUEST == requestCode) {
            openImagePicker();
        } else if (CAMERA_PERMISSION_REQUEST == requestCode) {
            resetScanner();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Both denial cases show the same dialog; the request code decides what its cancel and
        // settings actions do.
        if (requestCode == STORAGE_PERMISSION_REQUEST && (EasyPermissions.somePermissionDenied(this,
                STORAGE_PERMISSIONS) || EasyPermissions.somePermissionPermanentlyDenied(this, perms))) {
            showPermissionDeniedDialog(requestCode);
        } else if (requestCode == CAMERA_PERMISSION_REQUEST &&
                (EasyPermissions.somePermissionDenied(this, CAMERA_PERMISSIONS)
                        || EasyPermissions.somePermissionPermanentlyDenied(this, perms))) {
            showPermissionDeniedDialog(requestCode);
        }
    }

    /**
     * Needs a logged-in user; otherwise it only opens user type selection and returns. The
     * registration types hand the whole scanned text to the SDK, and SIGN_DATA signs the bean's
     * data with the stored msspID. Each SDK result is checked against CA_SUCCESS before anything
     * is saved or reported.
     */
    private void handleElectronicBean(ElectronicVerificationBean bean, final String result) {
        UserAccount userAccount = new UserAccount();
        if (!userAccount.isLoggedIn()) {
            SelectUserTypeActivity.Companion.start(mActivity);
            return;
        }
        SignetCoreApi.setShowPrivacyMode(this, -1);
        if (TextUtils.equals(OPER_TYPE_ACTIVE_USER, bean.getOperType()) || TextUtils.equals(
                OPER_TYPE_ACTIVE_ENTERPRISE_OPERATOR, bean.getOperType())) {
            SignetCoreApi.useCoreFunc(new RegisterCallBack(mActivity, result,
                    RegisterType.COORDINATE) {

                @Override
                public void onRegisterResult(RegisterResult registerResult) {
                    // A null result ends silently, with no toast.
                    if (registerResult == null) {
                        return;
                    }
                    if (!TextUtils.equals(CA_SUCCESS, registerResult.getErrCode())) {
                        ToastUtils2.showToast(ScanActivity.this.mActivity, registerResult.getErrMsg());
                        return;
                    }
                    // The msspID from a successful registration is stored so that a later
                    // SIGN_DATA scan can find it.
                    CertificateStore certificateStore = new CertificateStore();
                    certificateStore.saveMsspId(registerResult.getMsspID());
                    ToastUtils2.showToast(ScanActivity.this.mActivity,
                            ScanActivity.this.mActivity.getString(R.string.certificate_download_success));
                }

            });

        } else if (TextUtils.equals(SIGN_DATA, bean.getOperType())) {
            CertificateStore certificateStore = new CertificateStore();
            String msspID = certificateStore.getMsspId();
            // Signing needs a msspID saved by an earlier successful registration; without one,
            // only a tip is shown.
            if (TextUtils.isEmpty(msspID)) {
                ToastUtils2.showToast(mActivity, getString(R.string.sign_no_certificate_tips));
            } else {
                SignetCoreApi.useCoreFunc(
                        new SignDataCallBack(mActivity, msspID, bean.getData()) {
                            @Override
                            public void onSignDataResult(SignDataResult signDataResult) {
                                if (signDataResult == null) {
                                    return;
                                }
                                if (!TextUtils.equals(CA_SUCCESS, signDataResult.getErrCode())) {
                                    ToastUtils2.showToast(ScanActivity.this.mActivity,
                                            signDataResult.getErrMsg());
                                    return;
                                }
                                ToastUtils2.showToast(ScanActivity.this.mActivity,
                                        ScanActivity.this.getString(R.string.sign_success));
                                // After a successful signature the job id is sent to the server;
                                // both callbacks are empty, so the user sees only the local
                                // success toast whatever the server answers.
                                ApiClient client = new ApiClient();
                                client.getService()
                                      .notifyScanSign(signDataResult.getSignDataJobId())
                                      .enqueue(new ApiCallback<ScanSignNotifyBean>() {

                                          @Override
                                          public void onSuccess(
                                                  ScanSignNotifyBean responseResult) {

                                          }

                                          @Override
                                          public void onFailure(@org.jetbrains.annotations
                                                  .Nullable String errorMessage) {

                                          }

                                      });
                            }

                        });
            }
        } else {
            // An unrecognized operType shows the raw scanned text.
            ToastUtils2.showToast(mActivity, result);
        }
    }

    /**
     * Returns silently when the URI cannot be turned into a path. Decoding runs off the main
     * thread, and only a non-empty result is posted back to handleScanResult, so an image with no
     * code gives no feedback and no scanner restart.
     */
    private void scanImageFile(final Uri imageUri) {
        String imgPath = FileUtils.getPath(this, imageUri);
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        UiThread2.runAsync(() -> {
            String text = QrImageDecoder.decode(imgPath);
            if (!TextUtils.isEmpty(text)) {
                UiThread2.runOnMain(() -> handleScanResult(text));
            }
        });
    }

    /**
     * hasPermissions covers the whole array. When everything is already granted, the same
     * follow-up as onPermissionsGranted runs at once, so both paths lead to openImagePicker or
     * resetScanner.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissionsIfNeeded(String[] permissionArray, int requestCode) {
        if (!EasyPermissions.hasPermissions(mActivity, permissionArray)) {
            requestPermissions(permissionArray, requestCode);
        } else if (STORAGE_PERMISSION_REQUEST == requestCode) {
            openImagePicker();
        } else if (CAMERA_PERMISSION_REQUEST == requestCode) {
            resetScanner();
        }
    }

    /**
     * For the camera request, the cancel listener closes the screen; for storage, it resumes
     * scanning. The settings listener maps the permission request code to the settings request
     * code that onActivityResult checks.
     */
    private void showPermissionDeniedDialog(int requestCode) {
        new AlertDialog(mActivity, DialogThemeHelper.getTheme(mActivity))
                .a((CharSequence) getString(R.string.dialog_title_tips))
                .b((CharSequence) getString(R.string.permission_fail_tip))
                .a(getString(R.string.cancel), v -> {
                    if (requestCode == CAMERA_PERMISSION_REQUEST) {
                        finish();
                    } else {
                        resetScanner();
                    }
                })
                .b(getString(R.string.to_set_permission),
                        v -> ConfigParser.openAppSettings(mActivity, requestCode ==
                                CAMERA_PERMISSION_REQUEST ? REQUEST_SETTINGS_CAMERA : REQUEST_SETTINGS_STORAGE))
                .show();
    }
}
