/*
 * Serializable city code and name pair, both defaulting to null.
 */
package com.quanorio.csa.bean.verify

import java.io.Serializable

data class CompanyAuthCityData(val code: String? = null, val name: String? = null): Serializable
