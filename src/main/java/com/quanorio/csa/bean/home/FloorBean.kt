/*
 * Holds one titled floor of home content and turns its room list into view models. Each mapping
 * getter runs every room through a FloorRoomBean converter, and returns an empty list when data is
 * null. The other getters hand back the raw list unchanged.
 */
package com.quanorio.csa.bean.home

import java.io.Serializable

data class FloorBean(
    val title: String?,
    val floor: String?,
    val data: List<FloorRoomBean>?,
    val version: Int?
) :
    Serializable {

    fun getTopBannerData() = data?.map {
        FloorRoomBean.toBannerBean(it)
    } ?: listOf()

    //首页轮播
    fun getImageBanner() = data?.firstOrNull()?.let {
        FloorRoomBean.toBannerBean(it)
    }

    //首页轮播数据集合
    fun getBannerData() = data?.map {
        FloorRoomBean.toBannerBean(it)
    } ?: listOf()

    //倒计时卡片
    fun getCountDownData() = data

    //云AD卡片
    fun getCloudAdData() = data

    //媒体中心
    fun getMediaCenterData() = data?.map {
        FloorRoomBean.toMediaCenterItem(it)
    } ?: listOf()

    //消息列表数据
    fun getNoticeData() = data?.map {
        FloorRoomBean.toNoticeBean(it)
    } ?: listOf()

    //功能介绍数据集合
    fun getFunctionData() = data
}
