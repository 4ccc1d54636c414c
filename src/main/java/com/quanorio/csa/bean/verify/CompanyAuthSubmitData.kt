package com.quanorio.csa.bean.verify

import java.io.Serializable

//打款 结果数据
data class CompanyAuthSubmitData(
    val requestId: String? = null,
) : Serializable
