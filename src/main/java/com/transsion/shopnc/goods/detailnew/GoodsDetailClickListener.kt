/*
 * Handles every click on the goods detail screen through one listener class whose integer type,
 * fixed at construction, picks the action. Branches read the activity's fields (skuId, spuId,
 * seller data, detailBean, rebate objects) at click time, so they use whatever detail is loaded
 * then. Each branch navigates (web pages, login, cart, seller page), shows a dialog, or sends a
 * cart or wish request through activity.mViewModel. Types 4, 5, 8, 9, 12 and 13 open the login
 * screen with request 2 when no user key is stored. Values outside 0 to 18 repeat the type 2
 * action.
 */
package com.transsion.shopnc.goods.detailnew

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.core.app.ActivityCompat
import com.egatee.store.R
import com.facebook.login.widget.g_2
import com.transsion.shopnc.cart.CartListActivity
import com.transsion.shopnc.cart.SingleAddToCartRequestBody
import com.transsion.shopnc.cart.WishDataRequestBody
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.rebate.RebateRuleDialog
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import app.api.ApiClient
import config.ApiConfig
import app.util2.LoginNavigator
import app.net.UserSession

class GoodsDetailClickListener(private val activity: GoodsDetailNewActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // For spuId 12 and skuId 34 this opens baseUrl + "/pdComment/12/34" through
                // H5BrowseActivity.
                H5BrowseActivity.startWithUrl(
                    activity,
                    ApiConfig.baseUrl + "/pdComment/" + activity.spuId + "/" + activity.skuId
                )
            }
            1 -> {
                // The activity finishes first; when needRefresh is set, LoginNavigator.openForUser
                // then starts the user screen as this activity exits.
                ActivityCompat.finishAfterTransition(activity)
                if (activity.needRefresh) {
                    LoginNavigator.openForUser(activity)
                }
            }
            2 -> {
                // Tracking is skipped when skuId is null, but the following call still runs, with
                // empty strings in place of missing seller ids.
                activity.skuId?.let {
                    GoodsDetailAthenaHelper.goodsDetailShopInfoClick(
                        it,
                        activity.goodsName ?: ""
                    )
                }
                g_2.j(
                    activity,
                    activity.sellerId ?: "",
                    activity.sellerUserId ?: "",
                    null
                )
            }
            3 -> {
                activity.javaClass
            }
            4 -> {
                // Login is judged here by the stored "USERKEY" string, while branches 8 and 9 use
                // UserSession.userKey and branches 7, 14 and 18 use ApiConfig.isLoggedIn().
                if (TextUtils.isEmpty(SpUtils.getString2("USERKEY"))) {
                    LoginNavigator.openLogin(
                        activity,
                        2
                    )
                } else {
                    // With no seller phone nothing happens; otherwise callPhone gets the localized
                    // phone label, a colon, the number and a trailing slash, e.g. label:12345/.
                    activity.sellerPhone?.let {
                        ToastUtils.callPhone(
                            activity,
                            "${activity.getString(R.string.phone)}:$it/",
                            null
                        )
                    }
                }
            }
            5 -> {
                if (TextUtils.isEmpty(SpUtils.getString2("USERKEY"))) {
                    LoginNavigator.openLogin(
                        activity,
                        2
                    )
                } else {
                    // The chat URL is built from the seller's IM user id together with the current
                    // spu and sku.
                    H5BrowseActivity.startWithUrl(
                        activity,
                        ApiConfig.imChatUrl(
                            activity.sellerImUserId,
                            activity.spuId,
                            activity.skuId
                        )
                    )
                }
            }
            6 -> {
                activity.hideSpecPanel()
            }
            7 -> {
                // When not logged in this branch does nothing rather than opening the login
                // screen; type 18 behaves the same way.
                if (ApiConfig.isLoggedIn()) {
                    // A non-empty reservation tip bypasses the add-to-cart dialog: a one-item list
                    // holding ShopCart("1", skuId, null) is posted with saveShopCart, and the
                    // repository runs it with detailData as its second argument.
                    if (!TextUtils.isEmpty(activity.reservationTip)) {
                        val listCart = ArrayList<ShopCart>()
                        listCart.add(
                            ShopCart(
                                "1",
                                activity.skuId,
                                null
                            )
                        )
                        val body = AddToCartRequestBodyBean(listCart)
                        activity.mViewModel.let {
                            it.repository.execute(
                                ApiClient.getService().saveShopCart(body),
                                it.detailData
                            )
                        }
                    } else {
                        // Otherwise the click is tracked with the label "add to cart" and the
                        // dialog opens; type 18 opens the same dialog with the label "Variation".
                        GoodsDetailAthenaHelper.goodsDetailAddToCartClick(
                            activity.skuId ?: "",
                            activity.productName ?: "",
                            "add to cart"
                        )
                        activity.showAddToCartDialog()
                    }
                }
            }
            8 -> {
                if (UserSession.userKey.isNullOrEmpty()) {
                    LoginNavigator.openLogin(
                        activity,
                        2
                    )
                } else {
                    // Types 8 and 9 both parse the quantity field into the shared static cartCount
                    // (empty gives 0, "5" gives 5). They differ only in the boolean sent as the
                    // second argument: false here and true in type 9.
                    GoodsDetailNewActivity.cartCount =
                        (activity.getCachedView(com.transsion.shopnc.R.id.etNumberEditCount) as EditText).text.toString()
                            .let {
                                if (it.isNotEmpty()) {
                                    it.toInt()
                                } else {
                                    0
                                }
                            }
                    activity.mViewModel.addToCart(
                        SingleAddToCartRequestBody(
                            activity.skuId,
                            false,
                            GoodsDetailNewActivity.cartCount
                        )
                    )
                }
            }
            9 -> {
                if (UserSession.userKey.isNullOrEmpty()) {
                    LoginNavigator.openLogin(
                        activity,
                        2
                    )
                } else {
                    GoodsDetailNewActivity.cartCount =
                        (activity.getCachedView(com.transsion.shopnc.R.id.etNumberEditCount) as EditText).text.toString()
                            .let {
                                if (it.isNotEmpty()) {
                                    it.toInt()
                                } else {
                                    0
                                }
                            }
                    activity.mViewModel.addToCart(
                        SingleAddToCartRequestBody(
                            activity.skuId,
                            true,
                            GoodsDetailNewActivity.cartCount
                        )
                    )
                }
            }
            10 -> {
                // Types 6 and 10 both just hide the spec panel.
                activity.hideSpecPanel()
            }
            11 -> {
                GoodsDetailAthenaHelper.goodsDetailCartClick(
                    activity.skuId ?: "",
                    activity.goodsName ?: ""
                )
                // Tracking substitutes empty strings for null ids, and the cart opens with no
                // login check.
                CartListActivity.launch(activity)
            }
            12 -> {
                if (TextUtils.isEmpty(SpUtils.getString2("USERKEY"))) {
                    LoginNavigator.openLogin(
                        activity,
                        2
                    )
                } else {
                    H5BrowseActivity.startWithUrl(
                        activity,
                        ApiConfig.myCouponsUrl()
                    )
                }
            }
            13 -> {
                //商品收藏，取消收藏
                if (TextUtils.isEmpty(SpUtils.getString2("USERKEY"))) {
                    LoginNavigator.openLogin(
                        activity,
                        2
                    )
                } else {
                    // The flag sent is the opposite of the current state: isWish 2 sends 1, and
                    // any other value, including a null detailBean, sends 2.
                    activity.mViewModel.toggleWish(
                        WishDataRequestBody(
                            activity.spuId ?: "",
                            if (activity.detailBean?.isWish == 2) {
                                1
                            } else {
                                2
                            }
                        )
                    )
                }
            }
            14 -> {
                if (!ApiConfig.isLoggedIn()) {
                    // The login screen opens only when ApiConfig.isLoggedIn() is false.
                    LoginNavigator.openLogin(
                        activity,
                        0
                    )
                }
            }
            15 -> {
                // One dialog is shown for each SKU whose id equals the rebate's skuId; a null
                // detailBean or skuList shows nothing.
                activity.detailBean?.skuList?.forEach {
                    if (activity.checkoutRebate?.skuId == it.id) {
                        // Inside also, it refers to the new dialog and shadows the SKU item of the
                        // loop.
                        RebateRuleDialog().also { it.checkOutRebate = activity.checkoutRebate }
                            .show(activity.supportFragmentManager, "rebateRuleDialog")
                    }
                }
            }
            16 -> {
                activity.detailBean?.skuList?.forEach {
                    // Same as type 15, but saleOutRebate is assigned to the same checkOutRebate
                    // property of the dialog.
                    if (activity.saleOutRebate?.skuId == it.id) {
                        RebateRuleDialog().also { it.checkOutRebate = activity.saleOutRebate }
                            .show(activity.supportFragmentManager, "rebateRuleDialog")
                    }
                }
            }
            17 -> {
                // Without a coupon list nothing happens; tracking needs a non-null skuId, and the
                // dialog receives the whole list.
                activity.detailBean?.couponList?.let { coupons ->
                    activity.skuId?.let {
                        GoodsDetailAthenaHelper.goodsDetailGetCouponsClick(
                            it,
                            activity.price ?: ""
                        )
                    }
                    val fragment = CouponDialogFragment()
                    fragment.coupons = coupons
                    fragment.show(activity.supportFragmentManager, "couponDialogFragment")
                }
            }
            18 -> {
                if (ApiConfig.isLoggedIn()) {
                    GoodsDetailAthenaHelper.goodsDetailAddToCartClick(
                        activity.skuId ?: "",
                        activity.productName ?: "",
                        "Variation"
                    )
                    activity.showAddToCartDialog()
                }
            }
            else -> {
                // Any type other than 0 to 18 lands here and repeats type 2: tracking, then the
                // seller call with empty-string fallbacks.
                activity.skuId?.let {
                    GoodsDetailAthenaHelper.goodsDetailShopInfoClick(
                        it,
                        activity.goodsName ?: ""
                    )
                }

                g_2.j(
                    activity,
                    activity.sellerId ?: "",
                    activity.sellerUserId ?: "",
                    null
                )
            }
        }
    }
}
