package com.quanorio.csa.bean.user

import java.io.Serializable

/**
 * Names a business card: the user [userName] of the account [accountName]; [fromScan] when it came
 * from a scanned code.
 */
data class UserCard(
        val accountName: String,
        val userName: String,
        val fromScan: Boolean
) : Serializable
