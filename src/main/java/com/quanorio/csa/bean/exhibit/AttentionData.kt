/*
 * Holds one Gson-mapped, Serializable record that combines shop, account and content fields; the
 * first eight properties are non-null, while the others may be absent from the JSON. Its one
 * method turns the pv count into a display string.
 */
package com.quanorio.csa.bean.exhibit

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

data class AttentionData(
        @SerializedName("shopName")
        val shopName: String,
        @SerializedName("accountDisplay")
        val accountDisplay: String,
        @SerializedName("accountName")
        val accountName: String,
        @SerializedName("shopId")
        val shopId: String,
        @SerializedName("shopLogo")
        val shopLogo: String,
        @SerializedName("accountDesc")
        val accountDesc: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("tag")
        val tag: String?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("thumb")
        val thumb: String?,
        @SerializedName("status")
        val status: Int?,
        @SerializedName("type")
        val type: Int?,
        @SerializedName("source")
        val source: Int?,
        @SerializedName("brief")
        val brief: String?,
        @SerializedName("startTime")
        val startTime: String?,
        @SerializedName("createdTime")
        val createdTime: String?,
        @SerializedName("updateTime")
        val updateTime: String?,
        @SerializedName("pv")
        val pv: Int?,
        @SerializedName("badge")
        val badge: String?,
        @SerializedName("institutionName")
        val institutionName: String?
        ) : Serializable {
        // Page views above 10000 are shown in units of 万 with two decimals
        fun getPvNum(): String {
                // A missing pv is shown as "0".
                return if (pv != null) {
                        // Exactly 10000 still prints as the plain integer "10000"; only larger
                        // counts switch to the scaled form.
                        if (pv <= 10000) {
                                pv.toString()
                        } else {
                                BigDecimal(pv).divide(BigDecimal(10000)).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble().toString() + "万"
                        }
                } else {
                        "0"
                }
        }
}
