package com.quanorio.csa.bean.user

import java.io.Serializable

/**
 * Request body wrapping one nullable string in its data field.
 */
data class LoginBody(
        val data: String?
): Serializable
