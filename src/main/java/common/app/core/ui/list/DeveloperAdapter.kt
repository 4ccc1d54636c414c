/*
 * Each SipNotifier row supplies its own layout resource, which also serves as the view type, so
 * rows with the same layout share recycled views. The row's bind then fills the inflated binding.
 */
package common.app.core.ui.list

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of mixed rows (titles, key-value pairs, notes), each shown with its own layout.
 */
class DeveloperAdapter(private val activity: Activity) : RecyclerView.Adapter<DeveloperAdapter.Holder>() {
    private var items: List<SipNotifier> = emptyList()

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItems(items: ArrayList<SipNotifier>) {
        // The list is kept, not copied; change it only through another setItems call, since this
        // full refresh is the adapter's only notice.
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = items[position].layoutId()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(DataBindingUtil.inflate(activity.layoutInflater, viewType, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        items[position].bind(holder.binding)
    }

    override fun getItemCount(): Int = items.size
}
