package com.quanorio.csa.ui.web

import java.io.Serializable

/**
 * What a [WebActivity] was opened for: the page's url.
 */
data class ActionBean(val url: String?) : Serializable
