package com.quanorio.csa.bean.user

import java.io.Serializable

/**
 * JS登录Bean
 */
data class JsLoginBean(
        /**来源*/
        val source: String?,
        /**类型*/
        val type: String?
): Serializable
