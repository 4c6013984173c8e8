/*
 * Binds one shopping-cart SKU row. renderCartItem fills the price, the quantity controls and the
 * cashback, flash-sale and presale widgets from a CartSkuGroupItem, and stores that item in
 * itemView.tag. onClick and onTouch read the item back from the tag to handle taps. Count changes,
 * deletes, selection and navigation go to the listener cast to CartFragment, so any other
 * CartMarker makes those casts throw. While a countdown is active, the row registers as a
 * CountDownItem with the fragment's cartHelper; setRange redraws the time, getCurrentTime returns
 * the stored remaining value and reset reloads the cart list.
 */
package com.transsion.shopnc.cart

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.egatee.store.R
import com.transsion.shopnc.cashback.CashbackActivity
import com.transsion.shopnc.utils.CountDownItem
import com.transsion.shopnc.utils.ToastUtils
import com.transsion.shopnc.env.LanguageUtils
import com.facebook.login.widget.g_2
import com.facebook.login.widget.k_2
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * The lint suppression covers the checkbox touch listener in init, which consumes touches itself
 * and never calls performClick.
 */
@SuppressLint("ClickableViewAccessibility")
open class SKUViewHelder(itemView: View, private val cartActionListener: CartMarker) :
    BaseCartViewHolder(
        itemView
    ), View.OnClickListener, View.OnTouchListener, CountDownItem {

        /**
         * Called through CountDownItem; it reloads the whole cart list, so the next render
         * recomputes the promotion state and countdowns.
         */
        override fun reset() {
            (cartActionListener as CartFragment).viewModel.loadCartList()
        }

        /**
         * Returns the value stored by renderCartItem: the flash-sale distance, or the presale
         * distanceEnd when a Presale promotion with a positive distance comes later.
         */
        override fun getCurrentTime(): Long {
            return this.countDownTime
        }

        override fun setRange(days: Long, hours: Long, minutes: Long, seconds: Long) {
            // Runs for a flash-sale countdown either to its start or to its end.
            if (flashSaleActive) {
                // A started sale puts the day count into the ends_in_days text; a sale that has
                // not started shows the plain start_at label.
                val timeStamp = if (flashSaleIsStart)
                    itemView.context.getString(R.string.ends_in_days, days)
                else
                    itemView.context.getString(R.string.start_at)
                // Pads single digits to two places, so 7 hours becomes "07" while 12 stays "12";
                // the presale branch below pads the same way.
                val strHour = if (hours < 10) "0" + hours.toString() else hours.toString()
                val strMin = if (minutes < 10) "0" + minutes.toString() else minutes.toString()
                val strSecond = if (seconds < 10) "0" + seconds.toString() else seconds.toString()
                // findCachedView is called inside the flash-sale container, whose children exist
                // only after renderCartItem has inflated cart_flash_sale_promotion_layout into it.
                with((getView(R.id.llFlashSale) as LinearLayout)) {
                    (findCachedView(R.id.tvCountDownDay, this) as TextView).text = timeStamp
                    (findCachedView(R.id.tvCountDownHour, this) as TextView).text = strHour
                    (findCachedView(R.id.tvCountDownMinute, this) as TextView).text = strMin
                    (findCachedView(R.id.tvCountDownSecond, this) as TextView).text = strSecond
                }
            }
            // This is checked separately from flashSaleActive, so when both flags are set a single
            // tick updates both blocks.
            if (reservationActive) {
                val timeStamp = itemView.context.getString(R.string.cart_reservation_day_time, days)
                val strHour = if (hours < 10) "0" + hours.toString() else hours.toString()
                val strMin = if (minutes < 10) "0" + minutes.toString() else minutes.toString()
                val strSecond = if (seconds < 10) "0" + seconds.toString() else seconds.toString()
                // Writes to the "1"-suffixed views from cart_reservation_promotion_layout, which
                // renderCartItem inflates into llReservationAfterTime.
                with((getView(R.id.llReservationAfterTime) as LinearLayout)) {
                    (findCachedView(R.id.tvCountDownDay1, this) as TextView).text = timeStamp
                    (findCachedView(R.id.tvCountDownHour1, this) as TextView).text = strHour
                    (findCachedView(R.id.tvCountDownMinute1, this) as TextView).text = strMin
                    (findCachedView(R.id.tvCountDownSecond1, this) as TextView).text = strSecond
                }
            }
        }

        /**
         * Throws ClassCastException for any item that is not a CartSkuGroupItem.
         */
        override fun bindItem(item: CartItemTyped) {
            with((item as CartSkuGroupItem)) {
                renderCartItem(this)
                // The SKU name view gets productAttributeValue, without strike-through, after the
                // rest of the row is rendered.
                setStrikeableText(R.id.sku_name, this.cartSKU.productAttributeValue, false)
            }
        }

        /**
         * Registers with cartHelper only while a countdown is running, so rows without a timer
         * receive no ticks.
         */
        override fun onRecycled() {
            if (countDownActive) {
                (cartActionListener as CartFragment)
                    .cartHelper
                    ?.addListener(this)
            }
        }

        /**
         * The mirror of onRecycled: it removes this row from cartHelper's listener list so a row
         * that is off screen or reused stops getting ticks.
         */
        override fun onReleased() {
            if (countDownActive) {
                (cartActionListener as CartFragment)
                    .cartHelper
                    ?.listeners
                    ?.remove(this)
            }
        }

        /**
         * True when the flash sale has already started and the countdown runs to its end; false
         * when it runs to its start.
         */
        private var flashSaleIsStart: Boolean = false

        private var reservationActive: Boolean = false

        private var flashSaleActive: Boolean = false

        private var countDownActive: Boolean = false

        /**
         * The remaining value that is handed to cartHelper and returned by getCurrentTime; 0 means
         * no countdown.
         */
        private var countDownTime: Long = 0

        /**
         * Clears every countdown flag first, because a reused holder would otherwise keep the
         * previous SKU's timer state.
         */
        fun renderCartItem(cartSKUItem: CartSkuGroupItem) {
            countDownActive = false
            flashSaleActive = false
            flashSaleIsStart = false
            reservationActive = false
            countDownTime = 0
            val editable = cartSKUItem.editable
            val passedItem = cartSKUItem.cartSKU
            // An item that cannot be edited is drawn at 70% opacity and its checkbox is disabled;
            // its checked state is left untouched.
            if (editable) {
                itemView.alpha = 1f
                (getView(R.id.sku_checkbox) as CheckBox)?.isEnabled = true
                (getView(R.id.sku_checkbox) as CheckBox)?.isChecked = passedItem.checkedStatus
            } else {
                itemView.alpha = 0.7f
                (getView(R.id.sku_checkbox) as CheckBox)?.isEnabled = false
            }
            // onClick and onTouch recover the item from this tag, so the tag must be set before
            // any tap can arrive.
            itemView.tag = cartSKUItem
            if (cartSKUItem.selected) {
                itemView.setBackgroundResource(R.drawable.cart_item_bottom_corners_bg)
            } else {
                itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.white
                    )
                )
            }
            (getView(R.id.tvPrice) as TextView)?.let {
                ToastUtils.setPriceText(
                    it, passedItem.price, R.dimen.sp_10
                )
            }
            // The original price is struck through only when underlinePrice is present and not
            // zero; otherwise the field is cleared.
            if (passedItem.underlinePrice?.toFloat() != 0f && passedItem.underlinePrice != null) {
                setStrikeableText(
                    R.id.tvOriginalPrice, ToastUtils.formatPrice(
                        passedItem.underlinePrice.toString()
                    ), true
                )
            } else {
                setStrikeableText(R.id.tvOriginalPrice, "", false)
            }
            setStrikeableText(R.id.unit_tv, "/" + passedItem.unitName, false)
            // The count is also set as the hint, so the field still shows the number if its text
            // is emptied.
            setStrikeableText(R.id.etNumberEditViewCount, passedItem.productCount.toString(), false)
            (getView(R.id.etNumberEditViewCount) as TextView)?.hint =
                passedItem.productCount.toString()
            // A minimum of 1 needs no label; any other minimum shows the minimum text, the number
            // and the pcs text.
            if (passedItem.minBuyCount == 1) {
                setViewVisibility(R.id.tvMinQty, View.GONE)
            } else {
                setViewVisibility(R.id.tvMinQty, View.VISIBLE)
                setStrikeableText(
                    R.id.tvMinQty,
                    itemView.context.getString(R.string.minimum) + passedItem.minBuyCount + itemView.context.getString(
                        R.string.pcs
                    ),
                    false
                )
            }
            // The minus sign is greyed once the count is at or below minBuyCount; for example,
            // count 5 with minimum 5 is grey.
            setTextColorRes(
                R.id.tvNumberEditViewRemove,
                if (passedItem.productCount <= passedItem.minBuyCount) R.color.CAFA7A7 else R.color.black
            )
            // The plus sign is black when g_2.h returns true for the current count, and grey
            // otherwise.
            setTextColorRes(
                R.id.tvNumberEditViewAdd,
                if (g_2.h(passedItem, passedItem.productCount)) R.color.black else R.color.CAFA7A7
            )
            if (!TextUtils.isEmpty(passedItem.rebateLab)) {
                setViewVisibility(R.id.incentiveTag, View.VISIBLE)
                setStrikeableText(R.id.incentiveTag, passedItem.rebateLab ?: "", false)
            } else {
                setViewVisibility(R.id.incentiveTag, View.GONE)
            }
            // Visibility choices are kept in local variables and applied only after all promotions
            // have been examined.
            val llFlashSale = itemView.findViewById<LinearLayout>(R.id.llFlashSale)
            val llCashBackContainer = (getView(R.id.container) as LinearLayout)
            var cashbackTagViewVisibility = View.GONE
            var flashSaleContainerVisibility = View.GONE
            var cashBackViewVisibility = View.GONE
            var maxQtyVisibility = View.GONE
            passedItem.promotionInfo?.let { promotionVOBean ->
                promotionVOBean.cashbackInfo?.let { cashbackInfo ->
                    if (cashbackInfo.cashbackType == 1) {
                        cashBackViewVisibility = View.VISIBLE
                        // The layout is inflated only into an empty container, so a reused holder
                        // does not stack a second copy.
                        if (llCashBackContainer.childCount == 0)
                            LayoutInflater.from(llCashBackContainer.context)
                                .inflate(R.layout.cart_cashback_order_type_layout, llCashBackContainer, true)//取得TextView之前必须先把布局加载
                        with(llCashBackContainer) {
                            (findCachedView(R.id.cashbackTv, this) as TextView).text =
                                promotionVOBean.promotionLabel
                            (findCachedView(R.id.tv_cashback_info, this) as TextView).text =
                                cashbackInfo.descRule
                            (findCachedView(R.id.tvMore, this) as TextView).setOnClickListener(this@SKUViewHelder)
                        }
                    } else if (cashbackInfo.cashbackType == 2) {
                        setStrikeableText(
                            R.id.cashbackTag,
                            promotionVOBean.promotionLabel + " " + ToastUtils.formatPrice(
                                cashbackInfo.productCashbackPrice
                            ), false
                        )
                        cashbackTagViewVisibility = View.VISIBLE
                    }
                }
                promotionVOBean.flashSaleProductInfo?.let { flashSaleProductInfo ->
                    val flashSale = flashSaleProductInfo.flashSale
                    if (flashSale != null) {
                        // A positive distanceStart means the sale has not begun. Otherwise the
                        // countdown switches to distanceEnd; for example, start 0 and end 3600
                        // give flashSaleIsStart true and a countdown of 3600.
                        var countDownTime: Long = flashSale.distanceStart
                        val endTime: Long = flashSale.distanceEnd
                        if (countDownTime > 0) {
                            flashSaleIsStart = false
                        } else {
                            flashSaleIsStart = true
                            countDownTime = endTime
                        }
                        // When both distances are zero or negative, no flash-sale countdown,
                        // container or maximum label is set up.
                        if (countDownTime > 0) {
                            this.countDownTime = countDownTime
                            countDownActive = true
                            flashSaleActive = true
                            flashSaleContainerVisibility = View.VISIBLE
                            // During an active flash sale, a positive confineCount is shown as the
                            // maximum instead of maxBuyCount.
                            if (passedItem.confineCount > 0) {
                                maxQtyVisibility = View.VISIBLE
                                (getView(R.id.tvManQty) as TextView)?.text =
                                    itemView.context.getString(R.string.maximum) + passedItem.confineCount + itemView.context.getString(
                                        R.string.pcs
                                    )
                            }
                            if (llFlashSale.childCount == 0)
                                LayoutInflater.from(llFlashSale.context)
                                    .inflate(
                                        R.layout.cart_flash_sale_promotion_layout,
                                        llFlashSale,
                                        true
                                    )
                            (cartActionListener as CartFragment).cartHelper?.notifyRemaining(countDownTime, this, true)
                        }
                    }
                }
            }

            val llPre = itemView.findViewById<LinearLayout>(R.id.llReservation)
            val llPreTime = itemView.findViewById<LinearLayout>(R.id.llReservationAfterTime)
            val tvPreTime = itemView.findViewById<TextView>(R.id.tvReservationBeforeTime)
            // The presale block starts hidden and is shown only when a promotion is labelled
            // exactly "Presale".
            llPre.visibility = View.GONE
            var timeViewVisibility = View.GONE
            var afterTimeVisibility = View.GONE
            var startAt = ""
            passedItem.promotions?.let { promotions ->
                promotions.forEach {
                    // Entries are checked in order, so a non-Presale entry after a Presale entry
                    // hides llPre again.
                    when (it.promotionLabel) {
                        "Presale" -> {
                            startAt = it.actStartTime
                            llPre.visibility = View.VISIBLE
                            if (passedItem.maxBuyCount > 0) {
                                maxQtyVisibility = View.VISIBLE
                                (getView(R.id.tvManQty) as TextView)?.text =
                                    itemView.context.getString(R.string.maximum) + passedItem.maxBuyCount + itemView.context.getString(
                                        R.string.pcs
                                    )
                            }
                            // An activeStatus of 1 dims the row to 70%, even when the item is
                            // editable.
                            if (it.activeStatus != null && it.activeStatus?.toInt() == 1) {
                                itemView.alpha = 0.7f
                            }
                            // A missing distanceEnd counts as 0, which shows the "starts at" text
                            // instead of a countdown.
                            val distanceEnd = it.distanceEnd ?: 0L
                            // A positive distance overwrites any flash-sale countdownTime set
                            // above, so the presale timer is the one reported.
                            if (distanceEnd > 0) {
                                this.countDownTime = distanceEnd
                                countDownActive = true
                                reservationActive = true
                                timeViewVisibility = View.VISIBLE
                                afterTimeVisibility = View.GONE
                                if (llPreTime.childCount == 0)
                                    LayoutInflater.from(llPreTime.context)
                                        .inflate(
                                            R.layout.cart_reservation_promotion_layout,
                                            llPreTime,
                                            true
                                        )
                                (cartActionListener as CartFragment).cartHelper?.notifyRemaining(distanceEnd, this, true)
                            } else {
                                afterTimeVisibility = View.VISIBLE
                            }
                        }
                        else -> llPre.visibility = View.GONE
                    }
                }
            }
            // The countdown block and the "starts at" text are exclusive: at most one of them is
            // visible.
            llPreTime.visibility = timeViewVisibility
            tvPreTime.visibility = afterTimeVisibility
            val dateStr = startAt
            // falls back to the raw start time when it cannot be parsed
            var result: String? = dateStr
            val context = tvPreTime.context
            // Parses the form year-month-day hour:minute:second with the default locale, then
            // formats the output as time, then "on", then month and day, in the app's current
            // locale.
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            try {
                val date = format.parse(dateStr)
                val date2 = format.parse(dateStr)
                val newformat = SimpleDateFormat("MMM d", LanguageUtils.getCurrentLocale(context))
                val dateformat2 = SimpleDateFormat("HH:mm", LanguageUtils.getCurrentLocale(context))
                if (date2 != null && date != null) {
                    result = "${dateformat2.format(date2)} on ${newformat.format(date)}"
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // The text is set even when tvPreTime is hidden; with no Presale entry, startAt stays
            // as initialised and the parse fails.
            tvPreTime.text = context.getString(R.string.snap_sale_starts_at, result)
            setViewVisibility(R.id.cashbackTag, cashbackTagViewVisibility)//渲染后设置可见性，使得promotion互斥
            llFlashSale.visibility = flashSaleContainerVisibility
            llCashBackContainer.visibility = cashBackViewVisibility
            // When neither flash sale nor presale has set a maximum, any maxBuyCount of 0 or more
            // is shown as the maximum.
            if (passedItem.maxBuyCount >= 0 && maxQtyVisibility == View.GONE) {
                maxQtyVisibility = View.VISIBLE
                (getView(R.id.tvManQty) as TextView)?.text =
                    itemView.context.getString(R.string.maximum) + passedItem.maxBuyCount + itemView.context.getString(
                        R.string.pcs
                    )
            }
            setViewVisibility(R.id.tvManQty, maxQtyVisibility)
            // Runs on every bind, passing the SKU id, count, adapter position and promotion tag to
            // CartAthenaHelper.skuBrowse.
            CartAthenaHelper.skuBrowse(
                passedItem.productSkuId,
                passedItem.productCount,
                adapterPosition, CartAthenaHelper.getPromotionTag(passedItem), "valid goods"
            )
        }

        override fun onClick(v: View) {
            // Taps that arrive before a bind, or on a row whose tag is not a CartSkuGroupItem, are
            // ignored.
            val cartSKUItem = itemView.tag as? CartSkuGroupItem ?: return

            val passedItem = cartSKUItem.cartSKU
            when (v.id) {
                R.id.sku_name, R.id.iv_goods_img -> {
                    val fragment = cartActionListener as CartFragment
                    // The fragment context is used to open the goods detail with the SPU and SKU
                    // ids.
                    k_2.openGoodsDetailBySku(fragment.requireContext(), passedItem.productSpuId, passedItem.productSkuId)
                    CartAthenaHelper.skuClick(passedItem)
                }
                // count actions: 1 = add, 2 = remove, 3 = typed in the dialog
                R.id.etNumberEditViewCount -> CartModifyCountDialog(v.context, passedItem) {
                    (cartActionListener as CartFragment).updateCartNumber(
                        it,
                        3,
                        adapterPosition,
                        passedItem.id
                    )
                }.show()
                // Only asks the fragment to confirm deletion; the analytics call records "normal"
                // or "not in the sales area" depending on editable.
                R.id.ivDelete -> {
                    (cartActionListener as CartFragment).confirmDelete(passedItem.id)
                    CartAthenaHelper.deleteSku(
                        passedItem.productCount,
                        passedItem.productSkuId,
                        if (cartSKUItem.editable) "normal" else "not in the sales area",
                        "SKU"
                    )
                }
                R.id.tvMore -> {
                    passedItem.promotionInfo?.promotionId?.let {
                        val context = (cartActionListener as CartFragment).context
                        // The double-bang throws if the fragment is no longer attached when tvMore
                        // is tapped.
                        context!!.startActivity(
                            Intent(context, CashbackActivity::class.java).putExtra("promotion_id", it)
                        )
                        CartAthenaHelper.cartCashBackMoreClick(
                            passedItem.productSkuId,
                            passedItem.price
                        )
                    }
                }
                R.id.tvNumberEditViewAdd -> {
                    var modifyCount =
                        if (passedItem.isSuperposition == 1) {
                            // With minimum 5: count 7 becomes 10, count 10 becomes 15, and count 3
                            // or 0 becomes 5.
                            val minBuyCount = passedItem.minBuyCount
                            val productCount = passedItem.productCount
                            // round up to the next multiple of the minimum buy count
                            if (minBuyCount != 0 && productCount != 0 && minBuyCount <= productCount) {
                                if (productCount % minBuyCount == 0) productCount + minBuyCount
                                else (productCount / minBuyCount + 1) * minBuyCount
                            } else {
                                minBuyCount
                            }
                        } else {
                            // Without superposition, the count simply goes up by one.
                            passedItem.productCount + 1
                        }
                    // g_2.a is checked with the count from before the minimum adjustment below; if
                    // it returns true, the tap is dropped.
                    val max = g_2.a(passedItem, modifyCount)
                    // A count below the minimum jumps straight to minBuyCount; for example, count
                    // 2 with minimum 5 without superposition sends 5.
                    modifyCount = if (passedItem.productCount < passedItem.minBuyCount) {
                        passedItem.minBuyCount
                    } else {
                        modifyCount
                    }
                    if (max) {
                        return
                    }
                    (cartActionListener as CartFragment).updateCartNumber(
                        modifyCount,
                        1,
                        adapterPosition,
                        passedItem.id
                    )
                }
                R.id.tvNumberEditViewRemove -> {
                    var modifyCount =
                        if (passedItem.isSuperposition == 1) {
                            val minBuyCount = passedItem.minBuyCount
                            val productCount = passedItem.productCount
                            // round down to the previous multiple of the minimum buy count
                            when {
                                // With a minimum of 5: count 12 becomes 10, count 10 becomes 5,
                                // and count 3 becomes 0. A minimum of 0 gives 0.
                                minBuyCount == 0 -> minBuyCount
                                minBuyCount > productCount -> 0
                                productCount % minBuyCount == 0 -> productCount - minBuyCount
                                else -> productCount - productCount % minBuyCount
                            }
                        } else {
                            passedItem.productCount - 1
                        }
                    // Any result below the minimum is dropped, so count 5 with minimum 5 cannot go
                    // down further.
                    if (modifyCount < passedItem.minBuyCount) {
                        return
                    }
                    modifyCount =
                        if (g_2.a(passedItem, modifyCount)) {
                            passedItem.minBuyCount
                        } else {
                            modifyCount
                        }
                    (cartActionListener as CartFragment).updateCartNumber(
                        modifyCount,
                        2,
                        adapterPosition,
                        passedItem.id
                    )
                }
            }
        }

        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            // Only the finger lift on the checkbox is handled. Other touch events on it are also
            // consumed, so the CheckBox never toggles itself.
            if (motionEvent.action == MotionEvent.ACTION_UP && view.id == R.id.sku_checkbox) {
                val cartSKUItem = itemView.tag as? CartSkuGroupItem
                cartSKUItem?.cartSKU?.let {
                    val checked = !it.checkedStatus
                    // Selecting is refused with a toast when the count is below the minimum, above
                    // stock, or g_2.a returns true; unselecting always goes through.
                    if (checked && it.productCount < it.minBuyCount) {
                        showCenteredToast(
                            view.context,
                            view.context.getString(R.string.purchase_less__min_qty)
                        )
                        return true
                    } else if (checked && it.productCount > it.stock) {
                        showCenteredToast(
                            view.context,
                            view.context.getString(R.string.purchase_is_greater_stock)
                        )
                        return true
                    } else if (checked && g_2.a(it, it.productCount)) {
                        showCenteredToast(
                            view.context,
                            view.context.getString(R.string.purchase_greater_max_qty)
                        )
                        return true
                    } else {
                        val cartId = it.id
                        // Shows the loading dialog and asks the view model to flip the checked
                        // status; the box changes once the cart is re-rendered.
                        val context = cartActionListener as CartFragment
                        context.showLoadingDialog(context.requireContext())
                        context.viewModel.updateCheckedStatus(arrayListOf(cartId), checked)
                    }
                }
            }
            // Returning true consumes every touch, which keeps the CheckBox's own click from
            // changing its state.
            return true
        }

        companion object {

            const val defaultState = 0
            @JvmStatic
            fun showCenteredToast(context: Context, text: String?) {
                // Uses the short duration and centres the toast on screen with no offset.
                val toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
        }

        init {

            with(getView(R.id.tvNumberEditViewAdd)) {
                this?.setOnClickListener(this@SKUViewHelder)
            }
            with(getView(R.id.tvNumberEditViewRemove)) {
                this?.setOnClickListener(this@SKUViewHelder)
            }
            with((getView(R.id.etNumberEditViewCount) as EditText)) {
                // Not focusable, so tapping the count opens CartModifyCountDialog through onClick
                // instead of the keyboard.
                this?.isFocusable = false
                this?.setOnClickListener(this@SKUViewHelder)
            }
            with(getView(R.id.sku_name)) {
                this?.setOnClickListener(this@SKUViewHelder)
            }
            // The checkbox gets a touch listener rather than a click listener, so onTouch can
            // reject a selection before the state changes.
            with((getView(R.id.sku_checkbox) as CheckBox)) {
                this?.setOnTouchListener(this@SKUViewHelder)
            }
            with(getView(R.id.ivDelete)) {
                this?.setOnClickListener(this@SKUViewHelder)
            }
        }
    }
