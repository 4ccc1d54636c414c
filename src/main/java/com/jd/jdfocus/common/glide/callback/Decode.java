package com.jd.jdfocus.common.glide.callback;

/**
 * The pixel format a bitmap load asks for.
 */
public enum Decode {
    PREFER_ARGB_8888,
    PREFER_RGB_565
}
