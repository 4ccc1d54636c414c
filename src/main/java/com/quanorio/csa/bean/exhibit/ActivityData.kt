/*
 * Describes one activity entry as read from JSON by Gson, each property bound to the key named in
 * its annotation; it is Serializable so an entry can be handed on whole.
 */
package com.quanorio.csa.bean.exhibit

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only id and title are declared non-null; the other fields may be absent.
 */
data class ActivityData(
    @SerializedName("id")
    val id: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("tag")
    val tag: String?,

    @SerializedName("url")
    val url: String?,

    @SerializedName("thumb")
    val thumb: String?,

    @SerializedName("status")
    val status: Int?,

    //1:大图片；0：新闻
    @SerializedName("type")
    val type: Int?,

    @SerializedName("source")
    val source: Int?,

    @SerializedName("brief")
    val brief: String?,

    @SerializedName("startTime")
    val startTime: String?,

    @SerializedName("createdTime")
    val createdTime: String?,

    @SerializedName("updateTime")
    val updateTime: String?
) : Serializable {

    /**
     * Codes for the type field: JD_NEWS marks a news item, BIG_IMAGE a large-image item.
     */
    companion object {
        // 0: 新闻
        const val JD_NEWS = 0
        // 1: 大图片
        const val BIG_IMAGE = 1
    }
}
