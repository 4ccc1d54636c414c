package com.quanorio.csa.bean.mine

import java.io.Serializable

/**
 * 工具列表数据
 */
data class MeToolData(
    // 工具列表
    val data: List<MyTool>?,
    // 数量
    val totalCount: Int?
) : Serializable
