/*
 * Wraps a nullable SearchData in the JDAPIBean response type.
 */
package com.quanorio.csa.bean.search

import com.quanorio.csa.bean.base.JDAPIBean

data class SearchResp (
        val data: SearchData?
): JDAPIBean()
