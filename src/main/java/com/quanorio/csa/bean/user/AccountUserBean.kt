/*
 * Response wrapper that adds a nullable AccountUserData payload to JDAPIBean.
 */
package com.quanorio.csa.bean.user

import com.quanorio.csa.bean.base.JDAPIBean

data class AccountUserBean(
        val data:AccountUserData?
): JDAPIBean()
