package com.quanorio.csa.bean.push

import java.io.Serializable

/**
 * 推送扩展参数
 */
data class Extras (
    var landPageUrl: String?,       // 落地页地址
    var msgBody: String?,           // 消息内容
    var source: String?,            // 来源
    var payload: String?,           // 透传字段

    var title: String?,             // 标题
    var url: String?                // url跳转
) : Serializable
