/*
 * Holds a nullable list of CompanyAuthProvinceData as data, extending JDAPIBean.
 */
package com.quanorio.csa.bean.verify

import com.quanorio.csa.bean.base.JDAPIBean

data class CompanyAuthProvinceBean(val data: List<CompanyAuthProvinceData>?): JDAPIBean()
