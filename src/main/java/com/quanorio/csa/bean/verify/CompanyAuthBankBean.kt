/*
 * Holds a nullable list of CompanyAuthBankData as data, extending JDAPIBean.
 */
package com.quanorio.csa.bean.verify

import com.quanorio.csa.bean.base.JDAPIBean

data class CompanyAuthBankBean(val data: List<CompanyAuthBankData>?):JDAPIBean()
