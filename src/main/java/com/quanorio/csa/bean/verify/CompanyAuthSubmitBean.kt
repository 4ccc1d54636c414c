package com.quanorio.csa.bean.verify

import com.quanorio.csa.bean.base.JDAPIBean

//打款，接口返回数据
data class CompanyAuthSubmitBean(
    val data: CompanyAuthSubmitData?,
) : JDAPIBean()
