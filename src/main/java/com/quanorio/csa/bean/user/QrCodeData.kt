/*
 * Holds a QR code payload and converts its data string into an Android Bitmap. The no-argument
 * getQrCodeBitmap forwards the data field to the overload, which Base64-decodes the text after the
 * first comma and passes the bytes to BitmapFactory.
 */
package com.quanorio.csa.bean.user

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import java.io.Serializable

data class QrCodeData(
        val data: String?,//二维码转成的base64图片
        val appQrcode: String?,//app二维码
        val requestId: String?) : Serializable {
    val aaa = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAASwAAAEsAQAAAABRBrPYAAABW0lEQVR42u3aYXrDIAiAYW/G1TlSb+CWIKBWkh7ga9dtyd5fPBIQ1/ovr0+DwWAwWNd2v0Tt0+S6J34XVjLp/gexK/3/xe/CanYH9npbaOPq+gl7ZS1kh/3O7JnnSxL2zjygfWR0e8x62FY+1ndZZWBbu3LFNzO67GpgHl5fj74Wp45FYBXLyHoRGTm9PgZhO7PHnn1Lfl/BHlgUDFugc+cCe2C+DC2oPcLqHQzszLK/sywWrbIetrCxddUsIZ7csAdm5TVTeuwqfJXCChajEi8fc6BhFdMotxJDpxHybdcG+y67bertxtfXdgy2snjojcGw9SmxLYMdWYwzp1lJxFtgFZv6lZilN8kBO+zMcrCUJeSwrYDtLI5vJNek5O4CVjGdhpt9nm1qE9gb8/z1vljleFwIOzGPbBwcwmrWpymw5vG+bssStrIld71sTGdfsCPjH41gMBjshf0Br8gQ/itxlX0AAAAASUVORK5CYII="
    fun getQrCodeBitmap(data: String?): Bitmap? {
        return if (data != null) {
            val tempBase64 = data.split(",")
            // For "head,body" this picks "body"; text without a comma throws
            // IndexOutOfBoundsException.
            val base64 = tempBase64[1]
            val bitmapArray = Base64.decode(base64, Base64.DEFAULT)
            // Yields null if the decoded bytes are not an image.
            BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
        } else null
    }

    fun getQrCodeBitmap(): Bitmap? {
        return getQrCodeBitmap(data)
    }
}
