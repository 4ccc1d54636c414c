/*
 * Response wrapper whose JSON "data" object is parsed into a nullable ConfigData.
 */
package com.quanorio.csa.bean.forum

import com.google.gson.annotations.SerializedName
import com.quanorio.csa.bean.base.JDAPIBean

data class ForumBean(@SerializedName("data") val data: ConfigData?) : JDAPIBean()
