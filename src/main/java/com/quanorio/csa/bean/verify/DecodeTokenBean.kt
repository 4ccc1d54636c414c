package com.quanorio.csa.bean.verify

import java.io.Serializable

/**
 * 实名认证信息
 */
data class DecodeTokenBean(
    val name: String?,
    val code: String?,
    val token: String?,
    val accountId: String?,
    val userId: String?,
    val certificateType: Int?
) : Serializable
