package com.quanorio.csa.bean.verify

import java.io.Serializable

//打款，传参对象
data class CompanyAuthSubmitParamsData(
    val bankAccount: String? = null,
    val bankCode: String? = null,
    val bankName: String? = null,
    val childBankCnaps: String? = null,
    val childBankCode: String? = null,
    val childBankName: String? = null,
    val cityCode: String? = null,
    val cityName: String? = null,
    val companyName: String? = null,
    val provinceCode: String? = null,
    val provinceName: String? = null,
) : Serializable
