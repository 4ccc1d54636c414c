/*
 * Serializable search result item; every field has a default, so any subset can be passed. Only
 * cateId is a var and can be reassigned later.
 */
package com.quanorio.csa.bean.search

import java.io.Serializable

data class ResultData(
        var cateId: String? = null,
        val content: String? = null,
        val createTime: Long = 0,
        val from: String? = null,
        val itemId: String? = null,
        val itemModifyTime: Int = 0,
        val lang: String? = null,
        val page: String? = null,
        val score: Int = 0,
        val status: Int = 0,
        val thumb: String? = null,
        val title: String? = null
): Serializable
