/*
 * Carries a company's authentication record, mostly as nullable strings; its status string can be
 * compared against the string codes in the companion object.
 */
package com.quanorio.csa.bean.verify

import java.io.Serializable

/**
 * Only authType is non-null with no default, so every construction must supply it.
 */
data class CompanyDescribeAuthData constructor(
    val bankAccount: String? = null,
    val bankCode: String? = null,
    val childBankName: String? = null,
    val cityCode: String? = null,
    val provinceCode: String? = null,
    val childBankCnaps: String? = null,
    val bankName: String? = null,
    val remark: String? = null,
    val authTime: String? = null,
    val cityName: String? = null,
    val name: String? = null,
    val childBankCode: String? = null,
    val provinceName: String? = null,
    val authType: Int,
    val status: String? = null
) : Serializable {
    companion object {
        const val REFUSE = "2"
        const val SUCCESS = "1"
        const val NOT_VERIFY = "-1"
        const val WAIT_BACK_FILL_AMOUNT = "4"
        const val ACCOUNT_FROZEN = "5"
    }
}
