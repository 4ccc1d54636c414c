/*
 * Holds a token, account and user IDs, and a nullable match flag; every field may be null.
 */
package com.quanorio.csa.bean.verify

import java.io.Serializable

data class UpdateVerifyResultBean(
        val token: String?,
        val accountId: String?,
        val userId: String?,
        val match: Boolean?
) : Serializable
