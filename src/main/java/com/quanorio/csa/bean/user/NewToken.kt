/*
 * Serializable token record; every field is nullable, with expires_ts held as Long and expires_in
 * as Int.
 */
package com.quanorio.csa.bean.user

import java.io.Serializable

data class NewToken(val access_token: String?,
                    val expires_ts: Long?,
                    val expires_in: Int?,
                    val token_type: String?,
                    val scope: String?) : Serializable
