/*
 * Binds flash-sale goods rows and drives the countdown label on each row. convert fills in the
 * image, discount badge, title and prices from a Record. It also stores the countdown state on the
 * FlashSaleViewHolder that onCreateDefViewHolder supplies for every row. While a row is counting
 * down, the attach hook adds its holder as a listener on the request from
 * homeClickListener.getRequest(), and the detach hook removes it. The holder implements
 * CountDownItem, and its setRange writes the formatted time into the row.
 */
package com.transsion.shopnc.home.adapter

import unnamed.StringUtils
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.a_2
import com.transsion.shopnc.home.HomeClickListener
import com.transsion.shopnc.home.Record
import com.transsion.shopnc.utils.CountDownItem
import com.transsion.shopnc.utils.ToastUtils
import imageloader.ImageLoader

class ShopFlashSaleAdapter(private val homeClickListener: HomeClickListener) :
    BaseQuickAdapter<Record, BaseViewHolder>(R.layout.item_shop_flash_sale_child) {
    override fun convert(helper: BaseViewHolder, item: Record?) {
        item?.let {
            helper.run {

                val goodsImg = getView<ImageView>(R.id.ivGoodsImage)
                // Falls back to the product's mainImage when the SKU image is null or empty, since
                // TextUtils.isEmpty treats both the same way.
                var mainImg = it.sku.skuMainImage
                if (TextUtils.isEmpty(mainImg)) {
                    mainImg = it.sku.mainImage
                }
                val options = StringUtils.applyRequestTransform(
                    goodsImg.context.resources.getDimensionPixelSize(R.dimen.dp_8),
                    a_2.b(
                        R.mipmap.placeholder,
                        R.mipmap.placeholder
                    ),
                    true
                )
                ImageLoader.with(goodsImg).load(mainImg).applyOptions(options).into(goodsImg)
                val badge = getView<TextView>(R.id.tvGoodsDiscountAngleMark)
                // The comparison is true for a null badge price as well as an empty one, so the
                // badge is hidden in both cases and shown only when it has text.
                if (it.discountBadgePrice?.isEmpty() != false) {
                    badge.visibility = View.GONE
                } else {
                    badge.visibility = View.VISIBLE
                    badge.text = it.discountBadgePrice
                }
                getView<TextView>(R.id.tvGoodsTitle).text = it.sku.skuProductName
                val showPromotionPriceView = getView<TextView>(R.id.tvHomeGoodPrice)
                ToastUtils.setPrefixedText(
                    showPromotionPriceView,
                    it.showPromotionPrice,
                    R.dimen.dp_10
                )
                val goodsPriceUnit = getView<TextView>(R.id.tvHomeGoodPriceUnit)

                val priceLine = getView<TextView>(R.id.tvGoodsUnderLinePrice)
                ToastUtils.setPrefixedText(
                    priceLine,
                    it.sku.price,
                    R.dimen.dp_9
                )
                // Assigning flags replaces any earlier paint flags, so strike-through and
                // anti-aliasing are set together here.
                priceLine.paint.run {
                    flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    isAntiAlias = true
                }
                val priceLineUnit = getView<TextView>(R.id.tvGoodsUnderLinePriceUnit)
                // Registers the time view for child clicks, which reach the MultiCallback that
                // ShopFlashSaleDelegateAdapter sets as the child click listener.
                addOnClickListener(R.id.tvHomeGoodsTime)

                //对倒计时做出初始化工作
                item.flashSale?.let { flashSale ->
                    val br = flashSale.distanceEnd > 0 && flashSale.distanceStart == 0.toLong()
                    // A sale counts as running only when time is left to its end and none is left
                    // to its start. Every other case, including a distanceEnd of 0, stores the
                    // time to start and does not count down.
                    if (br) {
                        // The cast succeeds for holders made by onCreateDefViewHolder; any other
                        // holder type is left unchanged.
                        val holder = this as? FlashSaleViewHolder
                        holder?.let {
                            val timeLong = flashSale.distanceEnd
                            it.isCountingDown = true
                            it.remainingTime = timeLong
                            it.isOnSale = true
                        }
                    } else {
                        val holder = this as? FlashSaleViewHolder
                        holder?.let {
                            val timeLong = flashSale.distanceStart
                            it.isCountingDown = false
                            it.remainingTime = timeLong
                            it.isOnSale = false
                        }
                    }

                }
            }
        }

    }

    /**
     * Every row gets a FlashSaleViewHolder, so convert and the attach/detach hooks can keep
     * countdown state on it.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_shop_flash_sale_child, parent, false)
        return FlashSaleViewHolder(view, homeClickListener)
    }

    /**
     * Only rows flagged as counting down are registered on attach, so only those are removed here.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        if (holder is FlashSaleViewHolder) {
            if (holder.isCountingDown) {
                holder.homeClickListener.getRequest()?.listeners?.remove(holder)
            }
        }
    }

    /**
     * RecyclerView binds a row before attaching it, so isCountingDown already reflects the item
     * that convert just bound.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        if (holder is FlashSaleViewHolder) {
            if (holder.isCountingDown) {
                holder.homeClickListener.getRequest()?.addListener(holder)
            }
        }
    }

    /**
     * 限时购的holder
     */
    class FlashSaleViewHolder(
        view: View,
        val homeClickListener: HomeClickListener
    ) : CountDownItem,
        BaseViewHolder(view) {
        /**
         * Set by convert and true only for a running sale; the attach and detach hooks read it.
         */
        var isCountingDown = false
        var rootView: View = view
        /**
         * Holds distanceEnd while the sale is on and distanceStart otherwise; getCurrentTime
         * returns it.
         */
        var remainingTime = 0L
        /**
         * Chooses between the addToCart and coming_soon label prefixes in setRange.
         */
        var isOnSale = false
        /**
         * Calls showTab on the listener with index 0 and an empty string.
         */
        override fun reset() {
            homeClickListener.showTab(0, "")
        }

        override fun getCurrentTime(): Long {
            return remainingTime
        }

        /**
         * Zero-pads each of hour, minute and second below 10, and adds a day prefix only when day
         * is non-zero. For example, 0,5,3,42 gives 05:03:42 and 2,12,0,9 gives 2 D 12:00:09.
         */
        override fun setRange(day: Long, hour: Long, minute: Long, second: Long) {
            var result = ""
            if (day == 0.toLong()) {
                result = ""
            } else {
                result = "$day D "
            }
            result += if (hour.compareTo(10.toLong()) < 0) {
                "0$hour"
            } else {
                hour
            }
            result += ":"
            result += if (minute.compareTo(10.toLong()) < 0) {
                "0$minute"
            } else {
                minute
            }
            result += ":"
            result += if (second.compareTo(10.toLong()) < 0) {
                "0$second"
            } else {
                second
            }
            // The view is looked up on every call, and the time goes on a second line under the
            // label chosen by isOnSale.
            val time = itemView.findViewById<TextView>(R.id.tvHomeGoodsTime)
            if (isOnSale) {
                time.text = time.context.getString(R.string.addToCart) + "\n" + result
            } else {
                time.text = time.context.getString(R.string.coming_soon) + "\n" + result
            }

        }
    }


}
