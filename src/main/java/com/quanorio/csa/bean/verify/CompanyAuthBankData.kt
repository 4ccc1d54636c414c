/*
 * Serializable bank name and code, both defaulting to null when omitted.
 */
package com.quanorio.csa.bean.verify

import java.io.Serializable

data class CompanyAuthBankData(val name: String? = null, val code: String? = null):Serializable
