/*
 * Serializable holder of five integer counts, any of which may be null.
 */
package com.quanorio.csa.bean.mine

import java.io.Serializable

data class HotNumbers(
    val fav: Int?,
    val signUp: Int?,
    val track: Int?,
    val online: Int?,
    val unReadMsg: Int?
) : Serializable
