/*
 * Observes an ApiResult and picks its handling by kind, casting fragment, primary and secondary to
 * the types that kind expects, so a mismatched combination fails with a ClassCastException. For
 * kind 0 it finishes an add-to-cart request in an AddToCartDialog: it ends the loading state, then
 * either shows the reserved tips or toasts the server message, posts the cart events on success,
 * closes the dialog and reports one tracking event per cart line plus a Firebase event. An error
 * message on the result is also tracked per line. Any other kind is handed to
 * HomeFragment.handleHomeResult.
 */
package com.transsion.shopnc.goods.detailnew

import android.app.Dialog
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.egatee.store.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.transsion.athena.data.TrackData
import com.transsion.shopnc.cart.SingleAddToCartBean
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.cart.CartAthenaHelper
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.home.HomeActivityViewModel
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.ShowAddCartAnimEvent
import com.transsion.shopnc.home.SingleAddCartNumEvent
import com.transsion.shopnc.utils.ToastUtils
import events.CartRefreshEvent
import tracking.AthenaTracker
import dialog.AlertDialogBuilder

// kind 0：加购结果；其他：首页数据
class CartResultObserver(
    val fragment: Fragment,
    val primary: Any,
    val secondary: Any,
    val kind: Int,
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                val addToCartViewModel = secondary as AddToCartViewModel
                val addToCartDialog = fragment as AddToCartDialog
                val shopCartList = primary as List<ShopCart>
                val apiResult = value as ApiResult<*>
                (apiResult.data as BaseResponseBean<*>?)?.let {
                    addToCartDialog.dismissLoading()
                    // When reserved tips exist they are shown in a non-cancelable alert instead of
                    // the toast, and this block then sends no cart events, tracking or Firebase
                    // event and leaves the dialog open.
                    if (!TextUtils.isEmpty(addToCartDialog.reservedTips)) {
                        val dialog: Dialog = AlertDialogBuilder(addToCartDialog.requireContext(), 0)
                            .createDialog(addToCartDialog.reservedTips, addToCartDialog.getString(R.string.ok_upper), null)
                        dialog.setCancelable(false)
                        dialog.show()
                    } else {
                        ToastUtils.showToast(it.msg)
                        // success is nullable, so a missing flag counts as failure: only the toast
                        // appears before the dialog closes.
                        if (it.success == true) {
                            org.greenrobot.eventbus.EventBus.getDefault()
                                .post(ShowAddCartAnimEvent(addToCartDialog.formPage == "productdetail"))
                            org.greenrobot.eventbus.EventBus.getDefault().post(CartRefreshEvent(0))
                            org.greenrobot.eventbus.EventBus.getDefault().post(SingleAddCartNumEvent(it.data as List<SingleAddToCartBean>?))
                        }
                        addToCartDialog.dismiss()
                        val formPage = addToCartDialog.formPage
                        val eventName = CartAthenaHelper.getVarAddToCartEvent(formPage)
                        // 每个加购商品上报一次
                        for (cart in AddToCartRequestBodyBean(shopCartList).shopCartList) {
                            // The result field carries the server message for success and failure
                            // alike, keyed by the SKU of each line built from shopCartList.
                            AthenaTracker.track(formPage, eventName) {
                                putString("sku_id", cart.productSkuId)
                                putString("result", it.msg)
                            }
                        }

                        // context is null once the dialog is detached, and then the Firebase event
                        // is skipped; otherwise it is logged whether or not the add succeeded.
                        addToCartDialog.context?.let { context ->
                            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                            firebaseAnalytics.logEvent("fire_add_cart", null)
                        }
                    }
                }
                apiResult.errorMsg?.let { errorMsg: String ->
                    val formPage = addToCartDialog.formPage
                    val eventName = CartAthenaHelper.getVarAddToCartEvent(formPage)
                    for (cart in AddToCartRequestBodyBean(shopCartList).shopCartList) {
                        AthenaTracker.track(formPage, eventName) {
                            putString("sku_id", cart.productSkuId)
                            putString("result", errorMsg)
                        }
                    }

                    // On error only the loading indicator is dismissed; the dialog itself stays
                    // open.
                    addToCartDialog.dismissLoading()
                }
            }
            else -> HomeFragment.handleHomeResult(fragment as HomeFragment,
                primary as HomeActivityViewModel,
                secondary as FragmentActivity,
                value as ApiResult<*>)
        }
    }
}
