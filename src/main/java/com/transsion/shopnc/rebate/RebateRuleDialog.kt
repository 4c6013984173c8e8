/*
 * Shows a bottom sheet that explains the rebate rule of a CheckOutRebate, picking a branch from
 * rebateType and filling text and image views from its rule lists. The caller sets checkOutRebate
 * first; onCreate then applies the style, onCreateView inflates the layout and pins the window to
 * the bottom, and onViewCreated fills the views. Every view lookup goes through getCachedView,
 * whose map lives for one view hierarchy and is emptied in onDestroyView. updateRebateVisibility
 * chooses which text rows of the sale-out block are shown, so it runs before each sale-out branch
 * writes its text.
 */
package com.transsion.shopnc.rebate

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.request.RequestOptions
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.ImageViewLoader
import com.transsion.shopnc.R as ShopncR
import com.transsion.shopnc.goods.detailnew.CheckOutRebate
import com.transsion.shopnc.utils.ToastUtils
import config.AppConfig
import unnamed.StringUtils

class RebateRuleDialog : DialogFragment() {

    /**
     * Maps view ids to views found in the current hierarchy; only non-null lookups are stored.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Must be set by the caller before the view is created; it is not put in the arguments bundle,
     * so a fragment the system recreates finds null and skips all rule filling.
     */
    var checkOutRebate: CheckOutRebate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because a DialogFragment style must be in place before the dialog
        // is built, which happens after onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Tapping outside the sheet dismisses it.
        dialog?.setCanceledOnTouchOutside(true)
        val view = inflater.inflate(R.layout.dialog_rebate_rule, container, false)
        // The window exists only when the fragment is shown as a dialog; the transparent
        // background and zero decor padding let the layout draw its own edges, full width and
        // anchored to the bottom.
        dialog?.window?.let {
            it.setBackgroundDrawableResource(R.color.transparent)
            it.decorView.setPadding(0, 0, 0, 0)
            val lp = it.attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Assigning the attributes back to the window is what applies the changed gravity and
            // size.
            it.attributes = lp
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views of a destroyed hierarchy must not be handed out for a later one, so the cache is
        // dropped together with it.
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each branch needs its ids present in dialog_rebate_rule, because the non-null casts
        // throw when getCachedView returns null; rebateType values other than 2 to 5 leave the
        // layout as inflated.
        checkOutRebate?.let { rebate ->
            when (rebate.rebateType) {
                // Type 2 shows the order block with gift rules and hides the sale-out block.
                2 -> {
                    (getCachedView(ShopncR.id.clGoodsDetailOrderRebate) as ConstraintLayout).visibility = View.VISIBLE
                    (getCachedView(ShopncR.id.clGoodsDetailSaleOutRebate) as ConstraintLayout).visibility = View.GONE
                    (getCachedView(ShopncR.id.tvGoodsDetailRebateType) as TextView).text =
                        getString(R.string.order_incentive)
                    // Every entry writes into the same three views, so with several entries the
                    // last one's name and rule stay shown, and an entry without imageUrl keeps
                    // whatever image an earlier entry loaded.
                    rebate.rebateGiftRuleDTOList?.forEach { rebateGiftRuleDTO ->
                        (getCachedView(ShopncR.id.tvGoodsDetailRebateName) as TextView).text =
                            rebateGiftRuleDTO.name

                        (getCachedView(ShopncR.id.tvGoodsDetailRebateRule) as TextView).text =
                            getString(
                                R.string.rebate_gift_reule_tips,
                                rebateGiftRuleDTO.num,
                                rebateGiftRuleDTO.giftNum,
                                rebateGiftRuleDTO.name
                            )
                        // The same mipmap is shown as the Glide placeholder while loading and as
                        // the error image if loading fails.
                        rebateGiftRuleDTO.imageUrl?.let {
                            (getCachedView(ShopncR.id.ivGoodsDetailGift) as ImageView).let { imageView ->
                                ImageViewLoader.load(
                                    imageView,
                                    it,
                                    RequestOptions().placeholder(R.mipmap.product_background_flow)
                                        .error(R.mipmap.product_background_flow),
                                    imageView
                                )
                            }
                        }

                    }
                }
                // Types 3 and 5 read only the first fixed rule; an empty or null list skips
                // the text.
                3 -> {
                    (getCachedView(ShopncR.id.clGoodsDetailOrderRebate) as ConstraintLayout).visibility = View.GONE
                    (getCachedView(ShopncR.id.clGoodsDetailSaleOutRebate) as ConstraintLayout).visibility = View.VISIBLE
                    // Runs before any text is set so that only the row receiving text is visible.
                    updateRebateVisibility(rebate.marketingRebateType)
                    rebate.rebateRuleFixedDTOList?.getOrNull(0)?.let { rebateRuleFixedDTO ->
                        if (rebate.marketingRebateType == 3) {
                            // Sale-out wording: the price goes through ToastUtils.formatPrice and
                            // a null num becomes 1, so num null with amount "20" formats the tip
                            // with 1 and the formatted "20".
                            val amount = ToastUtils.formatPrice(rebateRuleFixedDTO.amount)
                            val num = rebateRuleFixedDTO.num ?: 1
                            val ruleTip =
                                getString(R.string.rebate_rule_1_tips_start_1, num, amount)
                            val outStr = getString(R.string.sale_out_incentive_goods_detail)
                            ruleTip.let {
                                ToastUtils.setStyledText(
                                    outStr,
                                    ruleTip,
                                    getCachedView(
                                        ShopncR.id.tvGoodsDetailSaleOutRebate
                                    ) as TextView
                                )
                            }
                        } else {
                            (getCachedView(ShopncR.id.tvGoodsDetailOrderRebateRule) as TextView).text =
                                rebate.orderRebateDescription
                        }
                    }

                }
                // Type 4 reads only the first stepped rule and appends one formatted tip per step
                // in list order; with no rule or no steps the rule row is set to an empty string.
                4 -> {
                    (getCachedView(ShopncR.id.clGoodsDetailOrderRebate) as ConstraintLayout).visibility = View.GONE
                    (getCachedView(ShopncR.id.clGoodsDetailSaleOutRebate) as ConstraintLayout).visibility = View.VISIBLE
                    updateRebateVisibility(rebate.marketingRebateType)
                    var ruleTip = ""
                    rebate.rebateStepRuleDTOList?.getOrNull(0)?.let { rebateStepRuleDTO ->
                        rebateStepRuleDTO.step?.forEach { step ->
                            val amount = if (!TextUtils.isEmpty(step.amount))
                                StringUtils.appendStringCharWrapped(
                                    StringBuilder(),
                                    AppConfig.currency,
                                    ' ',
                                    step.amount
                                )
                            else
                                ""
                            // ruleTip is rebuilt on each pass, so steps A then B give A's tip
                            // followed by B's.
                            ruleTip =
                                StringUtils.startBuilder(ruleTip).append(
                                    getString(
                                        R.string.rebate_stair_money_reule_tips,
                                        step.num,
                                        amount
                                    )
                                ).toString()
                        }
                    }
                    (getCachedView(ShopncR.id.tvGoodsDetailOrderRebateRule) as TextView).text = ruleTip
                }
                // Type 5 behaves like type 3 when marketingRebateType is 3; otherwise it writes a
                // fixed-amount tip instead of orderRebateDescription.
                5 -> {
                    (getCachedView(ShopncR.id.clGoodsDetailOrderRebate) as ConstraintLayout).visibility = View.GONE
                    (getCachedView(ShopncR.id.clGoodsDetailSaleOutRebate) as ConstraintLayout).visibility = View.VISIBLE
                    updateRebateVisibility(rebate.marketingRebateType)
                    rebate.rebateRuleFixedDTOList?.getOrNull(0)?.let { rebateRuleFixedDTO ->
                        if (rebate.marketingRebateType == 3) {
                            val amount = ToastUtils.formatPrice(rebateRuleFixedDTO.amount)
                            val num = rebateRuleFixedDTO.num ?: 1
                            val ruleTip =
                                getString(R.string.rebate_rule_1_tips_start_1, num, amount)
                            val outStr = getString(R.string.sale_out_incentive_goods_detail)
                            ruleTip.let {
                                ToastUtils.setStyledText(
                                    outStr,
                                    ruleTip,
                                    getCachedView(
                                        ShopncR.id.tvGoodsDetailSaleOutRebate
                                    ) as TextView
                                )
                            }
                        } else {
                            // Here the amount is built from AppConfig.currency, a space and the
                            // raw amount rather than formatPrice; num null and amount "" format
                            // the tip with 1 and "".
                            val amount = if (!TextUtils.isEmpty(rebateRuleFixedDTO.amount))
                                StringUtils.appendStringCharWrapped(
                                    StringBuilder(),
                                    AppConfig.currency,
                                    ' ',
                                    rebateRuleFixedDTO.amount
                                )
                            else
                                ""
                            val num = rebateRuleFixedDTO.num ?: 1
                            val ruleTip =
                                getString(R.string.rebate_rule_1_tips_start_1, num, amount)
                            (getCachedView(ShopncR.id.tvGoodsDetailOrderRebateRule) as TextView).text = ruleTip
                        }
                    }
                }
                else -> Unit
            }
        }

        (getCachedView(ShopncR.id.ivClose) as ImageView).setOnClickListener {
            // The close icon is wired even when checkOutRebate is null.
            dismiss()
        }
    }

