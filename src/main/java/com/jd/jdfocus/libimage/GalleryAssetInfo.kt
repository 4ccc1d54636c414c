package com.jd.jdfocus.libimage

/**
 * A chosen picture ("0") or video ("1"): where it is, its size in pixels and bytes, and for videos
 * the duration in seconds and the cover.
 */
class GalleryAssetInfo {
    var typeString: String = ""
    var localUrl: String? = null
    var width: Int = 0
    var height: Int = 0
    var length: Int = 0
    var duration: Int = 0
    var thumbpath: String? = null
    var mediaType: String? = null
}
