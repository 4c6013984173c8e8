/*
 * Binds one rebate campaign row per RebateListBean: the title, a countdown, tips, a rule line in a
 * TextSwitcher, a purchase-limit block and one inflated row per product record. convert fills a
 * recycled holder from scratch, clearing child views before rebuilding them. For rebateType 4 it
 * builds a list of step-rule lines and rotates them every 1500 ms with a Runnable posted on the
 * shared main-thread handler. That Runnable is kept in the switcher's tag so the next bind of the
 * same holder can cancel it. Clicks go to a RebateCallback as numeric codes, and payload binds
 * refresh only the tips view.
 */
package com.transsion.shopnc.rebate

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.ImageViewLoader
import com.transsion.shopnc.utils.ToastUtils
import com.transsion.shopnc.widget.RebateCountDownTimer
import config.AppConfig
import utils.CacheSizeUtils
import imageloader.ImageLoader
import unnamed.StringUtils
import java.text.NumberFormat
import java.util.Locale

class RebateListAdapter : BaseQuickAdapter<RebateListBean, BaseViewHolder>(R.layout.item_rebate_list) {

    /**
     * Called with 0 when a row's countdown fires its callback, and only if it has been assigned;
     * until then countdown events are dropped.
     */
    lateinit var listener: (Int) -> Unit

    /**
     * Stays null until setOnItemSingleChildClickListener is called; clicks before that are ignored
     * through the safe calls below.
     */
    private var itemChildClickListener: RebateCallback? = null

