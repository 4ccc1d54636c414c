/*
 * Holds a parsed response whose JSON "data" array becomes ActivityData items, beside a mutable
 * type.
 */
package com.quanorio.csa.bean.exhibit

import com.google.gson.annotations.SerializedName
import com.quanorio.csa.bean.base.JDAPIBean

data class ActivityBean(
    var type: String?,
    @SerializedName("data")
    val data: List<ActivityData>?
) : JDAPIBean()
