package com.quanorio.csa.bean.user

import com.quanorio.csa.bean.base.JDAPIBean

/**
 * The user the app server returns for the logged-in token.
 */
data class User(
        val data: UserData?
) : JDAPIBean() {
    val showName: String?
        get() = data?.userDisplay ?: data?.userName
}
