/*
 * Serializable value holder for six nullable string fields, compared and copied by value.
 */
package com.quanorio.mpass.bean

import java.io.Serializable

data class Extras(
    var landPageUrl: String?,
    var msgBody: String?,
    var source: String?,
    var payload: String?,
    var title: String?,
    var url: String?
) : Serializable
