/*
 * Holds upgrade details and decides whether the installed build is older than the offered
 * versionCode.
 */
package com.quanorio.csa.bean.upgrade

import android.content.Context
import app.main.common.util.ToastUtils2
import java.io.Serializable

//链接网址
//新版本的名称
//新版本的版本code(如：24, 31)
//新版本版本名称(如51.2.3)
//新版本描述信息
//是否强制升级
data class UpgradeData(val versionCode: String?, val versionName: String?, val link:String?,val title:String?,
                       val content:String?,val update:Boolean?,val delay:Int?,val versionForce:Int?
                       ): Serializable {

    fun shouldUpdate(ctx:Context): Boolean {
        var version = ToastUtils2.getVersionCode(ctx)
        // A null versionCode gives null and so no update; non-numeric text makes toInt throw
        // NumberFormatException.
        var ver = versionCode?.toInt()
        return ver != null && version < ver
    }
}
