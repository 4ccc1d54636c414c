package com.quanorio.csa.bean.verify

import com.quanorio.csa.bean.base.JDAPIBean

//校验金额，接口返回数据
data class CompanyCheckRemitMoneyBean(
    val data: CompanyCheckRemitData?,
) : JDAPIBean()
