/*
 * JDAPIBean response whose nullable data field carries a QrCodeData payload.
 */
package com.quanorio.csa.bean.user

import com.quanorio.csa.bean.base.JDAPIBean

data class QrCodeBean(val data: QrCodeData?) : JDAPIBean()
