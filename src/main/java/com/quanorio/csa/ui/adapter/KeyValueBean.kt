/*
 * A list row that binds a key and its value text into the key-value item layout.
 */
package com.quanorio.csa.ui.adapter

import androidx.databinding.ViewDataBinding
import app.databinding2.ItemInfoKeyValueBinding
import com.quanorio.csa.R
import common.app.core.ui.list.SipNotifier

/** A named value row. */
data class KeyValueBean(val key: String, val value: String?) : SipNotifier {
    override fun layoutId() = R.layout.item_info_key_value

    override fun bind(binding: ViewDataBinding) {
        (binding as ItemInfoKeyValueBinding).tvInfoKey.text = key
        // A null value leaves the value view empty.
        binding.tvInfoValue.text = value
    }
}
