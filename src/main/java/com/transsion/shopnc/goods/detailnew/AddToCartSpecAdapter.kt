/*
 * Binds one quantity-picker row per Sku, showing its image, unit price, minimum and maximum
 * labels, stock state, promotion label and tier-price strip, and handles its add, reduce and
 * typed-input controls. Each bound row creates one Ref.IntRef quantity and one Ref.ObjectRef for
 * its tier-price adapter. Its ActionClickListener, QuantityTextWatcher and
 * SpecEditorActionListener all share these, so clicks, typing and the IME action read and write
 * the same counter. Add and reduce step that counter under minimum, maximum, stock, flash-sale and
 * presale limits and write it back to the EditText. They then go through updateGradientPrice to
 * selectGradientPrice, which marks the matching price tier and reports sku id, quantity and price
 * to mListener. Quantity changes and the first display of each Sku are sent to AthenaTracker under
 * an event name picked from formPage.
 */
package com.transsion.shopnc.goods.detailnew

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import imageloader.ImageLoader
import unnamed.StringUtils
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import config.AppConfig
import app.util.AppInfoUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.utils.KeyboardUtils
import com.transsion.shopnc.utils.ToastUtils
import kotlin.jvm.internal.Ref
import tracking.AthenaTracker

/**
 * formPage picks the tracking event names. promotionVOBeans supplies flash-sale and cashback data,
 * and promotions supplies presale entries, both matched to a row by skuId. goodsId decides which
 * row gets the highlighted border and is sent as goods_id in quantity tracking.
 */
