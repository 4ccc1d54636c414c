package com.quanorio.csa.bean.mine

import com.quanorio.csa.bean.base.JDAPIBean

/**
 * 获取用户工具列表的VO对象
 */
data class MeToolBean(val data: MeToolData?) : JDAPIBean() {

    /**
     * 获取工具列表
     * @return List<MyTool>? 工具列表
     */
    fun getToolList(): List<MyTool>? = data?.data
}
