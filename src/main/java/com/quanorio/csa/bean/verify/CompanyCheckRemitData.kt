package com.quanorio.csa.bean.verify

import java.io.Serializable

//校验金额 结果数据
data class CompanyCheckRemitData(
    val businessCode: String? = null,
    val message: String? = null,
    val success: Boolean = false,
    //是否继续下一个界面的跳转参数
    val isJump: Boolean = true,
) : Serializable
