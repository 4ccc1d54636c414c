/*
 * Runs a face scan for the user passed in the intent: camera preview frames feed a face SDK, and
 * its detect callbacks become on-screen tips. When the SDK reports a captured face, the first
 * image is Base64-encoded and uploaded through the view model, and a verify request built from the
 * images is kept for later. String codes on viewModel.resultCode then chain upload, face
 * verification and result update in that order before the success screen opens; any other code
 * shows a failure dialog. Frame detection is a loader loop that restarts itself, starts in
 * onResume and stops on success or failure.
 */
package com.quanorio.csa.ui.verify.user

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.util.Log

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader

import com.quanorio.csa.R
import com.quanorio.csa.base.BaseActivity
import com.quanorio.csa.bean.verify.FaceVerifyReq
import com.quanorio.csa.bean.verify.JDJRUserBean
import com.quanorio.csa.bean.verify.UpdateVerifyResultBean
import com.quanorio.csa.bean.verify.UploadImageV2Bean
import com.quanorio.csa.ui.MainActivity
import com.fenrelin.fcsdk.FsEngine
import com.fenrelin.fcsdk.FsEngineCallback
import com.fenrelin.fcsdk.camera.FsCameraProxy
import com.maple.msdialog.AlertDialog

import app.databinding2.ActivityUserScanFaceBinding
import app.core.lib.ui.verify.user.FaceDetectFrameLoader
import app.core.lib.ui.verify.user.FaceImageHelper
import app.core.lib.ui.verify.user.FaceVerifyViewModel
import app.core.lib.ui.verify.user.ErrorMessageResolver
import app.main.common.util.StatusBarUtil
import app.main.common.util.ToastUtils2 as ToastHelper
import app.main.common.ui.dialog.DialogThemeHelper

class UserScanFaceActivity : BaseActivity() {

    /**
     * Created on first use, which is in subscribeUI during onCreate.
     */
    private val viewModel: FaceVerifyViewModel by lazy {
        ViewModelProvider(this)
            .get(FaceVerifyViewModel::class.java)
    }

