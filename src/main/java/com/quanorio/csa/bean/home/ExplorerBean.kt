/*
 * Response holding a list of floors; the lookup returns the rooms of the first floor whose type
 * matches, else null.
 */
package com.quanorio.csa.bean.home

import com.quanorio.csa.bean.base.JDAPIBean

data class ExplorerBean(
    val data: List<FloorBean>?
) : JDAPIBean() {

    //获取对应Floor的Data
    private fun getFloorRoomData(floorType: String) =
        data?.find { it.floor == floorType }?.data

}
