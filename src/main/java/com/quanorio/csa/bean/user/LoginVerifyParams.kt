/*
 * Serializable holder for a login verification step; every one of its three fields may be null.
 */
package com.quanorio.csa.bean.user

import java.io.Serializable

data class LoginVerifyParams(
    val ctx: String?,
    val verifyCode: String?,
    val method: String?
) : Serializable
