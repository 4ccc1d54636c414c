/*
 * Connects Flutter method-channel calls to native camera and gallery screens and sends each picked
 * item back as JSON. openCamera and openGallery first ask for a permission, then store the
 * caller's MethodChannel.Result in pendingResults under a request code and start an activity for
 * result. The host later passes that code and the returned Intent to onActivityResult, which
 * routes to handleCameraResult or handleGalleryResult. Each handler builds a CameraResult or
 * GalleryResult, turns it into JSON with JsonUtil, and answers the stored Result once by removing
 * it from the map. So an open call must come before its activity result, or the reply finds
 * nothing to answer.
 */
package com.jd.jdfocus.app

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.jd.jdRecorded.activity.RecordedActivity
import com.jd.jdfocus.common.gallery.ui.ActivityPictureGallery
import com.jd.jdfocus.common.gallery.util.ImageSelectUtils
import com.jd.jdfocus.libimage.CameraResult
import com.jd.jdfocus.libimage.GalleryAssetInfo
import com.jd.jdfocus.libimage.GalleryResult
import com.jd.jdfocus.main.FlutterMainActivity
import io.flutter.plugin.common.MethodChannel
import java.io.File
import lib.json.util.JsonUtil
import app.AppBase
import app.base.core.ui.util.display.ScreenUtil
import lib.mobile.framework.helper.util.ThreadUtil
import app.media.file.ImageCompressor
import app.media.file.FileUtils
import app.media.file.FileNameUtil
import app.media.file.ImageUtil
import lib.mobile.framework.helper.util.media.dialog.LoadingDialogHelper
import lib.mobile.framework.support.permission.CameraPermissionRequest
import lib.mobile.framework.support.permission.DownloadTask
import app.main.common.util.ToastUtil

/**
 * Holds at most one waiting reply per request code, so a second open call with the same code
 * replaces the stored Result before the first one is answered.
 */
class GalleryManager {

    companion object {
        /**
         * The getter creates the manager on first read and returns that same object afterwards;
         * the private setter stops outside code from replacing it.
         */
        var instance: GalleryManager? = null
            get() {
                if (field == null) {
                    field = GalleryManager()
                }
                return field
            }
            private set
    }

    /**
     * The codes 100 and 101 serve as the startActivityForResult request codes, as the keys in
     * pendingResults, and as the values onActivityResult dispatches on.
     */
    enum class CAMERA_REQUEST constructor(var code: Int) {
        CAMERA_REQUEST_CODE(100),
        GALLERY_REQUEST_CODE(101)
    }

    val tag = "GalleryManager"
    val logTag = "GalleryManager"
    lateinit var mPhotoPath: File
    /**
     * Keys are request codes and values are replies still waiting for their activity result;
     * because the map is nullable, every put and reply goes through ?. and is skipped if it is
     * null.
     */
    var pendingResults: MutableMap<Int, MethodChannel.Result>? = HashMap()
    var parent: GalleryManager? = null

    /**
     * Always replies "succeed"; a null intent matches neither branch, so the reply has empty
     * params.
     */
    fun handleCameraResult(intent: Intent? = null) {
        val result = CameraResult()
        result.type = "succeed"
        val galleryAsset = GalleryAssetInfo()
        // getIntExtra falls back to 1, so a non-null intent without this extra is treated as type
        // 1, while a null intent gives null here.
        val resultType = intent?.getIntExtra("result_data_type", 1)
        if (resultType == 1) {
            // A non-null resultType means the intent is non-null, so the first !! holds; the
            // second !! throws if the path extra is missing.
            val path = intent!!.getStringExtra("intent_path")!!
            result.params["localUrl"] = path
            result.params["typeString"] = "1"
            result.params["width"] = intent.getIntExtra("intent_media_thumb_width", 0)
            result.params["height"] = intent.getIntExtra("intent_media_thumb_hight", 0)
            // File.length() returns 0 for a file that does not exist, so a missing path is
            // reported with length 0 rather than an error.
            result.params["length"] = File(path).length().toInt()
            result.params["duration"] = intent.getIntExtra("intent_video_duration", 0)
            result.params["thumbpath"] = intent.getStringExtra("intent_video_thumb_path")
            result.params["mediaType"] = intent.getStringExtra("intent_media_type")
        } else if (resultType == 2) {
            val path = intent!!.getStringExtra("intent_path")
            // Decodes the full bitmap only to read its size; decodeFile returns null for an
            // undecodable file, and then reading width throws.
            val options = BitmapFactory.decodeFile(path)
            result.params["width"] = options.width
            result.params["height"] = options.height
            result.params["length"] = File(path).length().toInt()
            result.params["localUrl"] = path
            result.params["typeString"] = "0"
            result.params["duration"] = 0
        }

        val json = JsonUtil.toJson(result)
        Log.d(logTag, "result:$json")

        // Answers the result stored by the latest openCamera call, once: the entry leaves the map.
        pendingResults?.remove(CAMERA_REQUEST.CAMERA_REQUEST_CODE.code)?.success(json)
    }

