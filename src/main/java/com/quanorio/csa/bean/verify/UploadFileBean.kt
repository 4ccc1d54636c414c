/*
 * Wraps an upload result under the "data" field and inherits whatever JDAPIBean declares.
 */
package com.quanorio.csa.bean.verify

import com.quanorio.csa.bean.base.JDAPIBean

data class UploadFileBean(
        val data: UploadFileData?
) : JDAPIBean()
