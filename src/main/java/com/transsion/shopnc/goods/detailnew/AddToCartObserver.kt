/*
 * Observes API results for the add-to-cart dialog, and the mode fixed at construction chooses how
 * each result is read. In mode 0 the result carries a total price: loading stops, and when the
 * code is 1 the dialog's total count and the formatted price are written into the dialog view. In
 * any other mode the result carries a wish toggle: on success the returned state is stored in the
 * dialog, the wish icon is swapped and an event with the spu id and state is posted. Failures are
 * shown as a centered toast.
 */
package com.transsion.shopnc.goods.detailnew

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.egatee.store.R
import com.transsion.shopnc.R as ShopncR
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.events.RequestGoodsWishNumEvent
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.utils.ToastUtils
import config.AppConfig
import app.util.AppInfoUtils
import org.greenrobot.eventbus.EventBus

/**
 * @Description : 1. 更新商品数量与总价
 * 2. 处理心愿单切换结果
 */
class AddToCartObserver(private val dialog: AddToCartDialog, private val mode: Int) : Observer<Any> {
    override fun onChanged(t: Any?) {
        when (mode) {
            0 -> {
                t as ApiResult<BaseResponseBean<String>>
                if (t.data != null) {
                    dialog.dismissLoading()
                    if (t.data!!.code == 1) {
                        dialog.requireView().findViewById<TextView>(ShopncR.id.tvDialogAddToCartProductValues).text =
                            dialog.getString(R.string.product_value, dialog.totalCount.toString())
                        val price = dialog.requireView().findViewById<TextView>(ShopncR.id.tvDialogAddToCartTotalPrice)
                        val totalFinalPrice = t.data!!.data
                        if (!TextUtils.isEmpty(totalFinalPrice)) {
                            val builder = SpannableStringBuilder(AppConfig.currencySymbol).append(" ")
                            // start marks the end of the currency symbol and space; with a
                            // one-character symbol, start is 2, so the 12dp size covers only that
                            // prefix while the amount keeps the view's own size.
                            val start = builder.length
                            builder.append(AppInfoUtils.formatAmountString(totalFinalPrice))
                            builder.setSpan(
                                AbsoluteSizeSpan(price.resources.getDimensionPixelOffset(R.dimen.dp_12)),
                                0,
                                start,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            price.text = builder
                        }
                    }
                }
                // Loading also stops when the result carries only an error message and no data.
                if (t.errorMsg != null) dialog.dismissLoading()
            }
            else -> {
                t as ApiResult<BaseResponseBean<Int>>
                if (t.data != null && t.data!!.success == true) {
                    // AddToCartClickListener reads initialNum to pick the next request value, so
                    // storing the returned state here keeps the next toggle in step.
                    dialog.initialNum = t.data!!.data
                    dialog.requireView().findViewById<ImageView>(ShopncR.id.ivAddWish)
                        .setImageResource(if (t.data!!.data == 1) R.mipmap.icon_wish_selected else R.mipmap.icon_wish_normal)
                    EventBus.getDefault().post(RequestGoodsWishNumEvent(dialog.spuId ?: "", t.data!!.data))
                }
                val tag = t.errorMsg
                // Returns with no toast only when there is no error message and the response is
                // absent or successful; a non-success response or any error message reaches the
                // toast.
                if (TextUtils.isEmpty(tag) && (t.data == null || t.data!!.success == true)) return
                val errorCode = t.data?.code
                // The result's error message wins over the response's msg; a message containing
                // 401 is never shown.
                val errorMsg = tag ?: t.data?.msg
                if (errorMsg != null && !errorMsg.contains("401")) ToastUtils.showToastCenter(dialog.context, errorMsg)
            }

        }

    }
}
