package com.quanorio.csa.bean.exhibit

import java.io.Serializable

/**
 * A booth or function entry of the exhibition floor (hot booths, function grid).
 */
data class VisitorFloorRoomBean(
        val id: String?,
        val title: String?,
        val tag: String?,
        val brief: String?,
        val thumb: String?,
        val url: String?,
        val pv: Int?
) : Serializable {

    /** The page views as shown: the plain count, "0" when unknown. */
    fun getPvNum(): String = (pv ?: 0).toString()
}
