/*
 * Wraps decoded token data; decoding counts as successful only when both accountId and token are
 * non-null.
 */
package com.quanorio.csa.bean.verify

import com.quanorio.csa.bean.base.JDAPIBean

/**
 * 认证结果请求
 */
data class DecodeAuthToken(val data: DecodeTokenBean?) : JDAPIBean() {
    fun isDecodeSuccess() = data?.accountId != null && data?.token != null

}
