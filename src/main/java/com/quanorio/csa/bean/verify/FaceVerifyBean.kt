/*
 * Holds a face verification response and derives its error message and pass check from the nested
 * data.
 */
package com.quanorio.csa.bean.verify

import java.io.Serializable

data class FaceVerifyBean constructor(val code: Int?, val msg: String?, val data: FaceVerifyData?) : Serializable {
    fun getErrorMsg(): String? {
        // Falls back to msg when data, resultPrompt or its sff_mp is null.
        return data?.resultPrompt?.sff_mp ?: msg
    }

    fun isVerifyPass(): Boolean {
        // Also requires a token.
        return data?.result?.sff_mp == "VARIFY_PASS" && data.token != null
    }
}
