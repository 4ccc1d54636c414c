/*
 * A list row that writes a section title into the title item layout; bind expects that layout's
 * binding type.
 */
package com.quanorio.csa.ui.adapter

import androidx.databinding.ViewDataBinding
import app.databinding2.ItemInfoTitleBinding
import com.quanorio.csa.R
import common.app.core.ui.list.SipNotifier

/** A section title row. */
data class TitleBean(val title: String) : SipNotifier {
    override fun layoutId() = R.layout.item_info_title

    override fun bind(binding: ViewDataBinding) {
        (binding as ItemInfoTitleBinding).tvInfoTitle.text = title
    }
}
