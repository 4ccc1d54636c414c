/*
 * Serializable login credentials: user name, password and account name, all non-null.
 */
package com.quanorio.csa.bean.user

import java.io.Serializable

data class LoginParams(val userName: String,
                       val password: String,
                       val accountName: String) : Serializable
