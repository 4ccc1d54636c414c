package com.quanorio.csa.bean.base

import java.io.Serializable

/**
 * Envelope of every app-server reply: code 0 is success, msg tells why not.
 */
open class JDAPIBean : Serializable {
    var code: Int? = null
    var msg: String? = null

    fun isSuccess(): Boolean = code == 0
}
