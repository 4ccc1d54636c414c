/*
 * JDAPIBean response whose nullable data field carries a NewToken.
 */
package com.quanorio.csa.bean.user

import com.quanorio.csa.bean.base.JDAPIBean

data class RefreshTokenBean(val data: NewToken?) : JDAPIBean()
