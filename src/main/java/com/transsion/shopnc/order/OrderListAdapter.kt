package com.transsion.shopnc.order

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.utils.ToastUtils
import imageloader.ImageLoader
import unnamed.StringUtils

/**
 * Binds one order card per item. host receives the card's button actions and owns the per-page
 * countdown schedulers.
 */
open class OrderListAdapter(val host: CancelReasonListener) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.order_list_item_layout) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Items are untyped, so any row that is not an OrderItemBean throws ClassCastException
        // here.
        item as OrderItemBean
        helper.setText(R.id.tvShopName, item.sellerName)
        helper.setText(
            R.id.tv_order_no,
            mContext.getString(R.string.order_no) + item.childOrderNumber
        )
        helper.setText(R.id.totalTv, ToastUtils.prependCurrencySymbol(item.payAmount))
        // toFloat() throws NumberFormatException on a non-numeric freight. The catch hides the
        // freight line instead of failing the bind. Empty or zero freight also hides it.
        try {
            if (!TextUtils.isEmpty(item.freightAmount) && item.freightAmount.toFloat() > 0F) {
                helper.setText(
                    R.id.freightTv,
                    "(" + mContext.resources.getString(
                        R.string.including_feright
                    ) + ToastUtils.prependCurrencySymbol(item.freightAmount) + ")"
                )
                // In BaseQuickAdapter, the setGone flag means visible, so true shows the freight
                // line and false hides it.
                helper.setGone(R.id.freightTv, true)
            } else {
                helper.setGone(R.id.freightTv, false)
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            helper.setGone(R.id.freightTv, false)
        }

        if (helper is CountDownViewHolder) {
            val countDownView = helper.getView<LinearLayout>(R.id.timeRemainingLL)
            val countDown = item.payCountDown
            // Kept on the holder so the attach and detach callbacks can tell whether this row
            // needs countdown ticks.
            helper.payCountDown = countDown
            if (countDown != null && countDown > 0) {
                countDownView.visibility = View.VISIBLE
                // Recycled holders keep the promotion layout they already inflated. Inflating only
                // when the row is empty stops copies from stacking up.
                if (countDownView.childCount == 0) {
                    LayoutInflater.from(countDownView.context)
                        .inflate(R.layout.cart_flash_sale_promotion_layout, countDownView, true)
                }
                // The scheduler is looked up by adapter position. If no scheduler exists for that
                // page, the call does nothing and the timer stays static.
                helper.listener.createCountDownTimer(helper.adapterPosition)
                    ?.notifyRemaining(countDown, helper, true)
            } else {
                countDownView.visibility = View.GONE
            }
        }

        kotlin.reflect.w_2.c(
            item.orderStatus,
            item.id,
            helper.getView(R.id.status_tv),
            helper.getView(R.id.btn_start),
            helper.getView(R.id.btn_right),
            host,
            false,
            null,
            null,
            null,
            null,
            null,
            null
        )

        val contentView = helper.getView<LinearLayout>(R.id.ll_content)
        // Holders are recycled, so product rows from the previously bound order must be cleared
        // before rebuilding.
        contentView.removeAllViews()
        var totalCount = 0
        for (i in 0 until item.orderItems.size) {
            val productItem = item.orderItems[i]
            val view =
                LayoutInflater.from(mContext)
                    .inflate(R.layout.item_order_confirm_product, contentView, false)

            val ivProduct = view.findViewById<ImageView>(R.id.iv_goods_img)
            val tvTitle = view.findViewById<TextView>(R.id.tv_goods_name)

            val tvSku = view.findViewById<TextView>(R.id.sku_name)
            val tvPrice = view.findViewById<TextView>(R.id.tvPrice)
            val tvCount = view.findViewById<TextView>(R.id.pcsTv)
            val tvOriginalPrice = view.findViewById<TextView>(R.id.tvOriginalPrice)

            tvSku.text = productItem.productAttributeValue

            tvPrice.text = ToastUtils.prependCurrencySymbol(productItem.unitRealPrice)
            tvCount.text = "x ${productItem.productCount}${productItem.unitName}"
            // Sums units over all products, e.g. 2 + 3 shows 5 pcs in count_tv.
            totalCount += productItem.productCount

            ImageLoader.with(ivProduct)
                .load(productItem.productMainImage)
                .apply(
                    StringUtils.applyRequestTransform(
                        ivProduct.context.resources.getDimensionPixelSize(R.dimen.dp_8),
                        com.github.renvivia.impl.plugins.bmp.a_2.b(R.mipmap.placeholder, R.mipmap.placeholder),
                        true
                    )
                )
                .into(ivProduct)


            // Prices are compared as strings, so "10" and "10.00" still show a struck-through
            // original price.
            if (!TextUtils.isEmpty(productItem.originalPrice) && productItem.unitRealPrice != productItem.originalPrice) {
                tvOriginalPrice.visibility = View.VISIBLE
                ToastUtils.setStrikeThroughText(
                    tvOriginalPrice,
                    ToastUtils.prependCurrencySymbol(productItem.originalPrice)
                )
            } else {
                tvOriginalPrice.visibility = View.GONE
            }

            val labeled = view.findViewById<TextView>(R.id.labeled)
            val container = view.findViewById<LinearLayout>(R.id.container)
            container.removeAllViews()
            // productType 2 is a bundle: show the label and list its parts
            if (productItem.productType == 2) {
                labeled.visibility = View.VISIBLE
                ToastUtils.setIndentedText(mContext, tvTitle, productItem.productName)

                val relations: List<RelationProduct>? = productItem.relationProductList
                // A bundle with a null or empty part list still shows its label, just with no
                // parts listed.
                if (relations != null && relations.isNotEmpty()) {
                    for (idx in 0 until relations.size) {
                        val rel = relations[idx]
                        val convertView = LayoutInflater.from(container.context)
                            .inflate(R.layout.cart_package_item_view, container, false)
                        val nameTv = convertView.findViewById<TextView>(R.id.name_tv)
                        val noTv = convertView.findViewById<TextView>(R.id.tvNum)
                        nameTv.text = rel.relationProductSkuName
                        noTv.text = "x " + rel.relationProductQuantity.toString()
                        container.addView(convertView)
                    }
                }
            } else {
                labeled.visibility = View.GONE
                tvTitle.text = productItem.productName
            }
            contentView.addView(view)
        }
        helper.setText(
            R.id.count_tv,
            mContext.getString(R.string.quantity) +
                    ": " + totalCount + mContext.getString(R.string.pcs) + "  " + mContext.getString(
                R.string.total
            ),
        )
    }


    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Item rows get a CountDownViewHolder tied to host, so they can reach their page's
        // scheduler.
        return CountDownViewHolder(getItemView(mLayoutResId, parent), host)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is CountDownViewHolder) {
            val countDown = holder.payCountDown
            // Only rows with a positive countdown subscribe to the scheduler while on screen.
            if (countDown != null && countDown > 0L) {
                holder.listener.createCountDownTimer(holder.adapterPosition)?.addListener(holder)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is CountDownViewHolder) {
            val countDown = holder.payCountDown
            if (countDown != null && countDown > 0L) {
                val timer = holder.listener.createCountDownTimer(holder.adapterPosition)
                // Mirrors the attach step, so off-screen holders stop receiving ticks for
                // positions they may no longer show.
                timer?.listeners?.remove(holder)
            }
        }
    }
}
