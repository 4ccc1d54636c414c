/*
 * Serializable settings bundle with four flags that default to false; the @Transient Context is
 * skipped by Java serialization and reads back as null.
 */
package com.quanorio.mpass.bean

import android.content.Context

import com.weltetia.jdma.minterface.MaInitCommonInfo

import java.io.Serializable

data class MPassData(
    @Transient val ctx: Context?,
    val pin: String?,
    val avatarId: String?,
    val mtaData: MaInitCommonInfo?,
    val needJDMta: Boolean = false,
    val needJDCrash: Boolean = false,
    val needJDShooter: Boolean = false,
    val needJDPush: Boolean = false
) : Serializable
