package app.core.lib.ui.verify.user

import android.content.Context
import com.quanorio.csa.R

/**
 * The text shown for a failed face verification step: known codes by their string, anything else
 * (the server's own message) as it is.
 */
object ErrorMessageResolver {
    const val NETWORK_ERROR = "user_verify_network_error"
    const val UPLOAD_FAILED = "user_upload_img_failed"
    const val VERIFY_FAILED = "user_verify_failed"
    const val UPDATE_FAILED = "user_update_verify_result_failed"

    fun getErrorMessage(context: Context, code: String): String = when (code) {
        NETWORK_ERROR -> context.getString(R.string.user_verify_network_error)
        UPLOAD_FAILED -> context.getString(R.string.user_upload_img_failed)
        VERIFY_FAILED -> context.getString(R.string.user_verify_failed)
        UPDATE_FAILED -> context.getString(R.string.user_update_verify_result_failed)
        else -> code
    }
}
