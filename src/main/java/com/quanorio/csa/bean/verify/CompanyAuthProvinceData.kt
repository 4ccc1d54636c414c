package com.quanorio.csa.bean.verify

import java.io.Serializable

/**
 * 省份 Bean
 */
data class CompanyAuthProvinceData(val code: String? = null, val name: String? = null): Serializable
