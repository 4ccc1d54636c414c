package com.quanorio.csa.bean.home

import com.quanorio.csa.bean.base.JDAPIBean

/**
 * 推荐
 * @param data List<NewsBean>
 */
data class PickBean(val data: List<NewsBean>?) : JDAPIBean()
