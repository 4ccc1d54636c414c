package com.quanorio.csa.bean.user

import java.io.Serializable

/**
 * The login token that the login page hands over (its "token" read as accessToken).
 */
data class TokenBean(
        val accessToken: String?
) : Serializable