    private lateinit var binding: ActivityUserScanFaceBinding
    private lateinit var user: JDJRUserBean
    var mCameraProxy: FsCameraProxy? = null
    /**
     * Holds the latest preview buffer; requestFaceFrame checks it for null to decide whether to
     * wait for a fresh frame before starting detection.
     */
    var mPreviewData: ByteArray? = null
    /**
     * Keeps the repeated-failure branch of the SDK callback from showing its dialog more than
     * once.
     */
    var isScanFail = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_scan_face)
        StatusBarUtil.transparencyBar(mActivity, binding.topBar.root)
        val bundle = intent.extras
        // Expects the Serializable extra that createIntent puts under EXTRA_KEY.
        user = bundle?.getSerializable(EXTRA_KEY) as JDJRUserBean
        initUI()
        subscribeUI()
    }

    private fun initUI() {
        binding.topBar.tvTitle.text = getString(R.string.user_verify)
        binding.topBar.ivReturn.setOnClickListener { clickBackBtn() }

        // Must be set before initJDFS, which registers the preview callback on this proxy.
        mCameraProxy = binding.fscCameraTexture.cameraProxy
        initJDFS()
    }

    private fun subscribeUI() {
        viewModel.resultCode.observe(this, Observer {
            // Skips null and empty codes, including the null written back below.
            if (it?.isNotEmpty() == true) {
                when (it) {
                    "user_verify_success" -> {
                        val reqUpdateVerifyResultBean = UpdateVerifyResultBean(user.token,
                                user.accountId, user.userId, true)
                        viewModel.updateVerifyResult(reqUpdateVerifyResultBean)
                    }
                    "user_update_verify_result_success" -> {
                        startActivity(UserVerifySuccessActivity.createIntent(mActivity, user.isPC))
                        finish()
                    }
                    "user_upload_img_success" -> {
                        // Uses requestJsonStr, which callBackTypeSuccess fills in before it starts
                        // the upload that leads to this code.
                        viewModel.faceVerify(requestJsonStr)
                    }
                    else -> {
                        showScanFailDialog(ErrorMessageResolver.getErrorMessage(mActivity, it))
                    }
                }
                // Clears the code so the same result is not handled again when LiveData redelivers
                // its last value to an observer.
                viewModel.resultCode.value = null
            }
        })
    }

    private var requestJsonStr: FaceVerifyReq? = null

    fun initJDFS() {
        // Stores each preview frame and hands the buffer back through addCallbackBuffer so the
        // camera can reuse it.
        mCameraProxy?.setPreviewCallback { data, camera ->
            mPreviewData = data
            camera.addCallbackBuffer(data)
        }

        // Loads the SDK model, then applies the config bundle, resumes detection and registers the
        // callback, in that order.
        FsEngine.getInstance().initFaceSDKModel(this)
        val bundle = Bundle().apply {
            putIntArray("actionList", intArrayOf(1003))
            putInt("liveMode", 1002);
            val publicKey = "-----BEGIN PUBLIC KEY-----\n" +
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCHBmYSrTsZdNhjlYEOQJaFtnx9\n" +
                    "zv430Kn7iG9d/YSHWpxXEYRZYW+j58+9U0geIztVDFOWSk66StDB3hmA7IaNoO5/\n" +
                    "r+atL5eLt7XQRFtWHe6yi2rY/mPHPBr3zB/rrOW25TYvA7t/3nvf31g8fpU2eDdD\n" +
                    "FxOrF4ENzo0kxJsDVQIDAQAB\n" +
                    "-----END PUBLIC KEY-----"
            putString("PublicKey", publicKey)

            val regCode = "YOUR_REG_CODE"
            putString("regCode", regCode)
        }
        FsEngine.getInstance().setFaceSDKConfig(bundle)
        FsEngine.getInstance().detectFaceSDKResume()
        FsEngine.getInstance().setFaceSDKCallback(faceEngineCallback)
    }

    override fun onResume() {
        super.onResume()
        requestFaceFrame()
    }

    override fun onDestroy() {
        super.onDestroy()
        mCameraProxy?.releaseCamera()
        FsEngine.getInstance().release()
    }

    override fun onPause() {
        super.onPause()
        binding.scanProgressLine.setRunScanLine(false)
    }

    private val faceEngineCallback = object : FsEngineCallback {

        override fun onFaceSdkInitResult(resultCode: Int, resultMsg: String?) {
            Log.d("face_aaa", "resultCode = $resultCode, resultMsg = $resultMsg")
        }

        override fun onFaceDetectCallBack(
                faceImages: MutableList<Bitmap>?,
                imgDataList: MutableList<ByteArray>?,
                paramsBundle: Bundle?,
                actionType: Int,
                callbackType: Int
        ) {
            // callbackType values are the face SDK's callback codes
            val tips = when (callbackType) {
                // Resets the failure counter and starts the upload path with the captured images.
                1001 -> {
                    finalNum = 0
                    callBackTypeSuccess(imgDataList)
                    getString(R.string.scan_success_checking)
                }
                1003,
                1004,
                1005 -> getString(R.string.scan_tips_345)
                1006 -> getString(R.string.scan_tips_6)
                1007 -> getString(R.string.scan_tips_7)
                1008 -> getString(R.string.scan_tips_8)
                1009 -> getString(R.string.scan_tips_9)
                1010 -> getString(R.string.scan_tips_10)
                1011 -> getString(R.string.scan_tips_11)
                1012 -> getString(R.string.scan_tips_12)
                1013 -> getString(R.string.scan_tips_13)
                1014 -> getString(R.string.scan_tips_14)
                1015 -> {
                    // Counts these callbacks since the last success, so the eleventh one (finalNum
                    // 11) shows the failure dialog once.
                    finalNum++
                    if (finalNum > 10) {
                        runOnUiThread {
                            if (!isScanFail) {
                                showScanFailDialog(getString(R.string.scan_failed))
                                isScanFail = true
                            }
                        }
                    }
                    getString(R.string.scan_tips_15)
                }
                else -> getString(R.string.scan_tips_def)
            }

            // The text update is posted to the UI thread because the tip is computed inside the
            // SDK callback.
            runOnUiThread {
                binding.tvScanTips.text = tips
            }
        }

    }

    /**
     * Counter of the failure-type callbacks, reset on success.
     */
    var finalNum = 0

    /**
     * Resumes SDK detection, then, if images arrived, stops the frame loop on the UI thread and
     * builds the upload bean from the first image. The verify request is built and the upload
     * started only when a second image exists.
     */
    fun callBackTypeSuccess(imgDataList: MutableList<ByteArray>?) {
        FsEngine.getInstance().detectFaceSDKResume()
        if (imgDataList?.isNotEmpty() == true) {
            window.decorView.post {
                cancelReqFaceFrame()
                ToastHelper.showToast(mActivity, getString(R.string.scan_success_checking))
            }

            val imgData = imgDataList[0]
            val imageData = Base64.encodeToString(imgData, Base64.DEFAULT)
            val base64 = "data:image/png;base64,$imageData"
            // Length of the Base64 text without the data prefix; DEFAULT adds line breaks, so a
            // 3-byte image gives 4 characters plus a trailing newline and len is 5.
            val len = imageData.length.toLong()
            val reqUploadImageBean = UploadImageV2Bean(base64, len, user.accountId, user.userId, user.idCard)
            val bytes = FaceImageHelper.encodeImage(imgData, this)
            if (imgDataList.size > 1) {
                val byteArray = imgDataList[1]
                val nowaBytes = FaceImageHelper.encodeExtraImage(byteArray, this)
                requestJsonStr =
                        FaceImageHelper.createFaceVerifyReq(user.username!!, user.idCard!!, bytes, nowaBytes)
                runOnUiThread {
                    viewModel.uploadImage(reqUploadImageBean)
                }
            }
        }
    }

    /**
     * With a frame already seen, waits for the next preview frame, stores it for the loader and
     * restarts detection; otherwise restarts with whatever preDetectFrameData holds, null at
     * first. onLoadFinished calls back here, so this forms the loop.
     */
    private fun requestFaceFrame() {
        if (mPreviewData != null) {
            mCameraProxy?.setOneShotPreviewCallback { data, camera ->
                preDetectFrameData = data
                // restartLoader drops any running loader with the same id, so only one detection
                // runs at a time.
                LoaderManager.getInstance(mActivity)
                        .restartLoader(DETECT_LOADER_CODE, null, detectFrameLoaderCallbacks)
                camera.addCallbackBuffer(data)
            }
        } else {
            LoaderManager.getInstance(mActivity)
                    .restartLoader(DETECT_LOADER_CODE, null, detectFrameLoaderCallbacks)
        }
    }

    private fun cancelReqFaceFrame() {
        // Destroying the loader means onLoadFinished no longer fires, which ends the loop.
        LoaderManager.getInstance(mActivity).destroyLoader(DETECT_LOADER_CODE)
    }

    /**
     * Both buttons finish this screen: cancel goes home, rescan marks the user with isBack and
     * reopens the ready screen. The frame loop is stopped as soon as the dialog appears.
     */
    private fun showScanFailDialog(content: String) {
        AlertDialog(
                mActivity, DialogThemeHelper.getDialogTheme(mActivity)
        )
                .a(false)
                .b(content)
                .a(getString(R.string.cancel)) {
                    startActivity(MainActivity.createIntent(mActivity, "action_to_home"))
                    finish()
                }
                .b(getString(R.string.rescan)) {
                    user.isBack = true
                    startActivity(UserVerifyReadyActivity.createIntent(mActivity, user))
                    finish()
                }
                .show()
        cancelReqFaceFrame()
    }

    var preDetectFrameData: ByteArray? = null

    private var detectFrameLoaderCallbacks: LoaderManager.LoaderCallbacks<Bundle> =
            object : LoaderManager.LoaderCallbacks<Bundle> {
                override fun onCreateLoader(id: Int, args: Bundle?): Loader<Bundle> {
                    // Reads preDetectFrameData when the loader is created, so requestFaceFrame
                    // must set it before restarting. The !! calls need mCameraProxy, which initUI
                    // sets.
                    return FaceDetectFrameLoader(
                            mActivity,
                            preDetectFrameData,
                            mCameraProxy!!.getmPreviewWidth(),
                            mCameraProxy!!.getmPreviewHeight()
                    )
                }

                override fun onLoadFinished(loader: Loader<Bundle>, data: Bundle?) {
                    // Requests the next frame, continuing the loop until cancelReqFaceFrame
                    // destroys the loader.
                    requestFaceFrame()
                }

                override fun onLoaderReset(loader: Loader<Bundle>) {

                }

            }

    companion object {
        /**
         * Shared id for restarting and destroying the same detection loader.
         */
        const val DETECT_LOADER_CODE = 255
        const val EXTRA_KEY = "extra_key"

        /**
         * Builds the intent whose user extra onCreate reads back under EXTRA_KEY.
         */
        fun createIntent(context: Context, user: JDJRUserBean): Intent =
                Intent(context, UserScanFaceActivity::class.java)
                        .putExtra(EXTRA_KEY, user)
    }
}
