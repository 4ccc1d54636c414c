package com.quanorio.csa.bean.mine

import java.io.Serializable

/**
 * One tool of the user's tool list.
 */
data class MyTool(val id: String?, val title: String?, val icon: String?, val url: String?) : Serializable
