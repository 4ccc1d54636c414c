package com.quanorio.csa.bean.home

import java.io.Serializable

/**
 * 资讯分类
 * @param newsType 资讯分类
 * @param typeName 分类名称（中文）
 * @param typeNameEn 分类名称（英文）
 */
data class NewsType(
    val newsType: String?,
    val typeName: String?,
    val typeNameEn: String?
) : Serializable
