package com.quanorio.csa.bean.verify

import java.io.Serializable

//再次发打款 返回数据
data class CompanyAuthResubmitData(
    val updateStamp: String? = null,
) : Serializable
