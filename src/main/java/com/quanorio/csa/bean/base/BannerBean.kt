/*
 * A serializable banner entry with id, thumbnail and target url.
 */
package com.quanorio.csa.bean.base

import java.io.Serializable

data class BannerBean(val id: String?, val thumb: String?, val url: String?) : Serializable