    /**
     * One handler shared by every row; all rotating rule runnables are posted to it and removed
     * through it.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    fun setOnItemSingleChildClickListener(onItemChildClickListener: RebateCallback) {
        itemChildClickListener = onItemChildClickListener
    }

    /**
     * These hold the animation sets built by the most recent type-4 bind and are overwritten on
     * each such bind, so they never describe more than one row.
     */
    var inAnimation: AnimationSet? = null
    var outAnimation: AnimationSet? = null

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: RebateListBean?) {
        // A null item returns at once, leaving the holder's views as the previous bind left them.
        val bean = item ?: return

        val tiltleTV = helper.getView<TextView>(R.id.tvRebateListTitle)
        val rebate_count_down_timer = helper.getView<RebateCountDownTimer>(R.id.rebateCountDownTimer)
        val rebateTipsTV = helper.getView<TextView>(R.id.tvRebateListTips)
        val rebateRuleTV = helper.getView<TextSwitcher>(R.id.tvRebateListRule)
        val rebateRuleGift = helper.getView<RelativeLayout>(R.id.rlRebateListGift)
        val rebateRuleGiftIV = helper.getView<ImageView>(R.id.ivRebateListGift)

        tiltleTV.text = bean.rebateName
        // distanceEnd is divided by 1000 before being handed to the timer, so 90000 becomes 90.
        rebate_count_down_timer.setTime(bean.distanceEnd / 1000)
        rebate_count_down_timer.setTestListener {
            if (this::listener.isInitialized) {
                listener(0)
            }
        }

        // The rule icon reports code 7 with the whole bean.
        helper.getView<ImageView>(R.id.ivRebateListRule).setOnClickListener {
            // 规则
            itemChildClickListener?.onItemSingleChildClick(7, bean)
        }

        // TextUtils.isEmpty treats null and "" alike, so both hide the tips line.
        if (TextUtils.isEmpty(bean.rebateTips)) {
            rebateTipsTV.visibility = View.GONE
        } else {
            rebateTipsTV.text = bean.rebateTips
            rebateTipsTV.visibility = View.VISIBLE
        }

        // ViewSwitcher refuses more than two children, and setFactory adds two new views. Clearing
        // first lets a recycled holder call setFactory again without an exception.
        rebateRuleTV.removeAllViews()
        // The factory is called once for each of the switcher's two children, so both alternate
        // lines share this 12sp, bold, centred red style.
        rebateRuleTV.setFactory {
            val ruleView = TextView(mContext)
            ruleView.textSize = 12f
            ruleView.gravity = Gravity.CENTER
            ruleView.setTextColor(ContextCompat.getColor(mContext, R.color.CE60039))
            ruleView.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
            ruleView
        }
        // A recycled holder can still have the previous bind's runnable posted on mainHandler. It
        // is removed first so an old rotation never drives this item's switcher.
        if (rebateRuleTV.tag is Runnable) {
            mainHandler.removeCallbacks(rebateRuleTV.tag as Runnable)
        }
        // Holds the formatted amount for rule types 3, 4 and 5; it stays "" when the amount is
        // empty.
        var tips = ""
        // Only types 2 to 5 set rule text; any other value leaves the freshly reset switcher
        // blank.
        when (bean.rebateType) {
            2 -> {
                // 赠品规则
                rebateRuleGift.visibility = View.VISIBLE
                // Each entry calls setText on the same switcher, so after the loop the last gift
                // rule's text is the one shown. A null list leaves the switcher blank.
                bean.rebateGiftRuleDTOList?.forEach {
                    rebateRuleTV.setText(
                        mContext.getString(
                            R.string.rebate_gift_reule_tips,
                            it.num,
                            it.giftNum,
                            it.name
                        )
                    )
                    // The gift image is loaded only when the entry has a URL, with the flow
                    // background as both placeholder and error image.
                    it.imageUrl?.let { imageUrl ->
                        ImageViewLoader.load(
                            rebateRuleGiftIV,
                            imageUrl,
                            RequestOptions().placeholder(R.mipmap.product_background_flow).error(R.mipmap.product_background_flow),
                            rebateRuleGiftIV
                        )
                    }
                }
            }

            3 -> {
                // 金额规则
                rebateRuleGift.visibility = View.GONE
                // Only the first fixed rule is read; a missing list or an empty one gives a null
                // dto.
                val dto = bean.rebateRuleFixedDTOList?.getOrNull(0)
                var amout = dto?.amount
                // With amount "50" this becomes the currency symbol, a space and "50"; an empty or
                // null amount yields "", and a null num is shown as 1.
                tips =
                    if (TextUtils.isEmpty(amout)) "" else "${AppConfig.currencySymbol} $amout"
                rebateRuleTV.setText(mContext.getString(R.string.rebate_sigle_money_reule_tips, dto?.num ?: 1, tips))
            }

            4 -> {
                // 阶梯金额规则
                rebateRuleGift.visibility = View.GONE
                // Only the first step rule is used. If step is null or empty, the switcher stays
                // blank.
                val dto = bean.rebateStepRuleDTOList?.getOrNull(0)
                val stepList = dto?.step
                if (!stepList.isNullOrEmpty()) {
                    // 设置动画
                    // rebateRuleTV的高
                    rebateRuleTV.clearAnimation()
                    // The switcher height is taken as 30 dp in pixels. Incoming text slides up
                    // from 30 dp below to its place, and outgoing text slides from its place to 30
                    // dp above. Both moves last 1 s and fade between 0.7 and 1.0 alpha.
                    val viewHeight = CacheSizeUtils.dpToPx(mContext, 30.0)
                    val mIn = AnimationSet(true)
                    inAnimation = mIn
                    val mOut = AnimationSet(true)
                    outAnimation = mOut
                    val mAlphaIn = AlphaAnimation(0.7f, 1.0f)
                    val mTranslateIn = TranslateAnimation(
                        TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.ABSOLUTE,
                        0f, TranslateAnimation.ABSOLUTE, viewHeight.toFloat(),
                        TranslateAnimation.ABSOLUTE, 0f
                    )

                    mIn.addAnimation(mAlphaIn)
                    mIn.addAnimation(mTranslateIn)
                    mIn.duration = 1000

                    //设置出去View的透明度渐变动画
                    val mAlphaOut = AlphaAnimation(
                        1.0f,
                        0.7f
                    )
                    // 设置出去View的移动动画，由当前位置移动到上一个View的位置
                    val mTranslateOut = TranslateAnimation(
                        TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.ABSOLUTE,
                        0f, TranslateAnimation.ABSOLUTE, 0f,
                        TranslateAnimation.ABSOLUTE, -viewHeight.toFloat()
                    )

                    mOut.addAnimation(mAlphaOut)
                    mOut.addAnimation(mTranslateOut)
                    mOut.duration = 1000
                    rebateRuleTV.inAnimation = inAnimation
                    rebateRuleTV.outAnimation = outAnimation
                    // middle is the number of full pairs and mod is 1 for an odd count. For 5
                    // steps, middle is 2 and mod is 1.
                    val tList = ArrayList<String>()
                    val middle = stepList.size / 2
                    val mod = stepList.size % 2

                    // 每两级合并为一条提示，级数为奇数时最后一级单独成一条
                    var pairIndex = 0
                    // For 5 steps, i runs 0, 2, 4. At 0 and 2, pairIndex reaches 1 and 2, both at
                    // most middle, so the pairs (0,1) and (2,3) are joined. At 4, pairIndex 3
                    // exceeds middle and mod is 1, so step 4 stands alone, giving 3 lines. For 4
                    // steps only the two pairs are built.
                    for (i in 0 until stepList.size step 2) {
                        // A single step gets its own branch because i + 1 would be out of range
                        // and middle is 0.
                        if (stepList.size == 1) {
                            tips =
                                if (TextUtils.isEmpty(stepList[i].amount)) "" else "${AppConfig.currencySymbol} ${stepList[i].amount}"
                            tList.add(
                                mContext.getString(
                                    R.string.rebate_stair_money_reule_tips, stepList[i].num,
                                    tips
                                )
                            )
                        } else {
                            pairIndex++
                            if (pairIndex <= middle) {
                                // Paired steps format amounts through
                                // ToastUtils.prependCurrencySymbol, while single steps build the
                                // symbol and amount string inline.
                                var tips1 = mContext.getString(
                                    R.string.rebate_stair_money_reule_tips, stepList[i].num,
                                    ToastUtils.prependCurrencySymbol(stepList[i].amount)
                                )
                                tips1 +=
                                    mContext.getString(
                                        R.string.rebate_stair_money_reule_tips, stepList[i + 1].num,
                                        ToastUtils.prependCurrencySymbol(stepList[i + 1].amount)
                                    )
                                tList.add(tips1)
                            } else {
                                if (mod == 1) {
                                    tips =
                                        if (TextUtils.isEmpty(stepList[i].amount)) "" else "${AppConfig.currencySymbol} ${stepList[i].amount}"
                                    tList.add(
                                        mContext.getString(
                                            R.string.rebate_stair_money_reule_tips, stepList[i].num,
                                            tips
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // index lives in the closure and survives between runs. With 3 lines, runs
                    // show 0, 1 and 2, then index 3 is reset to 0, so the lines cycle without end.
                    var index = 0
                    val mRunnable = object : Runnable {
                        override fun run() {
                            if (tList.size == 0 || index >= tList.size) {
                                index = 0
                            }
                            // A one-line list shows its text and stops. Otherwise each run shows
                            // the current line, advances and reposts itself 1500 ms later.
                            if (tList.size == 1) {
                                rebateRuleTV.setText(tList[index])
                                mainHandler.removeCallbacks(this)
                            } else {
                                rebateRuleTV.setText(tList[index])
                                index++
                                mainHandler.postDelayed(this, 1500)
                            }
                        }
                    }

                    // A non-empty step list always yields at least one line, so tList[0] exists
                    // here. One line is shown statically and nothing is posted.
                    if (tList.size == 1) {
                        rebateRuleTV.setText(tList[0])
                    } else {
                        // Nothing is shown until the first run 1500 ms after binding; from then on
                        // the runnable keeps reposting itself until a later bind removes it.
                        rebateRuleTV.tag = mRunnable
                        mainHandler.postDelayed(mRunnable, 1500)
                    }
                }
            }

            5 -> {
                // 固定金额
                rebateRuleGift.visibility = View.GONE
                // Same as type 3 except for the string resource used for the text.
                val dto = bean.rebateRuleFixedDTOList?.getOrNull(0)
                var amout = dto?.amount
                tips =
                    if (TextUtils.isEmpty(amout)) "" else "${AppConfig.currencySymbol} $amout"
                rebateRuleTV.setText(mContext.getString(R.string.rebate_rule_1_tips_start_1, dto?.num ?: 1, tips))
            }
        }

        val progressBar = helper.getView<ProgressBar>(R.id.asbRebateListActivityNum)
        val currentProgerssTV = helper.getView<TextView>(R.id.tvRebateListCurrentProgress)
        val progressValueTV = helper.getView<TextView>(R.id.tvRebateListCurrentProgress)
        val tvRebateListLimitedQuantity = helper.getView<TextView>(R.id.tvRebateListLimitedQuantity)
        // All four limit views start hidden and are shown together only when limitedNum is
        // positive.
        progressBar.visibility = View.GONE
        currentProgerssTV.visibility = View.GONE
        progressValueTV.visibility = View.GONE
        tvRebateListLimitedQuantity.visibility = View.GONE
        if (bean.limitedNum > 0) {
            progressBar.visibility = View.VISIBLE
            currentProgerssTV.visibility = View.VISIBLE
            progressValueTV.visibility = View.VISIBLE
            tvRebateListLimitedQuantity.visibility = View.VISIBLE
        } else {
            progressBar.visibility = View.GONE
            currentProgerssTV.visibility = View.GONE
            progressValueTV.visibility = View.GONE
            tvRebateListLimitedQuantity.visibility = View.GONE
        }

        // ProgressBar clamps progress to max, so a purchased count above the limit simply draws a
        // full bar.
        progressBar.max = bean.limitedNum
        progressBar.progress = bean.purchasedNum
        // A zero on either side skips the division and writes "0%", two spaces and the purchased
        // count.
        if (bean.purchasedNum == 0 || bean.limitedNum == 0) {
            progressValueTV.text = "0%  ${bean.purchasedNum}"
        } else {
            // For 30 purchased of 40, decimal is 0.75 and is formatted as "75%". For 50 of 40 it
            // is 1.25, capped to 1.0, and shown as "100%".
            val decimal = bean.purchasedNum.toDouble() / bean.limitedNum
            val format = NumberFormat.getPercentInstance(Locale.ENGLISH)
            var t = decimal * 100.0 / 100.0
            t = if (t < 1) {
                t
            } else 1.0
            progressValueTV.text = format.format(t)
        }
        // Shown as purchased over limit, for example "30/40".
        currentProgerssTV.text = "${bean.purchasedNum}/${bean.limitedNum}"

        val goodsLayout = helper.getView<LinearLayout>(R.id.llRebateListGoods)
        // Clearing first stops a recycled holder from stacking rows from earlier binds. Each
        // record adds exactly one row, and null records leave the list empty.
        goodsLayout.removeAllViews()
        bean.records?.forEachIndexed { index, record ->
            var itemView =
                LayoutInflater.from(mContext).inflate(R.layout.item_rebate_goods, goodsLayout, false)

            // Every row is inflated fresh, so any field not set below keeps the layout's default
            // rather than a value from another record.
            val productImg = itemView.findViewById<ImageView>(R.id.ivGoodsImage)
            val productName = itemView.findViewById<TextView>(R.id.tvGoodsTitle)
            val labeled = itemView.findViewById<TextView>(R.id.labeled)
            val tvItemProductDiscount = itemView.findViewById<TextView>(R.id.tvItemProductDiscount)
            val productPrice = itemView.findViewById<TextView>(R.id.tvHomeGoodPrice)
            val productPrevPrice = itemView.findViewById<TextView>(R.id.tvGoodsUnderLinePrice)
            val tvItemProductListUnit = itemView.findViewById<TextView>(R.id.tvItemProductListUnit)
            val tvItemProductListUnderLineUnit = itemView.findViewById<TextView>(R.id.tvItemProductListUnderLineUnit)
            val tvHomeGoodsAddToCart = itemView.findViewById<TextView>(R.id.tvHomeGoodsAddToCart)
            val tvGoodsDiscountAngleMark = itemView.findViewById<TextView>(R.id.tvGoodsDiscountAngleMark)
            // The 8 dp corner radius in pixels goes, along with placeholder-based options, to
            // StringUtils.applyRequestTransform, and the result is applied to the product image
            // request.
            val mCornerRadius = productImg.context.resources.getDimensionPixelSize(R.dimen.dp_8)

            if (record.discountBadgePrice.isNullOrEmpty()) {
                tvGoodsDiscountAngleMark.visibility = View.GONE
            } else {
                tvGoodsDiscountAngleMark.visibility = View.VISIBLE
                tvGoodsDiscountAngleMark.text = record.discountBadgePrice
            }

            val imageOptions = StringUtils.applyRequestTransform(
                mCornerRadius,
                ImageViewLoader.options(R.mipmap.placeholder, R.mipmap.placeholder),
                true
            )
            val imageRequest = ImageLoader.with(productImg).load(record.skuMainImage)
            imageRequest.applyOptions(imageOptions)
            imageRequest.into(productImg)
            ToastUtils.setPrefixedText(productPrice, record.showPrice, R.dimen.dp_10)
            // Both unit labels get "/" plus the unit name, for example "/box"; with no unit name
            // they keep their layout text.
            if (!TextUtils.isEmpty(record.saleUnitName)) {
                tvItemProductListUnit.text = "/${record.saleUnitName}"
                tvItemProductListUnderLineUnit.text = "/${record.saleUnitName}"
            }
            if (TextUtils.isEmpty(record.showUnderlinePrice)) {
                productPrevPrice.visibility = View.GONE
                tvItemProductListUnderLineUnit.visibility = View.GONE
            } else {
                productPrevPrice.text = ToastUtils.prependCurrencySymbol(record.showUnderlinePrice)
                // Assigning flags replaces every paint flag, leaving only strike-through and
                // anti-aliasing on the old price.
                productPrevPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                productPrevPrice.paint.isAntiAlias = true
                productPrevPrice.visibility = View.VISIBLE
                tvItemProductListUnderLineUnit.visibility = View.VISIBLE
            }
            // index is the record's position in bean.records. An image click sends code 3 with the
            // bean and index, while add to cart uses the second callback with the index first and
            // code 6.
            productImg.setOnClickListener {
                itemChildClickListener?.onItemSingleChildClick(3, bean, index)
            }
            tvHomeGoodsAddToCart.setOnClickListener {
                itemChildClickListener?.onItemSingleChildClick2(index, 6, bean)
            }

            // Package records show the label view, and their name goes through
            // ToastUtils.setIndentedText instead of being set plainly.
            if (record.isPackage) {
                labeled.visibility = View.VISIBLE
                ToastUtils.setIndentedText(mContext, productName, record.skuProductName)
            } else {
                labeled.visibility = View.GONE
                productName.text = record.skuProductName
            }
            // Type 2 draws a red outlined badge with red text. Type 1 draws a filled red badge
            // with white text and a flash-sale icon. Any other type hides the badge.
            when (record.promotionType) {
                2 -> {
                    tvItemProductDiscount.setBackgroundResource(R.drawable.bg_e60039_border_corner_1dp)
                    tvItemProductDiscount.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.CE60039
                        )
                    )

                    tvItemProductDiscount.visibility = View.VISIBLE
                    // Only cashbackType 2 appends the cashback price, giving the label, a space
                    // and the currency-prefixed amount; types 1, 3 and any other show the label
                    // alone.
                    when (record.cashbackType) {
                        2 -> {
                            tvItemProductDiscount.text =
                                "${record.promotionLabel} ${
                                    ToastUtils.prependCurrencySymbol(
                                        record.showProductCashbackPrice
                                    )
                                }"
                        }

                        1 -> {
                            tvItemProductDiscount.text = record.promotionLabel
                        }

                        3 -> {
                            tvItemProductDiscount.text = record.promotionLabel
                        }

                        else -> {
                            tvItemProductDiscount.text = record.promotionLabel
                        }
                    }
                }

                1 -> {
                    tvItemProductDiscount.setBackgroundResource(R.drawable.shape_e60039_1corner)
                    tvItemProductDiscount.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    tvItemProductDiscount.visibility = View.VISIBLE
                    ToastUtils.setLeftDrawable(tvItemProductDiscount, R.mipmap.ic_flash_sale_title_white)
                    tvItemProductDiscount.text = record.promotionLabel
                }

                else -> {
                    tvItemProductDiscount.visibility = View.GONE
                }
            }

            val tvGoodsSellerName = itemView.findViewById<TextView>(R.id.tvGoodsSellerName)
            // The seller line is hidden for a null or empty shop name. Seller type 1 gets the
            // self-shop icon, and every other type gets the small shop icon.
            if (TextUtils.isEmpty(record.sellerShop)) {
                tvGoodsSellerName.visibility = View.GONE
            } else {
                tvGoodsSellerName.visibility = View.VISIBLE
                tvGoodsSellerName.text = record.sellerShop
                if (record.sellerType == 1) {
                    ToastUtils.setLeftDrawable(tvGoodsSellerName, R.mipmap.ic_cart_self_shop_list)
                } else {
                    ToastUtils.setLeftDrawable(tvGoodsSellerName, R.mipmap.ic_detail_shop_small)
                }
            }
            // The row is added in record order, so its position in the layout matches the index
            // passed to the click callbacks.
            goodsLayout.addView(itemView)
        }
    }

    /**
     * super runs the normal bind first; a non-empty payload then also refreshes the tips line from
     * mData at this position.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: List<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isNotEmpty()) {
            if (TextUtils.isEmpty(mData[position].rebateTips)) {
                // setGone with false hides the view and true shows it, which matches the isEmpty
                // check used in convert.
                holder.setGone(R.id.tvRebateListTips, false)
            } else {
                holder.setGone(R.id.tvRebateListTips, true)
                holder.setText(R.id.tvRebateListTips, mData[position].rebateTips ?: "")
            }
        }
    }

    companion object {
        /** A rule line for the rebate rule switcher: 12sp, centred, bold, in the price red. */
        @JvmStatic
        fun createTextView(adapter: RebateListAdapter): TextView {
            // This styling repeats the switcher factory in convert field for field, so the two
            // views match only while both are edited together.
            val ruleView = TextView(adapter.mContext)
            ruleView.textSize = 12f
            ruleView.gravity = Gravity.CENTER
            ruleView.setTextColor(ContextCompat.getColor(adapter.mContext, R.color.CE60039))
            ruleView.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
            return ruleView
        }
    }
}
