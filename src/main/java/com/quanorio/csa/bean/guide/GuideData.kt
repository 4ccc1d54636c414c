/*
 * One guide entry as Gson parses it from a JSON object, matched by each field's SerializedName
 * key.
 */
package com.quanorio.csa.bean.guide

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields are nullable vars, so absent keys stay null and values can be changed after parsing.
 */
data class GuideData(@SerializedName("brief") var brief:String?,
                     @SerializedName("id") var id:String?,
                     @SerializedName("lang") var lang:String?,
                     @SerializedName("source") var source:Int?,
                     @SerializedName("status") var status:Int?,
                     @SerializedName("tag") var tag:String?,
                     @SerializedName("thumb") var thumb:String?,
                     @SerializedName("title") var title:String?,
                     @SerializedName("type") var type:Int?,
                     @SerializedName("updateTime") var updateTime:String?,
                     @SerializedName("url") var url:String?):Serializable
