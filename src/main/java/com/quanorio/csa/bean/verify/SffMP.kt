/*
 * Maps the JSON key "SFF:MP", which is not a valid Kotlin name, to a nullable string.
 */
package com.quanorio.csa.bean.verify

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SffMP(@SerializedName("SFF:MP") val sff_mp: String?) : Serializable
