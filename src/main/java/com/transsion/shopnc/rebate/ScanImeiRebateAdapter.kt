/*
 * Shows a mixed rebate list in a RecyclerView, picking one of three row layouts by each entity's
 * item type: a duration line, a rules block, or a product row with image, quantity and incentive
 * amount. The constructor registers the layouts, and convert fills the matching views, reading
 * content, rulesData or data from the entity depending on the type.
 */
package com.transsion.shopnc.rebate

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.ImageViewLoader
import config.AppConfig
import imageloader.ImageLoader
import unnamed.StringUtils

class ScanImeiRebateAdapter(list: ArrayList<QuickMultipleEntity>) : BaseMultiItemQuickAdapter<QuickMultipleEntity, BaseViewHolder>(list) {
    /**
     * Codes 1, 2 and 3 are the item types the entities must report; convert branches on the same
     * three codes, so adding a row type means changing both places.
     */
    init {
        addItemType(1, R.layout.item_rebate_date)
        addItemType(2, R.layout.item_rebate_rule)
        addItemType(3, R.layout.item_rebate_sku)
    }

    override fun convert(helper: BaseViewHolder, item: QuickMultipleEntity?) {
        when (helper.itemViewType) {
            1 -> {
                helper.setText(R.id.tvItemRebateDate, mContext.getString(R.string.duration) + item?.content)
            }
            2 -> {
                helper.setText(R.id.tvItemRebateRule, mContext.getString(R.string.rebate_rules, item?.rulesData?.content))
                // The second rule line is visible only when the activation description is
                // non-empty; a null or empty one hides it.
                helper.setGone(R.id.tvItemRebateRule2,
                        item?.rulesData?.activateDescription?.isNotEmpty() == true)
                // Text is set only for a non-null description, so a hidden row keeps whatever text
                // its recycled view last had.
                if (item != null && item.rulesData != null && item.rulesData?.activateDescription != null) {
                    helper.setText(R.id.tvItemRebateRule2, item.rulesData?.activateDescription)
                }
            }
            3 -> {
                // Registering the image as a child click target sends taps on it to the item-child
                // click listener set by the activity.
                helper.addOnClickListener(R.id.ivItemPhone)
                val ivItemPhone = helper.getView<ImageView>(R.id.ivItemPhone)
                item?.data?.let {
                    // A null image URL becomes an empty string before loading; the request options
                    // round the corners by the dp_8 dimension and use the placeholder image.
                    val url = it.imgUrl ?: ""
                    val corner = ivItemPhone.context.resources.getDimensionPixelSize(R.dimen.dp_8)
                    val requestOptions = StringUtils.applyRequestTransform(corner,
                            ImageViewLoader.createRequestOptions(R.mipmap.placeholder, R.mipmap.placeholder),
                            true)
                    ImageLoader.with(ivItemPhone).load(url).apply {
                        applyOptions(requestOptions)
                    }.into(ivItemPhone)
                    helper.setText(R.id.tvItemPhoneName, it.gmName)
                    helper.setText(R.id.tvItemRebateQty, mContext.getString(R.string.success_qty, it.successQty))
                    // A null or empty amount gives an empty argument; otherwise it is prefixed by
                    // the currency symbol and a space, so 25 becomes the symbol, a space, then 25.
                    helper.setText(R.id.tvItemRebateAmount, mContext.getString(R.string.incentive_amount, it.incentiveAmount?.takeIf { it1 -> it1.isNotEmpty() }?.let { amount ->
                            "${AppConfig.currencySymbol} $amount"
                    } ?: ""))
                }
                // Both branches set visibility and background, because recycled rows must not keep
                // the look of a previous row with a different flag.
                if (item?.data?.showBottomView == true) {
                    helper.setGone(R.id.viewBottomBg, true)
                    helper.setBackgroundRes(R.id.llItemRebateSkuRoot, R.drawable.bg_corner_bottom_leftright_white_8dp)
                } else {
                    helper.setGone(R.id.viewBottomBg, false)
                    helper.setBackgroundRes(R.id.llItemRebateSkuRoot, R.color.white)
                }
            }
        }
    }
}
