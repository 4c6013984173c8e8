/*
 * Turns the detail screen's network results into screen updates, with one observer instance per
 * result stream. The integer passed at construction picks the branch, and that branch casts each
 * emitted value to ApiResult and its data to BaseResponseBean. Each branch reads and writes state
 * held by GoodsDetailNewActivity: cached views, its view model, selected ids, the selected review
 * and the static cartCount. Results also go out as EventBus posts, toasts, dialogs and Firebase
 * events. Several branches share one error routine that picks the transport error or the server
 * message and shows it as a toast.
 */
package com.transsion.shopnc.goods.detailnew

import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.egatee.store.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.R.id as ShopIds
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.cart.SingleAddToCartBean
import com.transsion.shopnc.env.events.RequestGoodsWishNumEvent
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.goods.review.ProductReviewData
import com.transsion.shopnc.goods.review.ProductWriteReviewData
import com.transsion.shopnc.home.SingleAddCartNumEvent
import com.transsion.shopnc.utils.ToastUtils
import app.click.ActionClickListener
import dialog.AlertDialogBuilder
import events.CartRefreshEvent
import org.greenrobot.eventbus.EventBus

// Observes the detail page's LiveData results; type selects which response is handled.
class GoodsDetailResponseObserver constructor(
    val activity: GoodsDetailNewActivity,
    val type: Int
) : Observer<Any?> {
    /**
     * Branches run on type: 0 product detail, 1 the reservation dialog flow, 2 add to cart, 3 wish
     * toggle, 4 write-review eligibility, 5 the review result, 6 review usefulness, and any other
     * value the review list. Each branch casts the value without a check, so an observer must only
     * watch LiveData that emits ApiResult.
     */
    override fun onChanged(result: Any?) {
        // Each call ends the refresh layout's pending refresh when isLoading is true, or its
        // load-more otherwise, then turns pull-to-refresh off whatever the outcome.
        if (type == 0) {
            result as ApiResult<*>
            if (result.isLoading) {
                (activity.getCachedView(ShopIds.smartRefreshLayout) as SmartRefreshLayout).finishRefresh()
            } else {
                (activity.getCachedView(ShopIds.smartRefreshLayout) as SmartRefreshLayout).finishLoadMore()
            }
            (activity.getCachedView(ShopIds.smartRefreshLayout) as SmartRefreshLayout).setEnableRefresh(false)
            // The whole result is stored on the activity under addCartResponse, even though this
            // branch handles the product detail, before any of its fields are checked.
            activity.addCartResponse = result as ApiResult<Any?>
            val baseBean = result.data as BaseResponseBean<*>?
            baseBean?.let {
                // When the code equals 200000014, every product section is hidden, llGoodsShelves
                // shows the server msg, and the add-to-cart button is greyed out and disabled.
                // This check and the success check below are independent, so a failed response
                // with this code also reaches the toast in the else branch.
                if (baseBean.code == 200000014) {
                    val notOnTheShelf: String? = it.msg
                    (activity.getCachedView(ShopIds.showAreaNew) as View).visibility = View.GONE
                    (activity.getCachedView(ShopIds.line1) as View).visibility = View.GONE
                    (activity.getCachedView(ShopIds.activityGoodsDetailFlashSale) as View).visibility = View.GONE
                    (activity.getCachedView(ShopIds.activityGoodsDetailReservation) as View).visibility = View.GONE
                    (activity.getCachedView(ShopIds.activity_goods_detail_package_off) as View).visibility = View.GONE
                    (activity.getCachedView(ShopIds.rebate) as View).visibility = View.GONE
                    (activity.getCachedView(ShopIds.saleOutRebate) as View).visibility = View.GONE
                    (activity.getCachedView(ShopIds.coupons) as View).visibility = View.GONE
                    (activity.getCachedView(ShopIds.sepcification) as View).visibility = View.GONE
                    (activity.getCachedView(ShopIds.salesArea) as View).visibility = View.GONE
                    (activity.getCachedView(ShopIds.reviewArea) as View).visibility = View.GONE
                    (activity.getCachedView(ShopIds.producAttr) as View).visibility = View.GONE
                    (activity.getCachedView(ShopIds.fragll) as RelativeLayout).visibility = View.GONE
                    (activity.getCachedView(ShopIds.llGoodsShelves) as LinearLayout).visibility = View.VISIBLE
                    (activity.getCachedView(ShopIds.addToCartNew) as TextView)
                        .background = ContextCompat.getDrawable(activity, R.drawable.bg_goodsdetail_add_to_cart_dfdcdc_22dp)
                    (activity.getCachedView(ShopIds.addToCartNew) as TextView)
                        .setTextColor(ContextCompat.getColor(activity, R.color.C958D8D))
                    (activity.getCachedView(ShopIds.addToCartNew) as TextView).isClickable = false
                    (activity.getCachedView(ShopIds.addToCartNew) as TextView).isEnabled = false
                    (activity.getCachedView(ShopIds.tvGoodsShelves) as TextView).text = notOnTheShelf
                    // No detail bean is read here, so the recommendation list is loaded with an
                    // empty category string.
                    GoodsDetailNewActivity.loadMayLike(activity, "")
                }
                // success is a nullable Boolean, so comparing with true treats both null and false
                // as failure.
                if (it.success == true) {
                    val productDetailBean = it.data as ProductDetailBean?
                    if (productDetailBean != null) {
                        // A non-empty confineCountTitle is shown as a toast before the page binds,
                        // and an empty one is skipped.
                        val confirmCountTitle = productDetailBean?.confineCountTitle ?: ""
                        if (!TextUtils.isEmpty(confirmCountTitle)) {
                            ToastUtils.showToast(confirmCountTitle)
                        }
                        // The third-level category id drives the recommendation list. It falls
                        // back to an empty string when spu or the id is null.
                        val categoryCodeName = productDetailBean?.spu?.thirdCategoryBackId ?: ""
                        GoodsDetailNewActivity.loadMayLike(activity, categoryCodeName)
                        activity.bindProductDetail(productDetailBean)

                        val currentAddress: String? = productDetailBean?.currentAddress
                        val arriveText: String? = productDetailBean?.arriveText
                        // The delivery estimate row appears only when both the address and the
                        // arrival text are non-empty. If either is missing, the whole container is
                        // hidden, so an estimate from an earlier load does not stay on screen.
                        if (!currentAddress.isNullOrEmpty() && !arriveText.isNullOrEmpty()) {
                            (activity.getCachedView(ShopIds.predictDeliveryContainer) as View).visibility = View.VISIBLE
                            (activity.getCachedView(ShopIds.predictDeliveryContainer) as View)
                                .findViewById<TextView>(R.id.tvGoodsDetailPreAddress).text = productDetailBean?.currentAddress
                            val appCompatTextView = (activity.getCachedView(ShopIds.predictDeliveryContainer) as View)
                                .findViewById<TextView>(R.id.tvGoodsDetailPreTips)
                            // On API 24 and later, fromHtml needs a mode flag, and legacy mode
                            // gives the same output as the single-argument form used on older
                            // releases.
                            if (Build.VERSION.SDK_INT >= 24) {
                                appCompatTextView.text = Html.fromHtml(productDetailBean?.arriveText, Html.FROM_HTML_MODE_LEGACY)
                            } else {
                                appCompatTextView.text = Html.fromHtml(productDetailBean?.arriveText)
                            }
                        }else{
                            (activity.getCachedView(ShopIds.predictDeliveryContainer) as View).visibility = View.GONE
                        }
                    }
                } else {
                    // A failed response toasts its msg only when the msg is present, so a failure
                    // with no msg passes silently.
                    val message = it.msg
                    if (message != null) {
                        ToastUtils.showToast(message)
                    }
                }
            }
        } else if (type == 1) {
            // Any non-null response body opens a dialog that cannot be dismissed and shows
            // activity.reservationTip. The cart refresh event is posted only on success, but the
            // SKU reload and the Firebase event happen in both cases.
            result as ApiResult<*>
            (result.data as BaseResponseBean<*>?)?.let {
                val messageDialog =
                    AlertDialogBuilder((activity.getCachedView(ShopIds.addToCartNew) as TextView).context, 0).createDialog(activity.reservationTip,
                        activity.getString(R.string.ok_upper), null)
                messageDialog.setCancelable(false)
                messageDialog.show()
                if (it.success == true) {
                    EventBus.getDefault().post(CartRefreshEvent(0))
                }
                // The SKU info is reloaded from the activity's current ids, and an empty string
                // replaces a null spuId or skuId.
                activity.mViewModel.loadSkuInfo(
                    activity.spuId ?: "", activity.skuId ?: "", null)
                //firebase
                FirebaseAnalytics.getInstance(activity).logEvent("fire_add_cart", null)
            }
        } else if (type == 2) {
            result as ApiResult<*>
            // The success path parses productCount from a string, and a missing count counts as 0.
            val notEmpty = (result.data as BaseResponseBean<*>?)?.success == true
            if (notEmpty) {
                val data = (result.data as BaseResponseBean<*>?)?.data as SingleAddToCartBean?
                val productCount = (data?.productCount ?: "0").toInt()
                // The fly-to-cart animation plays only when the server's count is higher than the
                // stored count. For example, with a stored 2, a returned "3" animates and a
                // returned "2" does not. The stored count is then replaced, so the next call
                // compares against the new value.
                if (productCount > GoodsDetailNewActivity.cartCount) {
                    ToastUtils.showAddCartAnimation(activity, activity.productDetail?.spu?.mainImage ?: "",
                        activity.getCachedView(ShopIds.viewCart),
                        (activity.getCachedView(ShopIds.contentLayout) as ConstraintLayout),
                        null)
                }
                GoodsDetailNewActivity.cartCount = productCount
                (activity.getCachedView(ShopIds.etNumberEditCount) as EditText).setText(data?.productCount ?: "0")
                (activity.getCachedView(ShopIds.etNumberEditCount) as EditText).setSelection(data?.productCount?.length?:0)
                // Two events go out: a general cart refresh, and a one-item list that pairs the
                // new count with its SKU id so other screens can sync that item.
                EventBus.getDefault().post(CartRefreshEvent(0))
                EventBus.getDefault().post(SingleAddCartNumEvent(arrayListOf(SingleAddToCartBean(data?.productCount, data?.productSkuId))))

                data?.message?.let {
                    ToastUtils.showToast(it)
                }
                //firebase
                FirebaseAnalytics.getInstance(activity).logEvent("fire_add_cart", null)
            }

            // An error is raised when the ApiResult carries a non-empty errorMsg, or when there is
            // none but the body exists and is not a success. A null body with no errorMsg raises
            // nothing.
            val errorMsg = result.errorMsg
            var errorHandler = !TextUtils.isEmpty(errorMsg)
            if (!errorHandler && result.data != null) {
                errorHandler = !((result.data as BaseResponseBean<*>?)?.success == true)
            }
            if (errorHandler) {
                val errorCode = (result.data as BaseResponseBean<*>?)?.code
                // The transport errorMsg wins over the body msg. For example, errorMsg null and a
                // failed body with msg "Out of stock" gives the toast "Out of stock".
                val scanQRCodeTip =
                    if (errorMsg != null)
                        errorMsg
                    else {
                        val result = (result.data as BaseResponseBean<*>?)?.msg
                        result
                    }
                // Any message containing "401" is never toasted.
                if (scanQRCodeTip != null && !scanQRCodeTip.contains("401")) {
                    ToastUtils.showToast(scanQRCodeTip)
                }
            }
        } else if (type == 3) {
            result as ApiResult<*>
            // On success the data is an Int wish flag. It is stored on detailBean, and the heart
            // icon is filled only when the flag is exactly 1, so null or any other value shows the
            // empty icon.
            val wish = (result.data as BaseResponseBean<*>?)?.success == true
            if (wish) {
                val data = (result.data as BaseResponseBean<*>?)?.data as Int?
                activity.detailBean?.isWish = data
                (activity.getCachedView(ShopIds.ivAddWish) as ImageView)
                    .setImageResource(if (data != null && data == 1) R.mipmap.icon_wish_selected else R.mipmap.icon_wish_normal)
                // The wish flag is broadcast together with the spuId, or an empty string if there
                // is none, so listeners elsewhere can update their wish counts.
                EventBus.getDefault().post(RequestGoodsWishNumEvent(activity.spuId ?: "", data))
            }
            val errorMsg = result.errorMsg
            var errorHandler = !TextUtils.isEmpty(errorMsg)
            if (!errorHandler && result.data != null) {
                errorHandler = !((result.data as BaseResponseBean<*>?)?.success == true)
            }
            if (errorHandler) {
                val errorCode = (result.data as BaseResponseBean<*>?)?.code
                val scanQRCodeTip =
                    if (errorMsg != null)
                        errorMsg
                    else {
                        val result = (result.data as BaseResponseBean<*>?)?.msg
                        result
                    }
                if (scanQRCodeTip != null && !scanQRCodeTip.contains("401")) {
                    ToastUtils.showToast(scanQRCodeTip)
                }
            }
        } else if (type == 4) {
            result as ApiResult<*>
            if ((result.data as BaseResponseBean<*>?)?.success == true) {
                val data = (result.data as BaseResponseBean<*>?)?.data as ProductWriteReviewData?
                val isWriteReview = data != null && data.bizNo != null && data.bizNo?.isNotEmpty() == true

                // The review entry shows only when bizNo is non-null and non-empty. Its click
                // listener carries the review data so the write-review action can use it.
                if (isWriteReview) {
                    //评论
                    (activity.getCachedView(ShopIds.rlWriteReview) as RelativeLayout).visibility = View.VISIBLE
                    (activity.getCachedView(ShopIds.rlWriteReview) as RelativeLayout).setOnClickListener(ActionClickListener(6, activity, data))
                } else {
                    (activity.getCachedView(ShopIds.rlWriteReview) as RelativeLayout).visibility = View.GONE
                }
            }
            val errorMsg = result.errorMsg
            var errorHandler = !TextUtils.isEmpty(errorMsg)
            if (!errorHandler && result.data != null) {
                errorHandler = !((result.data as BaseResponseBean<*>?)?.success == true)
            }
            // On the error path the write-review entry is hidden and no toast is shown.
            if (errorHandler) {
                val errorCode = (result.data as BaseResponseBean<*>?)?.code
                val scanQRCodeTip =
                    if (errorMsg != null)
                        errorMsg
                    else {
                        val code = (result.data as BaseResponseBean<*>?)?.msg
                        code
                    }

                (activity.getCachedView(ShopIds.rlWriteReview) as RelativeLayout).visibility = View.GONE
            }
        } else if (type == 5) {
            result as ApiResult<*>
            val notEmpty = (result.data as BaseResponseBean<*>?)?.success == true
            if (notEmpty) {
                // On success the data string is shown as a toast, and the review list is reloaded
                // only when the activity has a spuId.
                val data = (result.data as BaseResponseBean<*>?)?.data as String?
                ToastUtils.showToast(data)
                val id = activity.spuId
                if (id != null) {
                    activity.mViewModel.loadReviews(id)
                }
            }
            val errorMsg = result.errorMsg
            var errorHandler = !TextUtils.isEmpty(errorMsg)
            if (!errorHandler && result.data != null) {
                errorHandler = !((result.data as BaseResponseBean<*>?)?.success == true)
            }
            if (errorHandler) {
                val errorCode = (result.data as BaseResponseBean<*>?)?.code
                val scanQRCodeTip =
                    if (errorMsg != null)
                        errorMsg
                    else {
                        val result = (result.data as BaseResponseBean<*>?)?.msg
                        result
                    }
                if (scanQRCodeTip != null && !scanQRCodeTip.contains("401")) {
                    ToastUtils.showToast(scanQRCodeTip)
                }
            }
        } else if (type == 6) {
            result as ApiResult<*>
            val notEmpty = (result.data as BaseResponseBean<*>?)?.success == true
            if (notEmpty) {
                // On success the selected review's usefulFlag is flipped locally, not read back
                // from the server. The returned Int goes to updateUsefulView, which redraws the
                // useful control only when titleView is set.
                val data = ((result.data as BaseResponseBean<*>?)?.data) as Int?
                activity.selectedReview?.let {
                    val isUseFlag: Boolean = it.usefulFlag!!
                    it.usefulFlag = !isUseFlag
                    activity.titleView?.let { view: TextView ->
                        activity.updateUsefulView(activity.selectedReview, view, data)
                    }
                }
            }
        } else {
            // This branch handles every type not matched above, including negative values.
            result as ApiResult<*>
            val notEmpty = (result.data as BaseResponseBean<*>?)?.success == true
            if (notEmpty) {
                // A successful body passes its review data to showReviews, and that data may be
                // null.
                val data = (result.data as BaseResponseBean<*>?)?.data as ProductReviewData?
                activity.showReviews(data)
            }
            val errorMsg = result.errorMsg
            var errorHandler = !TextUtils.isEmpty(errorMsg)
            if (!errorHandler && result.data != null) {
                errorHandler = !((result.data as BaseResponseBean<*>?)?.success == true)
            }
            if (errorHandler) {
                val errorCode = (result.data as BaseResponseBean<*>?)?.code
                val scanQRCodeTip =
                    if (errorMsg != null)
                        errorMsg
                    else {
                        val result = (result.data as BaseResponseBean<*>?)?.msg
                        result
                    }
                // On error showReviews gets null instead of stale data, and no toast is shown.
                activity.showReviews(null)
            }
        }
    }
}
