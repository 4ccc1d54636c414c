/*
 * Holds a parsed response whose "data" array becomes AttentionData items; tag defaults to empty.
 */
package com.quanorio.csa.bean.exhibit

import com.google.gson.annotations.SerializedName
import com.quanorio.csa.bean.base.JDAPIBean

data class AttentionBean(
    @SerializedName("data")
    val data: List<AttentionData>?,

    var tag: String = ""
) : JDAPIBean()
