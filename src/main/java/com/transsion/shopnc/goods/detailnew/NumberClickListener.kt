/*
 * Drives the minus and plus buttons of the quantity editor in AddToCartDialog; the two
 * constructors take the same values in different orders, and that order alone sets kind to minus
 * or plus. Every click re-reads the count EditText into the shared num and moves it by one. It
 * then clamps the count between the SKU's minimum purchase (or an active flash sale minimum) and
 * an upper limit, recolors the buttons and field, and writes the count back as text and hint.
 * Finally it calls dialog.updateCart with the SKU id, price and new count. The dialog's view must
 * exist, since every lookup goes through requireView.
 */
package com.transsion.shopnc.goods.detailnew

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.egatee.store.R
import com.transsion.shopnc.utils.ToastUtils
import kotlin.jvm.internal.Ref
import com.transsion.shopnc.R as ShopR

class NumberClickListener : View.OnClickListener {
    // 与弹窗共享的数量
    val num: Ref.IntRef
    val bean: ProductDetailBean
    val sku: Sku
    val context: FragmentActivity
    val dialog: AddToCartDialog
    // 0 减号，1 加号
    val kind: Int
    val list: java.util.ArrayList<CartTotalPrice>
    val shopCartList: List<ShopCart>
    val viewModel: AddToCartViewModel

    /**
     * Minus-button constructor: dialog comes first, which selects kind 0.
     */
    constructor(
        dialog: AddToCartDialog, num: Ref.IntRef,bean: ProductDetailBean,sku: Sku,
        context: FragmentActivity,list: java.util.ArrayList<CartTotalPrice>,shopCartList: List<ShopCart>,viewModel: AddToCartViewModel,
    ) {
        this.kind = 0
        this.dialog = dialog
        this.num = num
        this.bean = bean
        this.sku = sku
        this.context = context
        this.list = list
        this.shopCartList = shopCartList
        this.viewModel = viewModel
    }

