/*
 * JDAPIBean response whose optional "data" field is parsed into HotData.
 */
package com.quanorio.csa.bean.exhibit

import com.google.gson.annotations.SerializedName
import com.quanorio.csa.bean.base.JDAPIBean

data class HotResp(
        @SerializedName("data")
        val data: HotData?
) : JDAPIBean()
