/*
 * Gson-mapped forum config: a nullable tab plus the register-support flag kept as a string.
 */
package com.quanorio.csa.bean.forum

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ConfigData(@SerializedName("tab") val tab: ForumTab?,
                      @SerializedName("isSupportRegister") val isSupportRegister:String):Serializable
