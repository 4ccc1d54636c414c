/*
 * Carries token status: a non-null active flag plus nullable owner, scope, token and expiry
 * fields.
 */
package com.quanorio.csa.bean.user

import java.io.Serializable

data class VerifyResult(val active:Boolean, val username:String?, val account: String?, val scope: String?,
                        val client_id: String?, val token_type: String?, val access_token: String?, val expires_ts: Long?): Serializable
