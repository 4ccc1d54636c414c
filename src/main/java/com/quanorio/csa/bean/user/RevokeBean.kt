/*
 * Serializable holder of a single nullable integer code.
 */
package com.quanorio.csa.bean.user

import java.io.Serializable

data class RevokeBean(val code: Int?) : Serializable
