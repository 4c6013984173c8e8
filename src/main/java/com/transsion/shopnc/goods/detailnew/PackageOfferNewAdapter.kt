/*
 * Binds a Bundling entry into a package offer row and shows its bl_price total prefixed by the
 * currency symbol. The constructor is protected and passes layout id 0 to the base adapter. Only
 * the total price TextView is written; the other views are only looked up.
 */
package com.transsion.shopnc.goods.detailnew

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.env.EnvConfig
import com.transsion.shopnc.utils.ToastUtils
import config.AppConfig
import imageloader.ImageLoader

class PackageOfferNewAdapter
protected constructor() :
    BaseQuickAdapter<Bundling, BaseViewHolder>(0) {
    override fun convert(helper: BaseViewHolder, item: Bundling?) {
        helper.getView<View>(R.id.ivPkgItemImageNew)
        helper.getView<View>(R.id.ivPkgItemImageNew2)
        helper.getView<View>(R.id.tvPkgItemPriceNew)
        helper.getView<View>(R.id.tvPkgItemPriceNew2)
        val tvPkgItemTotalPriceNew = helper.getView<TextView>(R.id.tvPkgItemTotalPriceNew)
        helper.getView<View>(R.id.ivPkgItemAddNew)
        item?.apply {
            val bundlinglist = bundling_goods_list
            // A null bundling_goods_list skips the whole total price step.
            if (bundlinglist != null) {
                if (bundlinglist.size == 1) {
                    ImageLoader.withContext(null)
                    throw NullPointerException()
                } else if (bundlinglist.size == 2) {
                    ImageLoader.withContext(null)
                    throw NullPointerException()
                }

                val temp= bl_price
                var toatlPricenew = temp
                // Outside these five regions the price goes through formatAmount. Inside them,
                // bl_price must be non-null and its decimal part is dropped, so "1250.50" becomes
                // "1250". dropLastWhile strips trailing empty pieces, so "1250." splits to
                // ["1250"] and stays "1250.", and a price with no dot stays unchanged.
                if (!EnvConfig.isCote() && !EnvConfig.isUg()
                    && !EnvConfig.isDz() && !EnvConfig.isTz()
                    && !EnvConfig.isNg()){
                    toatlPricenew= ToastUtils.formatAmount(temp)
                } else {
                    val priceParts = temp!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                    if (priceParts.size > 1) {
                        toatlPricenew = priceParts[0]
                    }
                }

              // Shows the symbol, a space, then the price, for example "symbol 1250".
              tvPkgItemTotalPriceNew?.apply {
                  text="${AppConfig.currencySymbol} "+ toatlPricenew
              }
            }
        }

    }


}
