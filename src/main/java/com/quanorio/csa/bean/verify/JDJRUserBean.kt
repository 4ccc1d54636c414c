package com.quanorio.csa.bean.verify

import java.io.Serializable

/**
 * The person of a real-name face verification: its token and, once decoded, the account, user,
 * ID card and name. [isPC] when the verification was started on a computer; [isBack] when the user
 * came back to scan again.
 */
data class JDJRUserBean(
        val token: String?,
        val accountId: String? = null,
        val userId: String? = null,
        val idCard: String? = null,
        val username: String? = null,
        val isPC: Boolean = false,
        var isBack: Boolean = false
) : Serializable {

    /** The token of a code a computer shows (scanned to verify on the phone). */
    constructor(token: String?) : this(token, isPC = true)

    /** This person with what the server decoded from the token. */
    fun decoded(data: DecodeTokenBean): JDJRUserBean =
            copy(token = data.token, accountId = data.accountId, userId = data.userId, idCard = data.code, username = data.name)
}
