/*
 * Wraps a news type list response and converts such a list into sheet dialog items: an "all" entry
 * first, then each type having both an ID and a name in the current language.
 */
package com.quanorio.csa.bean.home

import android.content.Context
import app.common.base.util.language.LanguageHelper
import com.quanorio.csa.R
import com.quanorio.csa.bean.base.JDAPIBean
import com.maple.msdialog.SheetItem

/**
 * 资讯分类
 * @param data List<NewsType>
 */
data class NewsTypeBean(val data: List<NewsType>?) : JDAPIBean() {

    companion object {
        fun toSheetItems(
            context: Context,
            list: List<NewsType>?,
            language: String = LanguageHelper().currentLanguage()
        ): List<SheetItem> {
            val collector = ArrayList<SheetItem>()
            // Null or empty input returns an empty list, without even the "all" entry.
            if (!list.isNullOrEmpty()) {
                collector.add(
                    SheetItem(
                        "",
                        context.getString(R.string.all),
                        true
                    )
                )
                list.forEach {
                    // Only exactly "zh" picks the Chinese name; any other language uses the
                    // English one.
                    val itemText = if (language == "zh") it.typeName else it.typeNameEn
                    // Types lacking either value are skipped, so the result may hold just the
                    // "all" entry.
                    if (!it.newsType.isNullOrEmpty() && !itemText.isNullOrEmpty()) {
                        collector.add(
                            SheetItem(it.newsType, itemText!!)
                        )
                    }
                }
            }
            return collector
        }
    }
}
