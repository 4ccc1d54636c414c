package com.quanorio.csa.bean.verify

import com.quanorio.csa.bean.base.JDAPIBean

//再次发打款，接口返回数据
data class CompanyAuthResubmitBean(
    val data: CompanyAuthResubmitData?,
) : JDAPIBean()
