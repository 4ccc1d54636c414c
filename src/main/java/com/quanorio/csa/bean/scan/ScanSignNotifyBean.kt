/*
 * Wraps a nullable ScanSignNotifyData payload in a JDAPIBean subtype.
 */
package com.quanorio.csa.bean.scan

import com.quanorio.csa.bean.base.JDAPIBean

/**
 * Data may be null, so check it before use.
 */
data class ScanSignNotifyBean(
    val data: ScanSignNotifyData?
) : JDAPIBean()
