/*
 * Wraps an optional TokenBean as the data field of a JDAPIBean response.
 */
package com.quanorio.csa.bean.user

import com.quanorio.csa.bean.base.JDAPIBean

data class UserLoginBean(
        val data:TokenBean?
) : JDAPIBean()
