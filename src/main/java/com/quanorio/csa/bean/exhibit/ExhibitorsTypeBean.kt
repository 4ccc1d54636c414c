/*
 * Wraps a list of institution types in the JDAPIBean response shape. It also converts such a list
 * into SheetItem entries.
 */
package com.quanorio.csa.bean.exhibit

import android.content.Context
import com.quanorio.csa.bean.base.JDAPIBean
import com.maple.msdialog.SheetItem

data class ExhibitorsTypeBean(
        val data: List<ExhibitorsType>? = null
) : JDAPIBean() {

    companion object {
        // Builds sheet items from the types that have both an id and a name
        fun toSheetItems(context: Context, list: List<ExhibitorsType>?): List<SheetItem> {
            val typeList: MutableList<SheetItem> = arrayListOf()
            // Null or empty input returns a new empty mutable list, never null.
            if (list.isNullOrEmpty()) {
                return typeList
            } else {
                for (type in list) {
                    // Entries with a null or empty id or name are dropped, so the result can be
                    // shorter than the input.
                    if (!type.institutionId.isNullOrEmpty() && !type.institutionName.isNullOrEmpty()) {
                        typeList.add(SheetItem(type.institutionId, type.institutionName))
                    }
                }
            }
            return typeList
        }
    }
}
