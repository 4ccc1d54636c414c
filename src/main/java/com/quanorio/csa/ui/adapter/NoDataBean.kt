/*
 * A list row that shows a section's empty-state text through the no-data item layout, binding only
 * that one text view.
 */
package com.quanorio.csa.ui.adapter

import androidx.databinding.ViewDataBinding
import app.databinding2.ItemInfoNoDataBinding
import com.quanorio.csa.R
import common.app.core.ui.list.SipNotifier

/** A row saying a section has nothing. */
data class NoDataBean(val text: String) : SipNotifier {
    override fun layoutId() = R.layout.item_info_no_data

    override fun bind(binding: ViewDataBinding) {
        (binding as ItemInfoNoDataBinding).tvInfoNoData.text = text
    }
}
