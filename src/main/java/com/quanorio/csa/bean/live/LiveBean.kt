/*
 * Serializable bundle of token, user data and language, each of which may be null.
 */
package com.quanorio.csa.bean.live

import com.quanorio.csa.bean.user.TokenBean
import com.quanorio.csa.bean.user.UserData
import java.io.Serializable

data class LiveBean(
    val token: TokenBean?,
    val user: UserData?,
    val language: String?
) : Serializable
