package com.jd.jdfocus.libimage

/**
 * The answer to a camera call: "succeed" and the picture's or video's facts.
 */
class CameraResult {
    var type: String = ""
    var params: MutableMap<String, Any?> = HashMap()
}
