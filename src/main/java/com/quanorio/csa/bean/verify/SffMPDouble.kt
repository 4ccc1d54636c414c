/*
 * Reads the same "SFF:MP" key as a nullable Double rather than a string.
 */
package com.quanorio.csa.bean.verify

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SffMPDouble(@SerializedName("SFF:MP") val sff_mp: Double?) : Serializable
