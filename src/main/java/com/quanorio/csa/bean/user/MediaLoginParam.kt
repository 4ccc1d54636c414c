/*
 * Serializable parameter wrapping one non-null idNo string.
 */
package com.quanorio.csa.bean.user

import java.io.Serializable

data class MediaLoginParam(val idNo: String) : Serializable
