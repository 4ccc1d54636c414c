/*
 * Carries an image as Base64 with its size and account, user and ID-card values.
 */
package com.quanorio.csa.bean.verify

import java.io.Serializable

data class UploadImageV2Bean(
        val imgBase64: String?,
        val imgSize: Long?,
        val accountId: String?,
        val userId: String?,
        val idCard: String?
) : Serializable {
    /**
     * It is declared in the body, so it is left out of equals, hashCode, toString and copy, and it
     * starts as true.
     */
    val verify: Boolean? = true
}