    /**
     * Searches the fragment's root only on a cache miss; a null result is not cached, so a later
     * call searches again, and while getView() is null (before the view exists or after it is
     * destroyed) this returns null.
     */
    fun getCachedView(viewId: Int): View? {
        var view: View? = viewCache[viewId]
        if (view == null) {
            view = getView()?.findViewById(viewId)
            if (view != null)
                viewCache[viewId] = view
        }
        return view
    }

    fun updateRebateVisibility(marketingRebateType: Int) {
        // A value of 3 shows the sale-out text and tips rows and hides the order rows; any other
        // value does the reverse, which matches where the type 3 and type 5 branches write their
        // text.
        if (marketingRebateType == 3) {
            (getCachedView(ShopncR.id.tvGoodsDetailOrderRebate) as TextView).visibility = View.GONE
            (getCachedView(ShopncR.id.tvGoodsDetailOrderRebateRule) as TextView).visibility =
                View.GONE
            (getCachedView(ShopncR.id.tvGoodsDetailSaleOutRebate) as TextView).visibility = View.VISIBLE
            (getCachedView(ShopncR.id.tvGoodsDetailRebateTips) as TextView).visibility = View.VISIBLE
        } else {
            (getCachedView(ShopncR.id.tvGoodsDetailOrderRebate) as TextView).visibility = View.VISIBLE
            (getCachedView(ShopncR.id.tvGoodsDetailOrderRebateRule) as TextView).visibility =
                View.VISIBLE
            (getCachedView(ShopncR.id.tvGoodsDetailSaleOutRebate) as TextView).visibility = View.GONE
            (getCachedView(ShopncR.id.tvGoodsDetailRebateTips) as TextView).visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