    /**
     * The Result is stored only after the permission is granted; the rejection path only shows a
     * toast and leaves pendingResults unchanged.
     */
    fun openCamera(activity: Activity, params: Map<String, Any?>, result: MethodChannel.Result) {
        object : CameraPermissionRequest(activity) {
            override fun onGranted() {
                val requestCode = CAMERA_REQUEST.CAMERA_REQUEST_CODE.code
                pendingResults?.put(requestCode, result)

                // Keeps a second reference to the same Result in FlutterMainActivity.mapResult
                // under the same code.
                FlutterMainActivity.mapResult?.put(requestCode, result)
                val intent = Intent()
                if (params.containsKey("cameraType")) {
                    // The cast throws if cameraType was sent as anything other than a String,
                    // including null.
                    intent.putExtra("cameraType", params["cameraType"] as String)
                }
                intent.setClass(AppBase.getAppContext(), RecordedActivity::class.java)
                activity.startActivityForResult(intent, requestCode)
            }

            override fun onRejected(rejectPermissions: ArrayList<String>) {
                ToastUtil.show("摄像头等获取权限失败")
            }
        }.request(activity)
    }

    /**
     * 打开相册功能
     * @param selectMore 是否多选
     * @param params params中maxNum为上限数量
     * @param result 结果的回调函数
     */
    fun openGallery(
        activity: Activity,
        selectMore: Boolean,
        params: Map<String, Any?>,
        result: MethodChannel.Result
    ) {
        // The stored Result and the gallery launch happen only inside onGranted, so a rejected
        // permission starts no activity.
        object : DownloadTask(activity) {
            override fun onGranted() {
                // Continues only while AppBase.isGalleryOpening is true, and clears it first so a
                // repeated grant callback returns early instead of opening a second gallery. It is
                // set back to true once the gallery has been started (or failed to start).
                if (AppBase.isGalleryOpening) {
                    AppBase.isGalleryOpening = false
                } else {
                    return
                }
                ThreadUtil.execute {
                    try {
                        LoadingDialogHelper.create(activity).show(true, 0)
                        LoadingDialogHelper.setVisible(false)
                        val requestCode = CAMERA_REQUEST.GALLERY_REQUEST_CODE.code
                        pendingResults?.put(requestCode, result)
                        FlutterMainActivity.mapResult?.put(requestCode, result)
                        val intent = Intent(activity, ActivityPictureGallery::class.java)
                        intent.putExtra("selectMore", selectMore)
                        intent.putExtra("requestCode", requestCode)
                        if (params.containsKey("maxNum")) {
                            // maxNum must arrive as an Int; another number type from the channel
                            // makes this cast throw.
                            intent.putExtra("maxNum", params["maxNum"] as Int)
                        }
                        activity.startActivityForResult(intent, requestCode)
                        AppBase.isGalleryOpening = true
                    } catch (e: SecurityException) {
                        AppBase.isGalleryOpening = true
                    }
                }
            }

            override fun onRejected(rejectPermissions: ArrayList<String>) {
                ToastUtil.show("获取储存读取权限失败")
                return
            }
        }.request(activity)
    }

