package com.quanorio.csa.bean.exhibit

import java.io.Serializable

/**
 * One floor of the exhibition home: its name and its entries.
 */
data class VisitorFloorBean(
        val floor: String?,
        val title: String?,
        val data: List<VisitorFloorRoomBean>?
) : Serializable
