package com.quanorio.csa.ui.web

import java.io.Serializable

/**
 * A page's share data, as the page hands it over.
 */
data class ShareBean(
        val url: String?,
        val title: String?,
        val content: String?,
        val iconUrl: String?
) : Serializable