    /**
     * No result code is passed in, so a cancelled camera or gallery screen is still routed to a
     * handler with whatever intent it returned.
     */
    fun onActivityResult(requestCode: Int, intent: Intent? = null) {
        if (requestCode == CAMERA_REQUEST.CAMERA_REQUEST_CODE.code) {
            handleCameraResult(intent)
        } else if (requestCode == CAMERA_REQUEST.GALLERY_REQUEST_CODE.code) {
            handleGalleryResult(intent)
        } else {
            ToastUtil.show("选择相册回调错误")
            return
        }
    }

    /**
     * A null intent gets an error reply; otherwise a non-empty selection is processed on a worker
     * thread and an empty one is answered at once.
     */
    fun handleGalleryResult(intent: Intent?) {
        if (intent != null) {
            val result = GalleryResult()
            result.type = "succeed"
            // The extra has to be present, because casting a null to this non-null list type
            // throws.
            val mediaList =
                intent.getSerializableExtra(ImageSelectUtils.SELECTED_IMAGES) as ArrayList<ImageSelectUtils.ImageInfo>
            val isOriginal = intent.getBooleanExtra(ImageSelectUtils.IS_ORIGINAL, false)
            // An empty selection gets an empty succeed reply. Only a null intent gets the error reply below.
            if (mediaList.isNotEmpty()) {

                // File sizing, decoding and compression run on a separate thread so they stay off
                // the caller's thread.
                Thread {
                    // Every selected entry adds one GalleryAssetInfo, including rejected ones; a
                    // rejected entry has typeString and perhaps nothing else set. Three picks with
                    // one video over the limit give three params, and one of them has no localUrl.
                    for (entity in mediaList) {
                        val galleryAssetInfo = GalleryAssetInfo()
                        if (entity.isVideo) {
                            galleryAssetInfo.typeString = "1"
                            val length = FileUtils.getFileSize(entity.localPath)
                            // videoDuration is in milliseconds and integer division drops the
                            // remainder: 300999 ms becomes 300 and passes, while 301000 ms becomes
                            // 301 and is rejected.
                            val duration = entity.videoDuration.toInt() / 1000
                            // 视频时长限制为5分钟
                            if (duration > 300) {
                                ToastUtil.show("暂不支持时长大于5分钟的视频文件发送")
                            } else {
                                galleryAssetInfo.localUrl = entity.localPath
                                galleryAssetInfo.width = entity.thumbnailWidth
                                galleryAssetInfo.height = entity.thumbnailHeight
                                galleryAssetInfo.length = length.toInt()
                                galleryAssetInfo.duration = duration
                                galleryAssetInfo.thumbpath = entity.thumbnailPath
                                galleryAssetInfo.mediaType =
                                    FileUtils.getFileExtension(entity.localPath)
                            }
                        } else if (!TextUtils.isEmpty(entity.localPath) && entity.localPath.endsWith(".gif")) {
                            ToastUtil.show("暂不支持gif文件发送")
                        } else {
                            galleryAssetInfo.typeString = "0"
                            //判断是原图
                            if (isOriginal) {
                                // An entry for which FileUtils.isWavFile is true gets only a toast
                                // and no localUrl.
                                if (FileUtils.isWavFile(entity.localPath)) {
                                    val fileName = FileUtils.getFileName(entity.localPath)
                                    val fileType = FileUtils.getFileExtension(entity.localPath)
                                    val length = FileUtils.getFileSize(entity.localPath)
                                    ToastUtil.show("暂不支持WebP文件发送")
                                } else if (FileUtils.getFileSize(entity.localPath)
                                    > 20971520 ||
                                    ImageUtil.isAnimated(entity.localPath)
                                ) {
                                    // 大于20MB或动图时不发送原图
                                    val fileName = FileUtils.getFileName(entity.localPath)
                                    val fileType = FileUtils.getFileExtension(entity.localPath)
                                    ToastUtil.show("暂不支持大文件原图发送")
                                } else {
                                    // Original images are sent from their source path with their
                                    // own size; the !! needs getImageSize to return a result.
                                    val sizes = ImageUtil.getImageSize(entity.localPath)
                                    galleryAssetInfo.localUrl = entity.localPath
                                    galleryAssetInfo.width = sizes!![0]
                                    galleryAssetInfo.height = sizes[1]
                                }
                            } else {
                                // Non-original images are re-encoded into the cache directory at a
                                // size bounded by the screen width; a zero width or height skips
                                // them.
                                val sizes = ImageUtil.getImageSize(entity.localPath)!!
                                if (sizes[0] > 0 && sizes[1] > 0) {
                                    // Animated images on this path get no localUrl, so only
                                    // typeString "0" reaches the reply.
                                    if (ImageUtil.isAnimated(entity.localPath)) {
                                        val fileSize = FileUtils.getFileSize(entity.localPath)
                                        val fileName = FileUtils.getFileName(entity.localPath)
                                        val fileType = FileUtils.getFileExtension(entity.localPath)
                                    } else {
                                        var width = 0
                                        var height = 0
                                        // Wide images are scaled to the screen width with the
                                        // aspect ratio kept. A 4000x3000 image on a screen 1080
                                        // wide gets width 1080 and height 3000*1080/4000 = 810.
                                        // Images narrower than the screen keep their own size.
                                        if (sizes[0] >= ScreenUtil.getScreenWidth(AppBase.getAppContext())) {
                                            width = ScreenUtil.getScreenWidth(AppBase.getAppContext())
                                            height = ((sizes[1] * width).toFloat() / sizes[0]).toInt()
                                        } else {
                                            width = sizes[0]
                                            height = sizes[1]
                                        }

                                        val fileName =
                                            FileNameUtil.getBaseName(entity.localPath)
                                        val fileType =
                                            FileUtils.getFileExtension(entity.localPath)
                                        val cacheDir = AppBase.getAppContext().cacheDir.absolutePath
                                        // The cache name carries a hash of the source path, so
                                        // sources with the same base name and extension from
                                        // different folders get separate cache files.
                                        var tempFile =
                                            "$cacheDir/${fileName}_${entity.localPath.hashCode()}.$fileType"
                                        // Writes the re-encoded copy to tempFile at the computed
                                        // width and height; the code then checks tempFile before
                                        // using it.
                                        ImageCompressor.getInstance(AppBase.getAppContext())
                                            .compress(
                                                entity.localPath,
                                                tempFile,
                                                width.toInt(),
                                                height.toInt(),
                                                100
                                            )
                                        // Only when tempFile exists afterwards does the entry
                                        // point at the copy; otherwise the branches below set no
                                        // fields, so the entry has no localUrl.
                                        if (FileUtils.isFileOrUrl(tempFile)) {
                                            galleryAssetInfo.localUrl = tempFile
                                            galleryAssetInfo.width = width
                                            galleryAssetInfo.height = height
                                        } else {
                                            if (FileUtils.isWavFile(entity.localPath)) {
                                                val fileName2 =
                                                    FileUtils.getFileName(entity.localPath)
                                                val fileType2 =
                                                    FileUtils.getFileExtension(entity.localPath)
                                                val fileSize2 =
                                                    FileUtils.getFileSize(entity.localPath)
                                            } else {
                                                if (FileUtils.getFileSize(entity.localPath) > 20971520 ||
                                                    ImageUtil.isAnimated(entity.localPath)
                                                ) {
                                                    val fileName1 =
                                                        FileUtils.getFileName(entity.localPath)
                                                    val fileType1 =
                                                        FileUtils.getFileExtension(entity.localPath)
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // A zero-size result is only logged, and the entry still goes
                                    // into params with typeString alone.
                                    Log.e(tag, "size is 0")
                                }
                            }
                        }
                        result.params.add(galleryAssetInfo)
                    }

                    // The reply is posted to the main looper, because a Flutter
                    // MethodChannel.Result has to be answered on the platform's main thread.
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        pendingResults?.remove(CAMERA_REQUEST.GALLERY_REQUEST_CODE.code)
                            ?.success(JsonUtil.toJson(result))
                    }
                }.start()
            } else {
                // An empty selection is answered at once on the calling thread, with no params.
                pendingResults?.remove(CAMERA_REQUEST.GALLERY_REQUEST_CODE.code)
                    ?.success(JsonUtil.toJson(result))
            }

        } else {
            // The error reply uses an empty code and message and no details.
            pendingResults?.remove(CAMERA_REQUEST.GALLERY_REQUEST_CODE.code)?.error("", "", null)
        }
    }
}
