/*
 * Binds each banner page's image to its thumb through Glide, showing one drawable while loading
 * and another if the load fails.
 */
package lib.app.core.ui.banner

import com.bumptech.glide.Glide
import com.quanorio.csa.R
import com.quanorio.csa.bean.base.BannerBean
import com.youth.banner.holder.BannerImageHolder

/**
 * Banner pages showing each banner's thumb.
 */
class BannerImageAdapter(datas: List<BannerBean>?) :
    com.youth.banner.adapter.BannerImageAdapter<BannerBean>(datas) {

    override fun onBindView(holder: BannerImageHolder, data: BannerBean, position: Int, size: Int) {
        Glide.with(holder.imageView)
            .load(data.thumb)
            .placeholder(R.drawable.ic_default_075)
            .error(R.drawable.ic_default_105)
            .into(holder.imageView)
    }
}
