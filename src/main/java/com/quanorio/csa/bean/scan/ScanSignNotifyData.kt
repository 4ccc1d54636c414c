package com.quanorio.csa.bean.scan

import java.io.Serializable

/**
 * @Description: 扫码签到返回数据
 */
data class ScanSignNotifyData(
    val success: String?,
    val message: String?,
    val statusCode: Int = 0
) : Serializable
