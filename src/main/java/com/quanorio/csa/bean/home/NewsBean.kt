/*
 * Holds a news or operation entry whose type is one of the companion codes. isRead is declared in
 * the class body, so equals, hashCode and copy leave it out.
 */
package com.quanorio.csa.bean.home

import java.io.Serializable

data class NewsBean(
    val id: String,
    val type: Int,
    val title: String,
    val tag: String?,
    val url: String?,
    val thumb: String?,
    val status: Int?,
    val source: Int?,
    val startTime: String?,
    val createdTime: String?,
    val updateTime: String?
) : Serializable {

    companion object {
        const val NEWS_BASE = 0
        const val NEWS_BIG_IMAGE = 1
        const val OPERATION = 10
        const val OPERATION_IMG = 11
        const val OPERATION_ICON = 12
    }

    var isRead: Boolean? = null

    /**
     * Example: id a1 with type 1 gives a1_1.
     */
    fun getReadId() = "${this.id}_${this.type}"
}
