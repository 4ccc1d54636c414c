/*
 * Binds each AttentionData from the base list adapter to one row: shop name and article title as
 * text, the view count through the exhibit_pv format string, and the shop logo loaded by Glide.
 */
package common.app.core.ui.exhibit

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import app.databinding2.ItemRecommendExhibitorsBinding
import com.bumptech.glide.Glide
import com.quanorio.csa.R
import com.quanorio.csa.bean.exhibit.AttentionData

/**
 * The exhibitors' articles of the selected exhibitor type: shop logo and name, title, views.
 */
class ExhibitorsRecommendAdapter(private val context: Context) :
    BaseListAdapter<AttentionData, ExhibitorsRecommendAdapter.Holder>() {

    class Holder(val binding: ItemRecommendExhibitorsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        /**
         * Inflates with attachToRoot false; RecyclerView attaches the row itself.
         */
        return Holder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_recommend_exhibitors, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.tvShopName.text = item.shopName
        holder.binding.tvArticleTitle.text = item.title
        holder.binding.tvPv.text = context.getString(R.string.exhibit_pv, item.getPvNum())
        // The same default image shows while loading and when the logo fails or is null, so a
        // reused row does not keep the previous shop's logo.
        Glide.with(context).load(item.shopLogo).placeholder(R.drawable.ic_default_075)
            .error(R.drawable.ic_default_075).into(holder.binding.ivShopLogo)
    }
}
