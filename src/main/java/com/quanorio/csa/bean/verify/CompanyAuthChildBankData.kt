/*
 * Serializable child bank name, childBankCnaps and code, all defaulting to null.
 */
package com.quanorio.csa.bean.verify

import java.io.Serializable

data class CompanyAuthChildBankData(val childBankName: String? = null, val childBankCnaps: String? = null, val childBankCode: String? = null): Serializable
