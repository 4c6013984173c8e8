package com.transsion.shopnc.goods.detailnew

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.egatee.store.R
import com.transsion.shopnc.R as ShopR

/**
 * Clamps the typed quantity to the spu confine count or the stock when the IME action fires, then
 * pushes it into the cart list.
 */
class NumberEditorActionListener(
    val dialog: AddToCartDialog,
    val bean: ProductDetailBean,
    val activity: FragmentActivity,
    val list: java.util.ArrayList<CartTotalPrice>,
    val shopCartList: List<ShopCart>,
    val viewModel: AddToCartViewModel,
    val sku: Sku,
) : TextView.OnEditorActionListener {

    /**
     * Called when an action is being performed.
     *
     * @param v        The view that was clicked.
     * @param actionId Identifier of the action.  This will be either the
     * identifier you supplied, or [EditorInfo.IME_NULL]
     * if being called due to the enter key being pressed.
     * @param event    If triggered by an enter key, this is the event;
     * otherwise, this is null.
     * @return Return true if you have consumed the action, else false.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Integer.parseInt throws if the field holds non-digits or a value beyond the Int range.
        val num = (dialog.requireView().findViewById<View>(ShopR.id.etNumberEditViewCount) as EditText).text.toString()
        if (!TextUtils.isEmpty(num)) {
            var count = Integer.parseInt(num)
            // As for the plus button, a positive spu limit below stock caps the count; otherwise
            // the stock does. For example, a limit of 5 and input 8 gives 5; no limit, stock 40
            // and input 3 gives 3.
            val confineCount = bean.spu?.buyCap(sku.stock) ?: sku.stock
            //不能超过限购数量
            if (count < confineCount) {
            } else {
                count = confineCount
            }
            (dialog.requireView().findViewById<View>(ShopR.id.etNumberEditViewCount) as EditText).setText(count.toString())
            (dialog.requireView().findViewById<View>(ShopR.id.etNumberEditViewCount) as EditText).setHint(count.toString())
            // A zero count is drawn in the disabled grey.
            if (count == 0) {
                (dialog.requireView().findViewById<View>(ShopR.id.etNumberEditViewCount) as EditText)
                    .setTextColor(ContextCompat.getColor(activity, R.color.CAFA7A7))
            } else {
                (dialog.requireView().findViewById<View>(ShopR.id.etNumberEditViewCount) as EditText)
                    .setTextColor(ContextCompat.getColor(activity, R.color.black))
            }
            // shopCartList must really be an ArrayList, or the cast fails.
            dialog.updateCart(list, shopCartList as ArrayList<ShopCart>, viewModel, sku.id, sku.price, count)
        }
        // Always consumes the action, even when the field is empty.
        return true
    }
}
