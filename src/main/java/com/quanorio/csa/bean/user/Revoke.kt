/*
 * JDAPIBean response whose nullable data field carries a RevokeBean result.
 */
package com.quanorio.csa.bean.user

import com.quanorio.csa.bean.base.JDAPIBean

data class Revoke(val data: RevokeBean?) : JDAPIBean()
