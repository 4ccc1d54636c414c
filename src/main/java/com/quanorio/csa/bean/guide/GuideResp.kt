package com.quanorio.csa.bean.guide

import com.quanorio.csa.bean.base.JDAPIBean

/**
 * description:门户网站 网页导航 返回数据接收bean
 */
data class GuideResp(val data:List<GuideData>?):JDAPIBean()
