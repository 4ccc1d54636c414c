package com.quanorio.csa.bean.push

import java.io.Serializable

/**
 * 推送信息实体类
 */
data class PushMsgBean(
    var appid: Int?,                // appid
    var deviceTokenSrc: Int?,       // 设备token来源
    var echo: String?,              // 回音
    var time: Long?,                // 时间戳
    var extras: Extras?,            // 消息体
    var flowId: String?,            // 流Id
    var msgId: String?,             // 消息ID
    var msgType: Int?,              // 消息类型
    var packageName: String?        // 包名
) : Serializable
