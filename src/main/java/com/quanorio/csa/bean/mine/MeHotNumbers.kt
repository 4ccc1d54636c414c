/*
 * API response wrapper whose data field carries the HotNumbers counts, possibly null.
 */
package com.quanorio.csa.bean.mine

import com.quanorio.csa.bean.base.JDAPIBean

data class MeHotNumbers(val data: HotNumbers?) : JDAPIBean()
