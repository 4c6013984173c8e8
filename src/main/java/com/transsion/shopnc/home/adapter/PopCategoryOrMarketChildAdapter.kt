/*
 * Binds each PopCategoryData entry of a category or market grid: an optional name label, a rounded
 * image and one sub-module exposure report. The parent delegate adapter supplies the module and
 * sub-module ids plus a module name and type, and this class only forwards them to HomeTracker.
 * The category and market blocks both use it and differ only in those values and in grid width.
 */
package com.transsion.shopnc.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.ImageViewLoader
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.home.PopCategoryData
import unnamed.StringUtils

class PopCategoryOrMarketChildAdapter(val moduleId: String?,
                                      val subModuleId:String?,val moduleName:String,val moduleType:String) :
    BaseQuickAdapter<PopCategoryData, BaseViewHolder>(R.layout.item_home_pop_category_or_market_child) {

    override fun convert(helper: BaseViewHolder, item: PopCategoryData?) {
        item?.run {
            val textView = helper.getView<TextView>(R.id.tvHomePopCategoryOrMarket)
            // With no marketing object the label is set to GONE rather than left showing text from
            // a recycled cell.
            if (marketing != null) {
                textView.visibility = View.VISIBLE
                textView.text = marketing.marketName
            } else {
                textView.visibility = View.GONE
            }
            val imageView = helper.getView<ImageView>(R.id.ivHomePopCategoryOrMarket)
            // A null imgUrl becomes an empty string; the request options use the 8dp dimension and
            // pass the same placeholder drawable twice.
            ImageViewLoader.loadImage(
                imageView,
                imgUrl.orEmpty(),
                StringUtils.applyRequestTransform(
                    imageView.context.resources.getDimensionPixelSize(R.dimen.dp_8),
                    ImageViewLoader.placeholderOptions(R.mipmap.placeholder, R.mipmap.placeholder),
                    true
                ),
                imageView
            )
            // Reported on every convert call, so a recycled cell reports again when it is rebound;
            // an entry without marketing sends an empty name.
            HomeTracker.trackSubModuleExposure(HomeFragment.currentPageName,
                HomeFragment.currentPageId,moduleId.orEmpty(),moduleName, moduleType,subModuleId.orEmpty(), marketing?.marketName.orEmpty())
        }
    }
}
