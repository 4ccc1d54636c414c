/*
 * Keeps the set of news IDs already read; createEmpty starts with none.
 */
package com.quanorio.csa.bean.home

import java.io.Serializable

/**
 * 新闻已阅读记录
 */
data class NewsReadBean(
    // 已读ID列表
    val readIds: HashSet<String>
) : Serializable {

    companion object {
        fun createEmpty() = NewsReadBean(HashSet())
    }
}
