/*
 * Handles keyboard editor actions for several screens in one listener class. The integer type
 * given at construction picks the branch, and target is cast to the host that branch expects, so a
 * mismatched pair fails with ClassCastException. Type 0 adds the goods-detail SKU to the cart
 * using the quantity field. Type 1 looks up an invitation code, type 2 hands off to the order
 * search handler, and any other value submits the IMEI field. Every branch returns true, so the
 * action is always treated as consumed.
 */
package com.transsion.shopnc.goods.detailnew

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.transsion.shopnc.R
import com.transsion.shopnc.cart.SingleAddToCartRequestBody
import com.transsion.shopnc.member.PersonalInfoFragment
import com.transsion.shopnc.order.oldsee.OldMyOrderFragment
import com.transsion.shopnc.rebate.RebateListViewModel
import com.transsion.shopnc.rebate.ScanImeiBody
import com.transsion.shopnc.rebate.SubmitScanImeiActivity
import com.transsion.shopnc.utils.KeyboardUtils
import app.util2.LoginNavigator
import app.net.UserSession

class EditorActionDispatcher(private val target: Any, private val type: Int): TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (type) {
            0 -> {
                val activity = target as GoodsDetailNewActivity
                // The action is either IME send or the Enter key. For IME send the event may be
                // null, which is handled like ACTION_UP.
                if (actionId == EditorInfo.IME_ACTION_SEND || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                    // 监听确认键
                    if (event == null || event.action == KeyEvent.ACTION_UP) {
                        if (UserSession.userKey.isNullOrEmpty()) {
                            LoginNavigator.openLogin(activity, 2)
                        } else {
                            var data = (activity.getCachedView(R.id.etNumberEditCount) as EditText).text.toString()
                            // An empty field gives quantity 0, and the text "3" gives 3.
                            val cartNum = if (data.isNotEmpty()) {
                                data.toInt()
                            } else {
                                0
                            }
                            activity.mViewModel.addToCart(
                                SingleAddToCartRequestBody(
                                    activity.skuId,
                                    null,
                                    cartNum
                                )
                            )

                            KeyboardUtils.hideSoftInput(
                                activity,
                                activity.getCachedView(R.id.etNumberEditCount) as EditText
                            )
                        }
                    }
                    return true
                }
                // Other actions are consumed too, so the default IME behaviour never runs for this
                // field.
                return true
            }
            1 -> {
                val fragment = target as PersonalInfoFragment
                fragment.queryInvitationCode(fragment.etInvitationCode.text.toString())
                return true
            }
            2 -> {
                val fragment = target as OldMyOrderFragment
                OldMyOrderFragment.onSearchEditorAction(fragment, v, actionId)
                return true
            }
            else -> {
                val activity = target as SubmitScanImeiActivity
                // The IMEI text is sent exactly as typed, inside a ScanImeiBody whose first value
                // is fixed at 1.
                val data = activity.findViewById<EditText>(R.id.etImei).text.toString()
                (activity.viewModel as RebateListViewModel).submitImei(ScanImeiBody(1, data))
                return true
            }
        }
    }
}
