/*
 * Holds a nullable list of CompanyAuthChildBankData as data, extending JDAPIBean.
 */
package com.quanorio.csa.bean.verify

import com.quanorio.csa.bean.base.JDAPIBean

data class CompanyAuthChildBankBean(val data: List<CompanyAuthChildBankData>?):JDAPIBean()
