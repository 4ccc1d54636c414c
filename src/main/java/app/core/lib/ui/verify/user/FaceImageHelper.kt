package app.core.lib.ui.verify.user

import android.content.Context
import android.util.Base64
import com.quanorio.csa.bean.verify.FaceVerifyReq

/**
 * The face verification's pictures as the server takes them (Base64 JPEG text) and its request.
 */
object FaceImageHelper {

    /** The still face picture. */
    fun encodeImage(jpeg: ByteArray, context: Context): String = Base64.encodeToString(jpeg, Base64.NO_WRAP)

    /** The picture taken during the liveness action. */
    fun encodeExtraImage(jpeg: ByteArray, context: Context): String = Base64.encodeToString(jpeg, Base64.NO_WRAP)

    fun createFaceVerifyReq(name: String, idCard: String, faceImage: String, extraImage: String): FaceVerifyReq =
            FaceVerifyReq(name, idCard, faceImage, extraImage)
}
