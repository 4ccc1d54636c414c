package com.quanorio.csa.bean.verify

import com.quanorio.csa.bean.base.JDAPIBean

/**
 * 认证信息查询
 */
data class CompanyDescribeAuthBean(val data: CompanyDescribeAuthData?) : JDAPIBean()
