/*
 * Shows each SheetItem's showName as a tab and marks the one at selectedPosition with both the
 * selected state and a background color; the other tabs get a transparent background.
 */
package common.app.core.ui.exhibit

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import app.databinding2.ItemRecommendTitleBinding
import com.maple.msdialog.SheetItem
import com.quanorio.csa.R

/**
 * The exhibitor-type tabs; the tab at [selectedPosition] is highlighted.
 */
class ExhibitorsTitleAdapter(private val context: Context) :
    BaseListAdapter<SheetItem, ExhibitorsTitleAdapter.Holder>() {

    var selectedPosition = 0
        set(value) {
            field = value
            // Changing the selection rebinds every row, so both the old and the new tab redraw.
            notifyDataSetChanged()
        }

    class Holder(val binding: ItemRecommendTitleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_recommend_title, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        prepareHolder(holder)
        val title = holder.binding.tvRecommendTitle
        title.text = getItem(position).showName
        // The state and the color are both set on every bind, because a recycled view may still
        // carry the look of the tab it showed before.
        title.isSelected = position == selectedPosition
        title.setBackgroundColor(
            if (position == selectedPosition) ContextCompat.getColor(context, R.color.exhibit_search_bg) else 0
        )
    }
}
