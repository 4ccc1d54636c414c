/*
 * Holds a nullable list of CompanyAuthCityData as data, extending JDAPIBean.
 */
package com.quanorio.csa.bean.verify

import com.quanorio.csa.bean.base.JDAPIBean

data class CompanyAuthCityBean(val data: List<CompanyAuthCityData>?): JDAPIBean()
