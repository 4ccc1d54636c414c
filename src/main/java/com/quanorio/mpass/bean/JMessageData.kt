/*
 * Serializable message record with nullable fields, including a nested Extras that is written
 * along with it.
 */
package com.quanorio.mpass.bean

import java.io.Serializable

data class JMessageData(
    var appid: Int?,
    var deviceTokenSrc: Int?,
    var echo: String?,
    var time: Long?,
    var extras: Extras?,
    var flowId: String?,
    var msgId: String?,
    var msgType: Int?,
    var packageName: String?
) : Serializable
