/*
 * Shows discount images in a BaseQuickAdapter list and reports an exposure for each bound row.
 */
package com.transsion.shopnc.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.a_2
import com.transsion.shopnc.home.HomeLinkAndUrlData
import com.transsion.shopnc.home.HomeTracker
import imageloader.ImageLoader

class HomeNewDiscountAdapter(val moduleId: String?) :
    BaseQuickAdapter<HomeLinkAndUrlData, BaseViewHolder>(R.layout.item_home_new_discount) {

    override fun convert(helper: BaseViewHolder, item: HomeLinkAndUrlData?) {
        // A null item or URL skips image loading, and the row keeps whatever its view already
        // shows.
        item?.let {
            it.url?.let { it1 ->
                val loadDefault =
                    a_2.b(
                        R.mipmap.coupon_loading,
                        R.mipmap.coupon_loading
                    )
                ImageLoader.with(mContext)
                    .load(it1)
                    .apply(loadDefault)
                    .into(helper.getView<ImageView>(R.id.ivItemHomeNewDiscount))
            }
        }
        // This runs on every bind, even when item is null, in which case the link is sent as null;
        // rebinding the same row reports again.
        HomeTracker.trackGiftPopupBannerExposure(helper.adapterPosition, moduleId, item?.link)

    }

}
