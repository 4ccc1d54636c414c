package com.jd.jdfocus.libimage

/**
 * The answer to a gallery call: "succeed" and one entry per chosen picture or video.
 */
class GalleryResult {
    var type: String = ""
    var params: MutableList<GalleryAssetInfo> = ArrayList()
}
