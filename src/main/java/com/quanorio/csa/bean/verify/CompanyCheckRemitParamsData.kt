package com.quanorio.csa.bean.verify

import java.io.Serializable

//校验金额，传参对象
data class CompanyCheckRemitParamsData(
    val money: String? = null,
) : Serializable
