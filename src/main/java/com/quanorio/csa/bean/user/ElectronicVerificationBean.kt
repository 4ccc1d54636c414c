package com.quanorio.csa.bean.user

import com.quanorio.csa.bean.base.JDAPIBean

/**
 * 电子实名认证返回Bean
 */
data class ElectronicVerificationBean(
        /**认证时使用的数据*/
        val data: String?,
        /**客户端的操作类型*/
        val operType: String?,
        /**认证版本*/
        val version: String?
): JDAPIBean()
