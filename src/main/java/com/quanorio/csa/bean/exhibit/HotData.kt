/*
 * Gson-mapped, Serializable pair of optional room lists, one under "activity" and one under "hot".
 */
package com.quanorio.csa.bean.exhibit

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HotData(
        @SerializedName("activity")
        val activity: List<VisitorFloorRoomBean>?,
        @SerializedName("hot")
        val hot: List<VisitorFloorRoomBean>?
) : Serializable
