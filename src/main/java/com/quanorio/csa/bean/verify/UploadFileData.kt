/*
 * Describes an uploaded file: its name, URL, size kept as a string, and a nullable success flag.
 */
package com.quanorio.csa.bean.verify

import java.io.Serializable

data class UploadFileData(
        val fileName: String?,
        val fileUrl: String?,
        val fileSize: String?,
        val isOK: Boolean?
) : Serializable
