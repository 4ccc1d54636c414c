/*
 * Wraps a nullable VerifyResult in its data field, extending JDAPIBean.
 */
package com.quanorio.csa.bean.user

import com.quanorio.csa.bean.base.JDAPIBean

data class VerifyTokenBean(val data: VerifyResult?): JDAPIBean()