class AddToCartSpecAdapter(
    private val formPage: String,
    private val promotionVOBeans: List<PromotionVOBean?>?,
    private val promotions: List<Promotions?>?,
    private val goodsId: String?
): BaseQuickAdapter<Sku, BaseViewHolder>(R.layout.item_add_to_cart_spec) {

    /**
     * Stores the SkuSelectListener that selectGradientPrice notifies; while it is unset, every
     * selection report is silently dropped by the safe call.
     */
    fun setOnClickListener(listener: SkuSelectListener){
        mListener = listener
    }

    /**
     * Handles the add control. It re-reads the field into currentNum, steps it by one or to the
     * next multiple of minBuyCount, then applies stock, minimum, flash-sale maximum, presale
     * maximum and maxBuyCount in that order. A maxBuyCount of -1 never falls in the range checks,
     * so it acts as no cap. Several branches return early after recoloring the buttons; these
     * leave the field untouched and skip tracking.
     */
    fun onAddClick(
        etNumberEditViewCount: EditText,
        tvNumberEditViewRemove: TextView,
        tvNumberEditViewAdd: TextView,
        adapter: AddToCartSpecAdapter,
        sku: Sku,
        currentNum: Ref.IntRef,
        gradientPriceAdapter: Ref.ObjectRef<GradientPriceAdapter?>
    ) {
        // With no stock only a toast is shown; the counter and the field keep their values.
        if (sku.stock == 0) {
            ToastUtils.show(adapter.mContext.getString(R.string.under_stock))
        } else {
            val numberEditText = etNumberEditViewCount.text.toString()
            // Empty or non-numeric text counts as 0, so the typed value rather than the last
            // stored counter is the base for the step.
            currentNum.element = if (TextUtils.isEmpty(numberEditText)) 0 else numberEditText.toIntOrNull() ?: 0
            // With isSuperposition 1 the quantity moves in multiples of minBuyCount. For example,
            // min 5 and field 7 give (7/5+1)*5 = 10, field 10 gives 15, and field 3 or 0 gives 5.
            // A minBuyCount of 0 keeps closestBuyCount at 0.
            if (sku.isSuperposition == 1) {
                var closestBuyCount = sku.minBuyCount
                val currentNumInt = currentNum.element
                if (closestBuyCount != 0 && currentNumInt != 0 && closestBuyCount <= currentNumInt) {
                    closestBuyCount =
                        if (currentNumInt % closestBuyCount == 0) currentNumInt + closestBuyCount else (currentNumInt / closestBuyCount + 1) * closestBuyCount
                }

                // The stepped value is checked against stock before it is stored, so on this path
                // currentNum keeps the parsed field value.
                if (closestBuyCount > sku.stock) {
                    ToastUtils.show(adapter.mContext.getString(R.string.no_stock))
                    tvNumberEditViewRemove.setTextColor(
                        ContextCompat.getColor(
                            adapter.mContext,
                            R.color.black
                        )
                    )
                    tvNumberEditViewAdd.setTextColor(
                        ContextCompat.getColor(
                            adapter.mContext,
                            R.color.CAFA7A7
                        )
                    )
                    return
                } else {
                    // maxBuyCount 0 blocks any increase. A positive maxBuyCount below the stepped
                    // value also stops here, e.g. max 8 with a step to 10, and leaves the quantity
                    // unchanged.
                    if (sku.maxBuyCount == 0) {
                        tvNumberEditViewRemove.setTextColor(
                            ContextCompat.getColor(
                                adapter.mContext,
                                R.color.CAFA7A7
                            )
                        )
                        tvNumberEditViewAdd.setTextColor(
                            ContextCompat.getColor(
                                adapter.mContext,
                                R.color.CAFA7A7
                            )
                        )
                        return
                    } else if (sku.maxBuyCount in 1..<closestBuyCount) {
                        tvNumberEditViewAdd.setTextColor(
                            ContextCompat.getColor(
                                adapter.mContext,
                                R.color.CAFA7A7
                            )
                        )
                        return
                    }
                    // Only on this path does the stepped multiple become the new counter; the
                    // later plain +1 is skipped for this mode.
                    currentNum.element = closestBuyCount
                }
            }

            // If the counter already exceeds stock it is clamped to stock and a toast is shown.
            // This branch writes neither the field nor the price, and it does not track.
            if (currentNum.element > sku.stock) {
                currentNum.element = sku.stock
                ToastUtils.show(adapter.mContext.getString(R.string.no_stock))
            } else {
                tvNumberEditViewAdd.setTextColor(
                    ContextCompat.getColor(
                        adapter.mContext,
                        R.color.black
                    )
                )
                // Items without superposition step by exactly one; superposition items were
                // already moved to the next multiple above.
                if(sku.isSuperposition == 0) {
                    currentNum.element++
                }

                var min: Int
                // The minimum comes from an active flash sale, meaning distanceStart 0 and
                // distanceEnd above 0. Otherwise it is minBuyCount. An empty but non-null list
                // leaves min at 0.
                if (promotionVOBeans != null) {
                    min = 0
                    // the last promotion in the list decides the minimum
                    for (promotionVoBean in promotionVOBeans) {
                        min = if (promotionVoBean != null && sku.id == promotionVoBean.skuId) {
                            val flashSaleProductInfo = promotionVoBean.flashSaleProductInfo
                            val isFlashSale = flashSaleProductInfo != null
                                    && flashSaleProductInfo.flashSale != null
                                    && flashSaleProductInfo.flashSale.distanceStart == 0L
                            // When the flash sale has not started or has already ended, the sku's
                            // own minBuyCount applies even for a matching entry.
                            if (isFlashSale && promotionVoBean.flashSaleProductInfo!!.flashSale!!.distanceEnd > 0L) {
                                promotionVoBean.flashSaleProductInfo!!.minQuantity
                            } else {
                                sku.minBuyCount
                            }
                        } else {
                            sku.minBuyCount
                        }
                    }
                } else {
                    // Without promotion data, maxBuyCount is enforced right here and the later
                    // promotion checks only see null lists.
                    min = sku.minBuyCount
                    if (sku.maxBuyCount == 0) {
                        tvNumberEditViewRemove.setTextColor(
                            ContextCompat.getColor(
                                adapter.mContext,
                                R.color.CAFA7A7
                            )
                        )
                        return
                    }
                    val max = sku.maxBuyCount
                    // A max in 0..current means the cap is reached, e.g. max 6 with counter 7
                    // gives 6. The field and price are refreshed before returning, but no add
                    // event is tracked.
                    if (max in 0..currentNum.element) {
                        currentNum.element = sku.maxBuyCount
                        tvNumberEditViewAdd.setTextColor(
                            ContextCompat.getColor(
                                adapter.mContext,
                                R.color.CAFA7A7
                            )
                        )
                        tvNumberEditViewRemove.setTextColor(
                            ContextCompat.getColor(
                                adapter.mContext,
                                R.color.black
                            )
                        )
                        // A quantity of 0 is shown as empty text with hint "0"; every quantity
                        // write in this class uses the same convention.
                        etNumberEditViewCount.setText(if (currentNum.element == 0) "" else currentNum.element.toString())
                        etNumberEditViewCount.hint = currentNum.element.toString()
                        etNumberEditViewCount.setSelection(etNumberEditViewCount.text.length)
                        // The field's setText above also fires QuantityTextWatcher, which updates
                        // the price again; this explicit call repeats that update with the clamped
                        // value.
                        updateGradientPrice(adapter, sku.skuGradientPriceList as ArrayList<SkuGradientPrice?>?, currentNum.element, sku.id, sku.price, gradientPriceAdapter.element)
                        return
                    }
                }

                // Below the minimum, the counter jumps straight to it, e.g. 0 plus 1 becomes 5
                // when min is 5. If a positive maxBuyCount is lower than that minimum, no valid
                // quantity exists, so only a tip toast is shown.
                if (currentNum.element < min) {
                    if (sku.maxBuyCount in 1..<min) {
                        tvNumberEditViewAdd.setTextColor(
                            ContextCompat.getColor(
                                adapter.mContext,
                                R.color.CAFA7A7
                            )
                        )
                        ToastUtils.show(adapter.mContext.getString(R.string.add_to_cart_tips))
                        return
                    } else {
                        // Once raised to the minimum, the reduce control gets the CAFA7A7 color,
                        // because reducing from the minimum drops straight to 0 in onReduceClick.
                        currentNum.element = min
                    }
                    tvNumberEditViewRemove.setTextColor(
                        ContextCompat.getColor(
                            adapter.mContext,
                            R.color.CAFA7A7
                        )
                    )
                } else {
                    tvNumberEditViewRemove.setTextColor(
                        ContextCompat.getColor(
                            adapter.mContext,
                            R.color.black
                        )
                    )
                    tvNumberEditViewAdd.setTextColor(
                        ContextCompat.getColor(
                            adapter.mContext,
                            R.color.black
                        )
                    )
                }

                // set when a promotion of this sku already limits the quantity
                var hasPromotionLimit = false
                // The first entry for this sku decides. An active flash sale with a maxQuantity
                // other than -1 caps the counter, e.g. maxQuantity 3 and counter 4 give 3.
                val promotion = promotionVOBeans?.find { sku.id == it?.skuId }
                if (promotion != null) {
                    val isFlashSale = promotion.flashSaleProductInfo != null
                            && promotion.flashSaleProductInfo.flashSale != null
                            && promotion.flashSaleProductInfo!!.flashSale!!.distanceStart == 0L
                    if (isFlashSale && promotion.flashSaleProductInfo!!.flashSale!!.distanceEnd > 0L && promotion.flashSaleProductInfo!!.maxQuantity != -1 && currentNum.element >= promotion.flashSaleProductInfo!!.maxQuantity) {
                        currentNum.element = promotion.flashSaleProductInfo!!.maxQuantity
                        tvNumberEditViewAdd.setTextColor(
                            ContextCompat.getColor(
                                adapter.mContext,
                                R.color.CAFA7A7
                            )
                        )
                    }
                    // Any promotion entry for this sku sets the flag, even without an active flash
                    // sale, and that skips the maxBuyCount check below.
                    hasPromotionLimit = true
                }

                // For presale entries maxBuyCount is the cap. Each matching entry overwrites the
                // flag, so the last matching presale entry decides whether the maxBuyCount block
                // below still runs.
                promotions?.let { proList ->
                    for (preSalePromotion in proList) {
                        if (preSalePromotion != null
                            && preSalePromotion.skuId == sku.id
                            && preSalePromotion.promotionLabel == "Presale"
                        ) {
                            // -1 is never in 0..current, so an unlimited presale item keeps
                            // hasPromotionLimit false.
                            if (sku.maxBuyCount in 0..currentNum.element) {
                                currentNum.element = sku.maxBuyCount
                                tvNumberEditViewAdd.setTextColor(
                                    ContextCompat.getColor(
                                        adapter.mContext,
                                        R.color.CAFA7A7
                                    )
                                )
                                hasPromotionLimit = true
                            } else {
                                // This can clear a flag set by a flash-sale entry above, which
                                // lets the maxBuyCount checks below run again.
                                hasPromotionLimit = false
                            }
                        }
                    }
                }

                // Without a promotion limit, maxBuyCount 0 returns before writing. A reached
                // positive max clamps the counter, refreshes the field and price, and returns
                // without tracking an add event.
                if (!hasPromotionLimit) {
                    if (sku.maxBuyCount == 0) {
                        tvNumberEditViewRemove.setTextColor(
                            ContextCompat.getColor(
                                adapter.mContext,
                                R.color.CAFA7A7
                            )
                        )
                        return
                    } else if (sku.maxBuyCount in 0..currentNum.element) {
                        currentNum.element = sku.maxBuyCount
                        tvNumberEditViewAdd.setTextColor(
                            ContextCompat.getColor(
                                adapter.mContext,
                                R.color.CAFA7A7
                            )
                        )
                        tvNumberEditViewRemove.setTextColor(
                            ContextCompat.getColor(
                                adapter.mContext, R.color.black
                            )
                        )
                        etNumberEditViewCount.setText(if (currentNum.element == 0) "" else currentNum.element.toString())
                        etNumberEditViewCount.hint = currentNum.element.toString()
                        updateGradientPrice(adapter, sku.skuGradientPriceList as ArrayList<SkuGradientPrice?>?, currentNum.element, sku.id, sku.price, gradientPriceAdapter.element)
                        return
                    }
                }

                // Stock is checked again because the minimum jump or the +1 step may have pushed
                // the counter past it, e.g. stock 4 with min 5 gives 4.
                if(currentNum.element > sku.stock) {
                    currentNum.element = sku.stock
                }
                etNumberEditViewCount.setTextColor(
                    ContextCompat.getColor(
                        adapter.mContext,
                        R.color.black
                    )
                )
                // Writing the text fires QuantityTextWatcher, which re-reads this value into
                // currentNum and updates the price tier.
                etNumberEditViewCount.setText(if (currentNum.element == 0) "" else currentNum.element.toString())
                etNumberEditViewCount.hint = currentNum.element.toString()
                etNumberEditViewCount.setSelection(etNumberEditViewCount.text.length)
                updateGradientPrice(adapter, sku.skuGradientPriceList as ArrayList<SkuGradientPrice?>?, currentNum.element, sku.id, sku.price, gradientPriceAdapter.element)
                // Only this full path records an add event; early returns and clamped exits are
                // not tracked.
                adapter.addSkuQtyClickAthena(etNumberEditViewCount, "add")
            }
        }
    }

    /**
     * Handles the reduce control. It steps the field value down, applies the minimum, and writes
     * the result back, and values below the minimum collapse to 0. Unlike add, it checks neither
     * stock nor maximums.
     */
    fun onReduceClick(
        etNumberEditViewCount: EditText,
        tvNumberEditViewRemove: TextView,
        tvNumberEditViewAdd: TextView,
        adapter: AddToCartSpecAdapter,
        sku: Sku,
        currentNum: Ref.IntRef,
        gradientPriceAdapter: Ref.ObjectRef<GradientPriceAdapter?>
    ) {
        val numberEditText = etNumberEditViewCount.text.toString()
        // Empty or non-numeric text counts as 0, so reducing an empty field gives -1 before the
        // clamp below.
        currentNum.element = if (TextUtils.isEmpty(numberEditText)) 0 else numberEditText.toIntOrNull() ?: 0
        if(sku.isSuperposition == 1) {
            var closestBuy = sku.minBuyCount
            val currentNumInt = currentNum.element
            if (closestBuy != 0) {
                // Superposition steps down to the previous multiple of minBuyCount. For example,
                // min 5 gives 12 to 10, 10 to 5, and 3 to 0. A minBuyCount of 0 always yields 0.
                closestBuy = if (closestBuy > currentNumInt) {
                    0
                } else {
                    val remainder = currentNumInt % closestBuy
                    if (remainder == 0) currentNumInt - closestBuy else currentNumInt - remainder
                }
            }
            currentNum.element = closestBuy
        } else {
            currentNum.element--
        }

        var minCount: Int
        // The same last-entry-wins minimum as in onAddClick: an active flash sale's minQuantity,
        // otherwise minBuyCount, or 0 for an empty list.
        if (promotionVOBeans != null) {
            minCount = 0
            // the last promotion in the list decides the minimum
            for (promotion in promotionVOBeans) {
                minCount = if (promotion != null && sku.id == promotion.skuId) {
                    val isFlashSale = promotion.flashSaleProductInfo != null
                            && promotion.flashSaleProductInfo.flashSale != null
                            && promotion.flashSaleProductInfo!!.flashSale!!.distanceStart == 0L
                    if (isFlashSale && promotion.flashSaleProductInfo!!.flashSale!!.distanceEnd > 0L) {
                        promotion.flashSaleProductInfo!!.minQuantity
                    } else {
                        sku.minBuyCount
                    }
                } else {
                    sku.minBuyCount
                }
            }
        } else {
            minCount = sku.minBuyCount
        }
        // Going below the minimum empties the item instead of leaving an invalid count, e.g. min 5
        // and 5 reduced to 4 gives 0.
        if(currentNum.element < minCount) {
            currentNum.element = 0
            tvNumberEditViewRemove.setTextColor(
                ContextCompat.getColor(
                    adapter.mContext,
                    R.color.CAFA7A7
                )
            )
            etNumberEditViewCount.setTextColor(
                ContextCompat.getColor(
                    adapter.mContext,
                    R.color.black
                )
            )
        } else if (currentNum.element <= 0) {
            // Catches the -1 from decrementing an empty or zero field, so the counter never goes
            // negative.
            currentNum.element = 0
            tvNumberEditViewRemove.setTextColor(
                ContextCompat.getColor(
                    adapter.mContext, R.color.CAFA7A7
                )
            )
            etNumberEditViewCount.setTextColor(
                ContextCompat.getColor(
                    adapter.mContext, R.color.CAFA7A7
                )
            )
        } else {
            tvNumberEditViewRemove.setTextColor(
                ContextCompat.getColor(
                    adapter.mContext, R.color.black
                )
            )
            tvNumberEditViewAdd.setTextColor(
                ContextCompat.getColor(
                    adapter.mContext, R.color.black
                )
            )
            etNumberEditViewCount.setTextColor(
                ContextCompat.getColor(
                    adapter.mContext, R.color.black
                )
            )
        }

        // Zero is written as empty text with hint "0". The setText also fires QuantityTextWatcher,
        // so the price update below runs a second time for the same value.
        etNumberEditViewCount.setText(if (currentNum.element == 0) "" else currentNum.element.toString())
        etNumberEditViewCount.hint = currentNum.element.toString()
        etNumberEditViewCount.setSelection(etNumberEditViewCount.text.length)
        // Every reduce, including one that ends at 0, reports a selection, and so also a quantity
        // of 0, to mListener.
        updateGradientPrice(adapter, sku.skuGradientPriceList as ArrayList<SkuGradientPrice?>?, currentNum.element, sku.id, sku.price, gradientPriceAdapter.element)
        adapter.addSkuQtyClickAthena(etNumberEditViewCount, "reduce")
    }

    /**
     * Applies a typed quantity after the IME action. It checks the value only against maxBuyCount
     * and does not clamp it. A value over a positive max just colors the add control and returns,
     * leaving the typed number in the field with no price update or tracking from this method.
     */
    fun onInputChanged(
        etNumberEditViewCount: EditText,
        adapter: AddToCartSpecAdapter,
        sku: Sku,
        tvNumberEditViewAdd: TextView,
        gradientPriceAdapter: Ref.ObjectRef<GradientPriceAdapter?>
    ) {
        val currentNumStr = etNumberEditViewCount.text.toString()
        // Empty input is normalised to hint "0" and closes the keyboard at once, then goes on as
        // quantity 0.
        val currentNum = if(TextUtils.isEmpty(currentNumStr)) {
            etNumberEditViewCount.hint = "0"
            etNumberEditViewCount.setText("")
            KeyboardUtils.hideSoftInput(adapter.mContext, etNumberEditViewCount)
            0
        }
        else
            currentNumStr.toIntOrNull() ?: 0

        // maxBuyCount 0 means nothing may be added, so the method stops before updating price or
        // tracking.
        if (sku.maxBuyCount == 0) {
            tvNumberEditViewAdd.setTextColor(
                ContextCompat.getColor(
                    adapter.mContext,R.color.CAFA7A7
                )
            )
            return
        } else if (sku.maxBuyCount == -1) {
            // -1 is treated as unlimited, so any typed value passes.
            tvNumberEditViewAdd.setTextColor(
                ContextCompat.getColor(
                    adapter.mContext, R.color.black
                )
            )
        } else if (sku.maxBuyCount >= 0) {
            // For a positive max, e.g. 10, typing 12 stops here; typing 10 or less goes on.
            if (currentNum > sku.maxBuyCount) {
                tvNumberEditViewAdd.setTextColor(
                    ContextCompat.getColor(
                        adapter.mContext, R.color.CAFA7A7
                    )
                )
                return
            }
            tvNumberEditViewAdd.setTextColor(
                ContextCompat.getColor(
                    adapter.mContext, R.color.black
                )
            )
        }

        // Text that parses to 0, such as "0" or "00", is cleared so the field follows the
        // empty-means-zero convention.
        if(!TextUtils.isEmpty(currentNumStr) && currentNumStr.toIntOrNull() == 0)
            etNumberEditViewCount.setText("")
        // The hint gets the parsed value so it shows the last accepted quantity once the text is
        // cleared.
        etNumberEditViewCount.hint = currentNum.toString()
        etNumberEditViewCount.setSelection(etNumberEditViewCount.text.length)
        updateGradientPrice(adapter, sku.skuGradientPriceList as ArrayList<SkuGradientPrice?>?, currentNum, sku.id, sku.price, gradientPriceAdapter.element)
        adapter.addSkuQtyClickAthena(etNumberEditViewCount, "input")
        // The keyboard is hidden only after the update; the early returns above leave it open.
        KeyboardUtils.hideSoftInput(adapter.mContext, etNumberEditViewCount)
    }

    /**
     * Uses the adapter passed in rather than this one and always passes isShowAnim false; only
     * selectGradientPrice callers elsewhere can ask for animation.
     */
    private fun updateGradientPrice(adapter: AddToCartSpecAdapter,gradientPrices: ArrayList<SkuGradientPrice?>?, currentNum: Int, skuId: String?, showPrice: String?, gradientAdapter: GradientPriceAdapter?) {
        adapter.selectGradientPrice(gradientPrices, currentNum, skuId, showPrice, gradientAdapter, false)
    }

    /**
     * Tracks a quantity change with the trimmed field text as the result. The event is sent even
     * when formPage matches no known page, with an empty event name. goods_id here is the
     * adapter's goodsId, not the row's sku id.
     */
    private fun addSkuQtyClickAthena(etNumberEditViewCount: EditText, action: String) {
        var eventName = ""
        when (formPage) {
            "productlist" -> {
                eventName = "PuctlistVarskuqtyClick"
            }

            "cart" -> {
                eventName = "CartVarskuqtyClick"
            }

            "categories" -> {
                eventName = "CategoriesVarskuqtyClick"
            }

            "productdetail" -> {
                eventName = "PuctdetailVarskuqtyClick"
            }
            else -> {}
        }
        AthenaTracker.track(formPage, eventName) {
            putString("goods_id", goodsId)
            putString("action", action)
            putString("result", etNumberEditViewCount.text.trim().toString())
        }
    }

    /**
     * Receives every selection report from selectGradientPrice; it is public, so it can also be
     * set without setOnClickListener.
     */
    public var mListener: SkuSelectListener? = null

    /**
     * Binds one Sku row. It first fills labels from promotion, presale and stock data, then seeds
     * the quantity from currentSkuNum and wires the controls to fresh shared refs. It attaches the
     * text watcher last, and it tracks a browse event once per Sku object.
     */
    override fun convert(helper: BaseViewHolder, sku: Sku?) {

        // Holders are kept out of recycling, so each row's views keep the listeners and Ref
        // objects created for its own Sku.
        helper.setIsRecyclable(false)

        // Created empty and filled only later, when a tier-price list exists. The listeners built
        // before that hold this Ref and read the adapter at event time, so they still see it.
        val adapter = Ref.ObjectRef<GradientPriceAdapter?>()
        if(sku != null) {
            // Fresh per bind and shared by the click listeners and the text watcher, so all of
            // them see one quantity; it starts at 0 unless currentSkuNum seeds it.
            val currentNum = Ref.IntRef()

            helper.addOnClickListener(R.id.rlItemImage)

            val itemContainer = helper.getView<RelativeLayout>(R.id.rlItemImage)
            val isKuFlashProduct = helper.getView<TextView>(R.id.tvGoodsSpecDiscountType)
            val isKuImage = helper.getView<ImageView>(R.id.ivItemSpec)
            val isKuName = helper.getView<TextView>(R.id.tvItemSpecName)
            val isKuPrice = helper.getView<TextView>(R.id.tvItemSpecPrice)
            val isKuFewerQuantity = helper.getView<TextView>(R.id.tvTieredMinQty)
            val isKuMaxQuantity = helper.getView<TextView>(R.id.tvTieredMaxQty)
            val tvNumberEditViewRemove = helper.getView<TextView>(R.id.tvNumberEditViewRemove)
            val etNumberEditViewCount = helper.getView<EditText>(R.id.etNumberEditViewCount)
            val tvNumberEditViewAdd = helper.getView<TextView>(R.id.tvNumberEditViewAdd)
            val isKuStock = helper.getView<TextView>(R.id.tvItemSpecStock)
            val tvCashBack = helper.getView<TextView>(R.id.tvItemSpecRebate)
            val isKuThreshold = helper.getView<View>(R.id.viewLine)
            tvCashBack.visibility = if(sku.isRebateActivity == 1) View.VISIBLE else View.GONE
            // Only the row whose sku id equals goodsId gets the bordered background; all others
            // have it cleared.
            if (sku.id == goodsId) {
                itemContainer.background = ContextCompat.getDrawable(mContext, R.drawable.shape_border_e60039_corner_8dp)
            } else {
                itemContainer.background = null
            }

            // Walks promotionVOBeans until the first entry for this sku. Non-matching entries set
            // the sku's own max label and hide the promotion label. The matching entry sets the
            // flash-sale or cashback label and the flash-sale maximum, then breaks. An empty list
            // changes neither label.
            promotionVOBeans?.let {
                    isKuFlashProduct.background = ContextCompat.getDrawable(mContext,
                    R.drawable.shape_e60039_bottom_8corner
                )
                for(promotionVoBean in it) {
                    if(promotionVoBean?.skuId != sku.id)  {
                        if (sku.maxBuyCount == -1) {
                            isKuMaxQuantity.visibility = View.GONE
                        } else {
                            isKuMaxQuantity.visibility = View.VISIBLE
                            isKuMaxQuantity.text =
                                mContext.getString(R.string.maximum) + sku.maxBuyCount + mContext.getString(
                                    R.string.pcs
                                )
                        }
                        isKuFlashProduct.visibility = View.GONE
                        continue
                    }

                    // A flash-sale info object shows the label only while the sale is running. A
                    // matching entry without one shows a cashback label when cashbackInfo exists.
                    if(promotionVoBean.flashSaleProductInfo != null) {
                        isKuFlashProduct.visibility = if(promotionVoBean.flashSaleProductInfo.flashSale != null && promotionVoBean.flashSaleProductInfo!!.flashSale!!.distanceStart == 0L && promotionVoBean.flashSaleProductInfo!!.flashSale!!.distanceEnd > 0L) View.VISIBLE else View.GONE
                        isKuFlashProduct.text = mContext.getString(R.string.flash_sale)
                    } else {
                        isKuFlashProduct.visibility = View.GONE
                        isKuMaxQuantity.visibility = View.GONE
                        if(promotionVoBean.cashbackInfo != null) {
                            isKuFlashProduct.visibility = View.VISIBLE
                            isKuFlashProduct.text = mContext.getString(R.string.cash_back)
                        } else
                            isKuFlashProduct.visibility = View.GONE
                    }

                    // The maximum label follows the flash-sale maxQuantity whenever flash-sale
                    // info exists, even if the sale is not running; -1 hides it.
                    if(promotionVoBean.flashSaleProductInfo != null) {
                        if (promotionVoBean.flashSaleProductInfo!!.maxQuantity == -1) {
                            isKuMaxQuantity.visibility = View.GONE
                        } else {
                            isKuMaxQuantity.visibility = View.VISIBLE
                            isKuMaxQuantity.text =
                                mContext.getString(R.string.maximum) + promotionVoBean.flashSaleProductInfo!!.maxQuantity + mContext.getString(
                                    R.string.pcs
                                )
                        }
                    }
                    // Stops at the first match so later entries for other skus cannot overwrite
                    // the labels just set.
                    break
                }
            } ?: run {
                // Without promotion data, the label shows maxBuyCount, hidden for -1, and the
                // promotion label is hidden.
                if (sku.maxBuyCount == -1) {
                    isKuMaxQuantity.visibility = View.GONE
                } else {
                    isKuMaxQuantity.visibility = View.VISIBLE
                    isKuMaxQuantity.text =
                        mContext.getString(R.string.maximum) + sku.maxBuyCount + mContext.getString(
                            R.string.pcs
                        )
                }
                isKuFlashProduct.visibility = View.GONE
            }

            // Presale runs after the flash-sale block, so a presale entry for this sku replaces
            // the label text and background and resets the max label from maxBuyCount.
            promotions?.let {
                for (promotion in promotions) {
                    if(promotion != null && sku.id == promotion.skuId && "Presale" == promotion.promotionLabel) {
                        isKuFlashProduct.visibility = View.VISIBLE
                        isKuFlashProduct.text = isKuFlashProduct.context.getString(R.string.reservation)
                        isKuFlashProduct.background = ContextCompat.getDrawable(
                            mContext,
                            R.drawable.shape_gradient_8460e2_c1aff0_8corner
                        )
                        if (sku.maxBuyCount == -1) {
                            isKuMaxQuantity.visibility = View.GONE
                        } else {
                            isKuMaxQuantity.visibility = View.VISIBLE
                            isKuMaxQuantity.text =
                                mContext.getString(R.string.maximum) + sku.maxBuyCount + mContext.getString(
                                    R.string.pcs
                                )
                        }
                    }
                }
            }

            // The divider is hidden only on the last row of data.
            if (helper.layoutPosition == data.size - 1) {
                isKuThreshold.visibility = View.GONE
            } else {
                isKuThreshold.visibility = View.VISIBLE
            }

            // The watcher from an earlier bind is stored in the tag and removed before any setText
            // below, so those writes cannot trigger price updates through an old watcher.
            if (etNumberEditViewCount.tag is TextWatcher)
                etNumberEditViewCount.removeTextChangedListener(
                    etNumberEditViewCount.tag as TextWatcher
                )

            // 添加商品默认图片
            ImageLoader.with(isKuImage).load(sku.skuImages)
                .applyOptions(StringUtils.applyRequestTransform(isKuImage.resources.getDimensionPixelSize(R.dimen.dp_8), RequestOptions(), true))
                .into(isKuImage)
            // The unit suffix joins every unitName with no separator; a list with one unit gives
            // currency, formatted showPrice, "/" and that unit.
            isKuName.text = sku.productAttribute

            if(sku.saleUnitEntityList != null) {
                isKuPrice.visibility = View.VISIBLE
                val saleUnitName = sku.saleUnitEntityList.size.let {
                    var unitString = ""
                    for (i in 0..<it) {
                        unitString += sku.saleUnitEntityList[i].unitName
                    }
                    unitString
                }

                isKuPrice.text = AppConfig.currencySymbol + AppInfoUtils.formatAmountString(sku.showPrice) + "/" + saleUnitName
            } else {
                isKuPrice.visibility = View.GONE
            }

            // A minimum of 0 or 1 needs no label, so it is shown only from 2 upwards.
            if (sku.minBuyCount <= 1) {
                isKuFewerQuantity.visibility = View.GONE
            } else {
                isKuFewerQuantity.visibility = View.VISIBLE
                isKuFewerQuantity.text = (mContext.getString(R.string.minimum) + sku.minBuyCount
                        + mContext.getString(R.string.pcs))
            }

            // Out of stock disables the field and colors both buttons CAFA7A7; the hint "0" is
            // then replaced by the quantity write below.
            if(sku.stock == 0) {
                isKuStock.visibility = View.VISIBLE
                isKuStock.text = mContext.getString(R.string.no_stock)
                etNumberEditViewCount.isFocusable = false
                etNumberEditViewCount.isEnabled = false
                tvNumberEditViewRemove.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.CAFA7A7
                    )
                )
                tvNumberEditViewAdd.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.CAFA7A7
                    )
                )
                etNumberEditViewCount.setText("")
                etNumberEditViewCount.hint = sku.stock.toString()
            } else {
                isKuStock.visibility = View.GONE
                etNumberEditViewCount.isFocusable = true
                etNumberEditViewCount.isFocusableInTouchMode = true
                etNumberEditViewCount.isEnabled = true
            }

            // A positive currentSkuNum restores the earlier quantity; otherwise the new IntRef
            // keeps its default of 0.
            if (sku.currentSkuNum > 0) {
                currentNum.element = sku.currentSkuNum
            }
            if(currentNum.element > 0) {
                etNumberEditViewCount.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.black
                    )
                )
            } else {
                etNumberEditViewCount.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.CAFA7A7
                    )
                )
            }
            // This write happens before the new watcher is attached, so binding does not report a
            // selection to mListener.
            etNumberEditViewCount.setText(if (currentNum.element == 0) "" else currentNum.element.toString())
            etNumberEditViewCount.hint = currentNum.element.toString()

            // The IME action path reads the field directly and does not take currentNum.
            etNumberEditViewCount.setOnEditorActionListener(
                SpecEditorActionListener(
                    etNumberEditViewCount,
                    this,
                    sku,
                    tvNumberEditViewAdd,
                    adapter
                )
            )

            // Both controls get their own ActionClickListener over the same shared refs; the
            // clicked view's id decides between reduce and add.
            tvNumberEditViewRemove.setOnClickListener(
                ActionClickListener(
                    etNumberEditViewCount,
                    this,
                    sku,
                    currentNum,
                    tvNumberEditViewRemove,
                    tvNumberEditViewAdd,
                    adapter
                )
            )

            tvNumberEditViewAdd.setOnClickListener(
                ActionClickListener(
                    etNumberEditViewCount,
                    this,
                    sku,
                    currentNum,
                    tvNumberEditViewRemove,
                    tvNumberEditViewAdd,
                    adapter
                )
            )

            // A new GradientPriceAdapter is created on each bind, and the shared Ref is pointed at
            // it so later quantity changes refresh this strip.
            val rvTieredPrice = helper.getView<RecyclerView>(R.id.rvTieredPrice)
            if (sku.skuGradientPriceList != null) {
                rvTieredPrice.visibility = View.VISIBLE
                rvTieredPrice.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                val gradientPriceAdapter = GradientPriceAdapter(R.layout.item_tiered_price, 1)
                adapter.element = gradientPriceAdapter
                rvTieredPrice.adapter = gradientPriceAdapter
                gradientPriceAdapter.setNewData(sku.skuGradientPriceList)
            } else {
                rvTieredPrice.visibility = View.GONE
            }

            // Attached after all programmatic writes and kept in the tag, so the next bind can
            // remove it.
            val textWatcher = QuantityTextWatcher(
                etNumberEditViewCount,
                this,
                sku,
                currentNum,
                adapter
            )
            etNumberEditViewCount.addTextChangedListener(textWatcher)
            etNumberEditViewCount.tag = textWatcher

            //商品最小起拍
            var currentMinCount = 0
            // Computed only for the browse event, by the same last-entry-wins rule as the add and
            // reduce minimums.
            promotionVOBeans?.let { promotionList ->
                for (promotionVoBean in promotionList) {
                    currentMinCount = if (promotionVoBean != null && sku.id == promotionVoBean.skuId) {
                        val isFlashSale = promotionVoBean.flashSaleProductInfo != null
                                && promotionVoBean.flashSaleProductInfo.flashSale != null
                                && promotionVoBean.flashSaleProductInfo!!.flashSale!!.distanceStart == 0L
                        if (isFlashSale && promotionVoBean.flashSaleProductInfo!!.flashSale!!.distanceEnd > 0L)
                            promotionVoBean.flashSaleProductInfo!!.minQuantity
                        else sku.minBuyCount
                    } else {
                        sku.minBuyCount
                    }
                }
            } ?: run {
                currentMinCount = sku.minBuyCount
            }

            //商品最大购买数量
            var currentMaxCount = 0
            // Stays 0 unless an active flash sale matches this sku; the last matching entry wins.
            // With minBuyCount 3 and no flash sale, the tracked text reads "sku_limit 3<=x<=0".
            promotionVOBeans?.let { promotionList ->
                for (promotionVoBean in promotionList) {
                    if (promotionVoBean != null && sku.id == promotionVoBean.skuId) {
                        val isFlashSale = promotionVoBean.flashSaleProductInfo != null
                                && promotionVoBean.flashSaleProductInfo.flashSale != null
                                && promotionVoBean.flashSaleProductInfo!!.flashSale!!.distanceStart == 0L
                        if (isFlashSale && promotionVoBean.flashSaleProductInfo!!.flashSale!!.distanceEnd > 0L) {
                            currentMaxCount = promotionVoBean.flashSaleProductInfo!!.maxQuantity
                        }
                    }
                }
            }

            // isExpose is set on the Sku itself, so rebinding the same object does not track the
            // browse event again.
            if(!sku.isExpose) {
                sku.isExpose = true
                var eventName = ""
                when (formPage) {
                    "productlist" -> {
                        eventName = "PuctlistVarBrowse"
                    }

                    "cart" -> {
                        eventName = "CartlVarBrowse"
                    }

                    "categories" -> {
                        eventName = "CategoriesVarBrowse"
                    }

                    "productdetail" -> {
                        eventName = "PuctdetailVarBrowse"
                    }
                }
                AthenaTracker.track(formPage, eventName) {
                    putString("goods_id", sku.id)
                    putString("goods_floor_price", sku.price)
                    val skuLabel = "sku_label " +
                        (if (isKuFlashProduct.visibility == View.VISIBLE) isKuFlashProduct.text.toString() else "") +
                        "\n"
                    // The text combines the visible promotion label, if any, with the min and max
                    // bounds computed above, separated by a newline.
                    val skuLimit = "sku_limit " + currentMinCount + "<=x<=" + currentMaxCount
                    putString("text", skuLabel + skuLimit)
                    // Uses the holder's current adapter position as the row's sequence.
                    putInt("sequence", helper.adapterPosition)
                }
            }
        }
    }

    //gradientPrices list 一定是有顺序的
    fun selectGradientPrice(
        gradientPrices: ArrayList<SkuGradientPrice?>?,
        currentNum: Int,
        skuId: String?,
        showPrice: String?,
        gradientAdapter: GradientPriceAdapter?,
        isShowAnim: Boolean
    ) {
        // Defaults to the caller's sku id and price; they change only when a tier matches.
        var realSkuId = skuId
        var realShowPrice: String? = showPrice
        // Every entry must be non-null because of the !! calls. All check marks are cleared first,
        // so at most one tier is marked after the loop.
        if(!gradientPrices.isNullOrEmpty()) {
            // Tiers before the last match on gradient..maxGradient, and the last tier matches
            // anything at or above its gradient. For example, with tiers 1..9, 10..49 and 50+,
            // quantity 12 misses the first, matches the second and takes that tier's productSkuId
            // and showPrice.
            for (gradientPrice in gradientPrices) {
                gradientPrice!!.showCheckNum = false
            }

            gradientPrices.let {
                it.size.let { size ->
                    for(index in 0..<size) {
                        if(index == it.size - 1) {
                            // The open-ended last tier. A quantity below it, e.g. 0 with the first
                            // tier starting at 1, falls back to the original sku id and price.
                            if(currentNum >= it[index]!!.gradient) {
                                it[index]!!.showCheckNum = true
                                realSkuId = it[index]!!.productSkuId
                                realShowPrice = it[index]!!.showPrice
                                break
                            } else {
                                it[index]!!.showCheckNum = false
                                realSkuId = skuId
                                realShowPrice = showPrice
                            }
                        } else {
                            // The break stops the loop at the first matching range, so overlapping
                            // ranges resolve to the earlier tier.
                            if(currentNum in it[index]!!.gradient..it[index]!!.maxGradient) {
                                it[index]!!.showCheckNum = true
                                realSkuId = it[index]!!.productSkuId
                                realShowPrice = it[index]!!.showPrice
                                break
                            } else {
                                // Each tier passed over without a match records the current
                                // quantity in its currentSkuNum.
                                it[index]!!.currentSkuNum = currentNum
                            }
                        }
                    }
                }
            }

            // The tier strip is redrawn before the listener runs, so both show the same selection.
            gradientAdapter?.notifyDataSetChanged()
            mListener?.onSkuSelected(realSkuId, currentNum, realShowPrice, isShowAnim)
        } else {
            // With no tiers the caller's sku id and price are reported unchanged, along with the
            // quantity.
            mListener?.onSkuSelected(skuId, currentNum, showPrice, isShowAnim)
        }
    }

    /**
     * Runs onInputChanged on the IME action. IME_ACTION_UNSPECIFIED shares the value 0 with
     * IME_NULL, which the framework passes for an Enter key. Returning true consumes the action;
     * other actions fall through to default handling.
     */
    internal class SpecEditorActionListener(
        private val etNumberEditViewCount: EditText,
        private val associatedAdapter: AddToCartSpecAdapter,
        private val sku: Sku,
        private val tvNumberEditViewAdd: TextView,
        private val gradientPriceAdapter: Ref.ObjectRef<GradientPriceAdapter?>
    ): TextView.OnEditorActionListener {
        override fun onEditorAction(
            p0: TextView?,
            actionId: Int,
            p2: KeyEvent?
        ): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                associatedAdapter.onInputChanged(etNumberEditViewCount, associatedAdapter, sku, tvNumberEditViewAdd, gradientPriceAdapter)
                return true
            }
            return false
        }
    }

    /**
     * One class serves both quantity buttons and tells them apart by view id. Any view other than
     * the reduce control is treated as add.
     */
    private class ActionClickListener(
        private val etNumberEditViewCount: EditText,
        private val associatedAdapter: AddToCartSpecAdapter,
        private val sku: Sku,
        private val currentNum: Ref.IntRef,
        private val tvNumberEditViewRemove: TextView,
        private val tvNumberEditViewAdd: TextView,
        private val gradientPriceAdapter: Ref.ObjectRef<GradientPriceAdapter?>,

    ): View.OnClickListener {
        override fun onClick(v: View?) {
            if(v?.id == R.id.tvNumberEditViewRemove) {
                associatedAdapter.onReduceClick(etNumberEditViewCount, tvNumberEditViewRemove, tvNumberEditViewAdd, associatedAdapter, sku, currentNum, gradientPriceAdapter)
            } else {
                associatedAdapter.onAddClick(etNumberEditViewCount, tvNumberEditViewRemove, tvNumberEditViewAdd, associatedAdapter, sku, currentNum, gradientPriceAdapter)
            }
        }
    }

    // keeps the current quantity and the selected price tier in step with typed input
    private class QuantityTextWatcher(
        private val etNumberEditViewCount: EditText,
        private val associatedAdapter: AddToCartSpecAdapter,
        private val sku: Sku,
        private val currentNum: Ref.IntRef,
        private val gradientPriceAdapter: Ref.ObjectRef<GradientPriceAdapter?>
    ): TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * Runs on every text change, programmatic or typed. It keeps currentNum equal to the
         * field, with empty or non-numeric text as 0, and reports each intermediate value to
         * mListener through the price update.
         */
        override fun afterTextChanged(s: Editable?) {
            val numberText = etNumberEditViewCount.text.toString()
            currentNum.element = if (TextUtils.isEmpty(numberText)) 0 else numberText.toIntOrNull() ?: 0
            associatedAdapter.updateGradientPrice(associatedAdapter, sku.skuGradientPriceList as ArrayList<SkuGradientPrice?>?, currentNum.element, sku.id, sku.price, gradientPriceAdapter.element)
        }
    }
}
