/*
 * Page of search results; status and resultdata have no defaults and must be passed.
 */
package com.quanorio.csa.bean.search

import java.io.Serializable

data class SearchData(
        val resultcount: Int = 0,
        val pageCount:Int=0,
        val status:String?,
        val resultdata: List<ResultData>?
): Serializable
