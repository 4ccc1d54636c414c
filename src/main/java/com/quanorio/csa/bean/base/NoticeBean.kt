/*
 * A serializable notice entry with id, title and target url.
 */
package com.quanorio.csa.bean.base

import java.io.Serializable

data class NoticeBean(val id: String?, val title: String?, val url: String?) : Serializable
