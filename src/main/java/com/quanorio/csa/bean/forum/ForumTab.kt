package com.quanorio.csa.bean.forum

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 描述: 论坛Tab bean
 */
data class ForumTab(@SerializedName("source") val source: String?,
                    @SerializedName("url") val url: String?):Serializable