    /**
     * Plus-button constructor: sku comes first, which selects kind 1; the fields are the same as
     * for minus.
     */
    constructor(
        sku: Sku,context: FragmentActivity,dialog: AddToCartDialog,num: Ref.IntRef,bean: ProductDetailBean,list: java.util.ArrayList<CartTotalPrice>,
        shopCartList: List<ShopCart>,viewModel: AddToCartViewModel,
    ) {
        this.kind = 1
        this.dialog = dialog
        this.num = num
        this.bean = bean
        this.sku = sku
        this.context = context
        this.list = list
        this.shopCartList = shopCartList
        this.viewModel = viewModel
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The field, not num, is the starting value, so typed edits are picked up. An
                // empty field counts as 0, and non-digit text makes parseInt throw.
                val num = (dialog.requireView().findViewById<View>(ShopR.id.etNumberEditViewCount) as EditText).text.toString()
                this.num.element = if (TextUtils.isEmpty(num)) 0 else Integer.parseInt(num)
                this.num.element -= 1
                //减，当小于起购量时
                var minBuyCount: Int
                // The minimum comes from the first promotion whose skuId matches. Non-matching
                // promotions set it to sku.minBuyCount, and an empty promotion list leaves it at
                // 0.
                if (bean.promotionVOList != null) {
                    minBuyCount = 0
                    for (promotionVO in bean.promotionVOList) {
                        if (sku.id.equals(promotionVO?.skuId)) {
                            // A flash sale counts as started only when distanceStart is exactly 0.
                            val flashSaleStarted =
                                (promotionVO?.flashSaleProductInfo != null && promotionVO.flashSaleProductInfo?.flashSale != null) && promotionVO.flashSaleProductInfo?.flashSale?.distanceStart == 0L

                            // The flash sale minimum applies only while the sale has started and
                            // distanceEnd is still positive, and a missing minQuantity gives 0.
                            // Example: started, distanceEnd 600 and minQuantity 2 give 2;
                            // distanceEnd 0 falls back to sku.minBuyCount.
                            minBuyCount =
                                if (flashSaleStarted && (promotionVO?.flashSaleProductInfo?.flashSale?.distanceEnd
                                        ?: 0) > 0
                                ) {
                                    promotionVO?.flashSaleProductInfo?.minQuantity ?: 0
                                } else {
                                    sku.minBuyCount
                                }
                            break
                        } else {
                            minBuyCount = sku.minBuyCount
                        }
                    }
                } else {
                    minBuyCount = sku.minBuyCount
                }

                // Dropping under the minimum resets the count to 0 instead of stopping at the
                // minimum. Example: with minimum 3, a field of 3 gives 2, which becomes 0 and
                // greys the minus button; a field of 5 gives 4, and both stay black.
                if (this.num.element < minBuyCount) {
                    //小于起购量，不可减
                    this.num.element = 0
                    (dialog.requireView().findViewById<View>(ShopR.id.tvNumberEditViewRemove) as TextView)
                        .setTextColor(ContextCompat.getColor(context, R.color.CAFA7A7))
                    (dialog.requireView().findViewById<View>(ShopR.id.etNumberEditViewCount) as EditText)
                        .setTextColor(ContextCompat.getColor(context, R.color.black))
                } else if (this.num.element <= 0) {
                    //最小返回0
                    this.num.element = 0
                    (dialog.requireView().findViewById<View>(ShopR.id.tvNumberEditViewRemove) as TextView)
                        .setTextColor(ContextCompat.getColor(context, R.color.CAFA7A7))
                    (dialog.requireView().findViewById<View>(ShopR.id.etNumberEditViewCount) as EditText)
                        .setTextColor(ContextCompat.getColor(context, R.color.CAFA7A7))
                } else {
                    (dialog.requireView().findViewById<View>(ShopR.id.tvNumberEditViewRemove) as TextView)
                        .setTextColor(ContextCompat.getColor(context, R.color.black))
                    (dialog.requireView().findViewById<View>(ShopR.id.etNumberEditViewCount) as EditText)
                        .setTextColor(ContextCompat.getColor(context, R.color.black))
                }
                (dialog.requireView().findViewById<View>(ShopR.id.etNumberEditViewCount) as EditText).setText(this.num.element.toString())
                (dialog.requireView().findViewById<View>(ShopR.id.etNumberEditViewCount) as EditText).setHint(this.num.element.toString())

                // This runs for every outcome above, including a count reset to 0.
                dialog.updateCart(list, shopCartList as ArrayList<ShopCart>,
                    viewModel,
                    sku.id,
                    sku.price,
                    this.num.element)
            }
            else -> {
                //最大库存
                if (sku.stock == 0) {
                    // With no stock only the toast is shown; num and the field stay unchanged.
                    ToastUtils.showToast(dialog.getString(R.string.under_stock))
                } else {
                    //加号，当大于库存时
                    val num = (dialog.requireView().findViewById<View>(ShopR.id.etNumberEditViewCount) as EditText).text.toString()
                    this.num.element = if (TextUtils.isEmpty(num)) 0 else Integer.parseInt(num)
                    // Reaching exactly the stock blocks the increment: num keeps the typed value
                    // and updateCart is not called.
                    if (this.num.element == sku.stock) {
                        this.num.element = sku.stock
                        ToastUtils.showToast(context.getString(R.string.no_stock))
                    }else {
                        // The minimum is found as for the minus button: the first matching
                        // promotion decides, and an active flash sale supplies its minQuantity.
                        var minBuyCount: Int
                        if (bean.promotionVOList != null) {
                            minBuyCount = 0
                            for (promotionVO in bean.promotionVOList) {
                                if (sku.id.equals(promotionVO?.skuId)) {
                                    val flashSaleStarted =
                                        (promotionVO?.flashSaleProductInfo != null && promotionVO?.flashSaleProductInfo?.flashSale != null) && promotionVO?.flashSaleProductInfo?.flashSale?.distanceStart == 0L

                                    if (flashSaleStarted && (promotionVO?.flashSaleProductInfo?.flashSale?.distanceEnd
                                                ?: 0) > 0
                                    ) {
                                        minBuyCount = promotionVO?.flashSaleProductInfo?.minQuantity ?: 0
                                    } else {
                                        minBuyCount = sku.minBuyCount
                                    }
                                    break
                                } else {
                                    minBuyCount = sku.minBuyCount
                                }
                            }
                        } else {
                            minBuyCount = sku.minBuyCount
                        }

                        // Incrementing first and then raising to the minimum lets one tap jump to
                        // the minimum. Example: with minimum 5, a field of 0 gives 1, which is
                        // raised to 5, and the minus button is greyed.
                        this.num.element += 1
                        if (this.num.element < minBuyCount) {
                            //小于起购量，不可减
                            this.num.element = minBuyCount
                            (dialog.requireView().findViewById<View>(ShopR.id.tvNumberEditViewRemove) as TextView)
                                .setTextColor(ContextCompat.getColor(context, R.color.CAFA7A7))
                        } else {
                            (dialog.requireView().findViewById<View>(ShopR.id.tvNumberEditViewRemove) as TextView)
                                .setTextColor(ContextCompat.getColor(context, R.color.black))
                            (dialog.requireView().findViewById<View>(ShopR.id.tvNumberEditViewAdd) as TextView)
                                .setTextColor(ContextCompat.getColor(context, R.color.black))
                        }

                        // The upper limit is the flash sale maxQuantity of the first promotion for
                        // this SKU that has flash sale info. When a non-empty list has no such
                        // promotion, or the list is null, spuCap is used.
                        var confineCount = 0
                        // Without a spu the cap is the stock itself; buyCap receives the stock as
                        // its argument.
                        val spuCap = bean.spu?.buyCap(sku.stock) ?: sku.stock
                        if (bean.promotionVOList != null) {
                            for (promotionVO in bean.promotionVOList) {
                                if (promotionVO?.flashSaleProductInfo != null) {
                                    if (sku.id.equals(promotionVO?.skuId)) {
                                        confineCount = promotionVO?.flashSaleProductInfo?.maxQuantity ?: 0
                                        break
                                    } else {
                                        confineCount = spuCap
                                    }
                                } else {
                                    confineCount = spuCap
                                }
                            }
                        } else {
                            confineCount = spuCap
                        }

                        // Counts at or above the limit are clamped to it. Example: with a limit of
                        // 10, a field of 10 gives 11, which is written back as 10.
                        if (this.num.element >= confineCount) {
                            this.num.element = confineCount
                        }
                        (dialog.requireView().findViewById<View>(ShopR.id.etNumberEditViewCount) as EditText)
                            .setTextColor(ContextCompat.getColor(context, R.color.black))
                        (dialog.requireView().findViewById<View>(ShopR.id.etNumberEditViewCount) as EditText)
                            .setText(this.num.element.toString())
                        (dialog.requireView().findViewById<View>(ShopR.id.etNumberEditViewCount) as EditText).setHint(this.num.element.toString())
                        // On the plus side only this branch reaches updateCart; the zero-stock and
                        // equal-to-stock paths leave the cart unchanged.
                        dialog.updateCart(list, shopCartList as ArrayList<ShopCart>,
                            viewModel,
                            sku.id,
                            sku.price,
                            this.num.element)
                    }
                }
            }
        }
    }
}
