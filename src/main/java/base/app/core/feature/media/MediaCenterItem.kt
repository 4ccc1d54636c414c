/*
 * A serializable record of one media item, in which every field may be null.
 */
package base.app.core.feature.media

import java.io.Serializable

data class MediaCenterItem(
    val thumb: String?,
    val pv: String?,
    val title: String?,
    val type: Int?,
    val url: String?
) : Serializable
