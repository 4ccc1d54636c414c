/*
 * Wraps a nullable UpgradeData in the JDAPIBean response type.
 */
package com.quanorio.csa.bean.upgrade

import com.quanorio.csa.bean.base.JDAPIBean

data class UpgradeResp(
        val data: UpgradeData?
): JDAPIBean()
