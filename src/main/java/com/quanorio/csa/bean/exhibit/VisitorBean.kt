package com.quanorio.csa.bean.exhibit

import com.quanorio.csa.bean.base.BannerBean
import com.quanorio.csa.bean.base.JDAPIBean

/**
 * The exhibition home's floors for visitors: the "banner" floor and the "function" entries.
 */
data class VisitorBean(
        val data: List<VisitorFloorBean>?
) : JDAPIBean() {

    val bannerData: List<BannerBean>?
        get() = floor(BANNER)?.map { BannerBean(it.id, it.thumb, it.url) }

    val functionData: List<VisitorFloorRoomBean>?
        get() = floor(FUNCTION)

    private fun floor(name: String) = data?.firstOrNull { it.floor == name }?.data

    companion object {
        const val BANNER = "banner"
        const val FUNCTION = "function"
    }
}
