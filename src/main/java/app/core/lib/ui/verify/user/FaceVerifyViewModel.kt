/*
 * Each of the three steps sends one asynchronous request and reports only through resultCode, so
 * an observer tells the steps apart by the code. The success codes are fixed texts, one per step,
 * while a transport failure gives the same NETWORK_ERROR for all three. No step starts another: a
 * caller starts the next step after it sees the previous step's success code.
 */
package app.core.lib.ui.verify.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.core.data.net.ApiCallback
import app.common.core.data.net.ApiClient
import com.quanorio.csa.bean.base.JDAPIBean
import com.quanorio.csa.bean.verify.FaceVerifyBean
import com.quanorio.csa.bean.verify.FaceVerifyReq
import com.quanorio.csa.bean.verify.UpdateVerifyResultBean
import com.quanorio.csa.bean.verify.UploadFileBean
import com.quanorio.csa.bean.verify.UploadImageV2Bean

/**
 * The server steps of a face verification: upload the picture, verify the face, record the result.
 * Each step ends in [resultCode]: its success code, or why it failed (one of the codes of
 * [ErrorMessageResolver] or the server's message).
 */
class FaceVerifyViewModel : ViewModel() {
    /**
     * Starts as null and keeps only the outcome of the last step to finish; an observer that
     * attaches later receives just that latest value.
     */
    val resultCode = MutableLiveData<String?>()

    fun uploadImage(image: UploadImageV2Bean) {
        ApiClient().service.uploadImage(image).enqueue(object : ApiCallback<UploadFileBean>() {
            override fun onSuccess(data: UploadFileBean) {
                // Needs both the envelope's success and the payload's isOK; a null payload counts
                // as a failure. On failure the server's msg is used in preference to the generic
                // UPLOAD_FAILED code, which ErrorMessageResolver later turns into text.
                resultCode.value = if (data.isSuccess() && data.data?.isOK == true) "user_upload_img_success"
                else data.msg ?: ErrorMessageResolver.UPLOAD_FAILED
            }

            override fun onFailure(msg: String?) {
                // The failure's msg is dropped, so a network failure reads the same for every
                // step.
                resultCode.value = ErrorMessageResolver.NETWORK_ERROR
            }
        })
    }

    fun faceVerify(request: FaceVerifyReq?) {
        // A missing request fails at once, with no network call, and gives the same code as a
        // rejected verification whose server sent no message.
        if (request == null) {
            resultCode.value = ErrorMessageResolver.VERIFY_FAILED
            return
        }
        ApiClient().service.faceVerify(request).enqueue(object : ApiCallback<FaceVerifyBean>() {
            override fun onSuccess(data: FaceVerifyBean) {
                // The pass is decided by isVerifyPass; when it fails, the server's error text is
                // preferred over VERIFY_FAILED.
                resultCode.value = if (data.isVerifyPass()) "user_verify_success"
                else data.getErrorMsg() ?: ErrorMessageResolver.VERIFY_FAILED
            }

            override fun onFailure(msg: String?) {
                resultCode.value = ErrorMessageResolver.NETWORK_ERROR
            }
        })
    }

    fun updateVerifyResult(result: UpdateVerifyResultBean) {
        ApiClient().service.updateVerifyResult(result).enqueue(object : ApiCallback<JDAPIBean>() {
            override fun onSuccess(data: JDAPIBean) {
                // Only the envelope's success is checked here, with no payload check as in the
                // upload.
                resultCode.value = if (data.isSuccess()) "user_update_verify_result_success"
                else data.msg ?: ErrorMessageResolver.UPDATE_FAILED
            }

            override fun onFailure(msg: String?) {
                resultCode.value = ErrorMessageResolver.NETWORK_ERROR
            }
        })
    }
}
