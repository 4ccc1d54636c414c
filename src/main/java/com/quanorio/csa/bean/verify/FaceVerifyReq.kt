package com.quanorio.csa.bean.verify

import java.io.Serializable

/**
 * A face verification request: the ID card's name and number, the face picture and the action
 * picture (Base64 JPEGs).
 */
data class FaceVerifyReq(
        val name: String,
        val idCard: String,
        val faceImage: String,
        val extraImage: String
) : Serializable
