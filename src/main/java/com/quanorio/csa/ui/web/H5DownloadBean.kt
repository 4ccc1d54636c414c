package com.quanorio.csa.ui.web

import java.io.Serializable

/**
 * A file a page offers for download.
 */
data class H5DownloadBean(val url: String?) : Serializable
