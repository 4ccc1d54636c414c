/*
 * Holds one content item inside a floor, with its display fields and a start and end time window.
 * The companion converters copy selected fields into banner, media-center and notice models.
 * isExpired checks whether the end time has passed.
 */
package com.quanorio.csa.bean.home

import com.quanorio.csa.bean.base.BannerBean
import com.quanorio.csa.bean.base.NoticeBean
import base.app.core.feature.media.MediaCenterItem
import base.app.core.util.TimeHelper

import java.io.Serializable

data class FloorRoomBean(
    val id: String?,
    val title: String?,
    val status: Int?,
    val url: String?,
    val thumb: String?,
    val createdTime: String?,
    val updateTime: String?,
    val startTime: String?,
    val endTime: String?,
    val source: Int?,
    val type: Int?,
    val pv: String?
) :
    Serializable {

    fun isExpired(): Boolean {
        // The item counts as expired once the remaining time to endTime, as computed by
        // TimeHelper, is negative; a remaining time of exactly zero still counts as live.
        return TimeHelper.instance.remainingTime(endTime) < 0L
    }

    companion object {

        fun toBannerBean(floorRoomBean: FloorRoomBean): BannerBean {
            return BannerBean(floorRoomBean.id, floorRoomBean.thumb, floorRoomBean.url)
        }

        fun toMediaCenterItem(floorRoomBean: FloorRoomBean): MediaCenterItem {
            // The arguments are positional in the order thumb, pv, title, type, url, so reordering
            // the constructor parameters would put values into the wrong fields.
            return MediaCenterItem(
                floorRoomBean.thumb,
                floorRoomBean.pv,
                floorRoomBean.title,
                floorRoomBean.type,
                floorRoomBean.url
            )
        }

        fun toNoticeBean(floorRoomBean: FloorRoomBean): NoticeBean {
            return NoticeBean(floorRoomBean.id, floorRoomBean.title, floorRoomBean.url)
        }
    }

}
