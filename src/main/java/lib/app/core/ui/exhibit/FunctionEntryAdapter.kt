/*
 * Binds nullable function entries to rows made by data binding: the title text and a Glide-loaded
 * icon. The base list adapter supplies the items and the holder preparation.
 */
package lib.app.core.ui.exhibit

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import app.databinding2.ItemFunctionBinding
import com.bumptech.glide.Glide
import com.quanorio.csa.R
import com.quanorio.csa.bean.exhibit.VisitorFloorRoomBean

/**
 * The exhibition tab's function entries: icon and title; a tap reports the entry.
 */
class FunctionEntryAdapter(private val context: Context) :
    BaseListAdapter<VisitorFloorRoomBean?, FunctionEntryAdapter.Holder>() {

    class Holder(val binding: ItemFunctionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_function, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Runs before binding, so base-class setup happens on every bind, recycled holders
        // included.
        prepareHolder(holder)
        val item = getItem(position)
        // A null entry sets a null title, which clears any text a recycled row showed.
        holder.binding.tvFunctionTitle.text = item?.title
        // The placeholder and error drawable are the same, so a missing icon looks the same as one
        // still loading.
        Glide.with(context).load(item?.thumb).placeholder(R.drawable.ic_default_075)
            .error(R.drawable.ic_default_075).into(holder.binding.ivFunctionIcon)
    }
}
