/*
 * Observes LiveData replies for the home screen's coupon requests and writes the outcome back into
 * a HomeFragment, with the constructor's kind choosing the reply shape expected. Kind 0 stores a
 * new-user coupon in the new-user adapter and redraws it. Kind 1 handles a coupon claim: it
 * updates the claimed count of the coupon at fragment.couponTabPosition and redraws only that
 * item. Any other kind reads a paged goods reply. Each branch casts the untyped value to ApiResult
 * and dereferences it with !!, so a null value throws.
 */
package com.transsion.shopnc.home

import androidx.lifecycle.Observer
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.utils.ToastUtils

/**
 * kind is fixed at construction, and every value other than 0 and 1 falls through to the
 * goods-page branch.
 */
class HomeCouponObserver(private val fragment: HomeFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                val result = data as ApiResult<BaseResponseBean<Any>?>?
                if (result!!.data?.success == true) {
                    val responseBean: BaseResponseBean<out Any>? = result.data
                    val info = responseBean?.data as NewUserCouponBean?
                    fragment.newUserAdapter?.couponBean = info
                    fragment.newUserAdapter?.notifyDataSetChanged()
                }
            }
            1 -> run {
                val result = data as ApiResult<BaseResponseBean<Any>?>?
                val responseBean: BaseResponseBean<out Any>? = result!!.data
                // Nothing is shown or changed when the body is missing or the host activity is
                // absent, finishing or destroyed.
                if (responseBean == null || fragment.activity == null || fragment.activity!!.isFinishing || fragment.activity!!.isDestroyed) {
                    return
                }
                if (responseBean.success == false) {
                    ToastUtils.showToast(responseBean.msg ?: "")
                    // For either of these two codes, the server message is still shown, the tab's
                    // coupon gets alreadyGetCount set to fragment.couponPosition, and that single
                    // item is redrawn.
                    if (responseBean.code == 400001041 || responseBean.code == 400001056) {
                        // Keeps the get call in range: the list size must exceed
                        // couponTabPosition, so size 3 with position 2 passes but position 3 is
                        // skipped, and a null list yields 0 and is skipped.
                        if (fragment.couponsBean?.data?.size != 0 && (fragment.couponsBean?.data?.size ?: 0) > fragment.couponTabPosition) {
                            val couponBean = fragment.couponsBean?.data?.get(fragment.couponTabPosition)
                            if (couponBean != null) {
                                couponBean.alreadyGetCount = fragment.couponPosition
                            }
                            fragment.couponsAdapter?.notifyItemChanged(fragment.couponTabPosition)
                        }
                    }
                } else {
                    // On success the body is read as an Int count, and a null count leaves
                    // everything untouched.
                    val info = responseBean.data as Int?
                    if (info != null) {
                        val finalCount = info
                        // With couponPosition 5 and a returned count of 3, the tip string is
                        // formatted with 2 and the adapter is left as it was; otherwise the count
                        // is stored on the tab's coupon.
                        if (finalCount.toInt() < fragment.couponPosition) {
                            ToastUtils.showToast(fragment.getString(R.string.get_coupon_num_tips, fragment.couponPosition - finalCount))
                        } else {
                            if (fragment.couponsBean?.data?.size != 0 && (fragment.couponsBean?.data?.size ?: 0) > fragment.couponTabPosition) {
                                val couponBean = fragment.couponsBean?.data?.get(fragment.couponTabPosition)
                                if (couponBean != null) {
                                    couponBean.alreadyGetCount = finalCount
                                }
                                fragment.couponsAdapter?.notifyItemChanged(fragment.couponTabPosition)
                            }
                        }
                    }
                }
            }
            else -> {
                val result = data as ApiResult<BaseResponseBean<Any>?>?
                val responseBean: BaseResponseBean<*>? = result!!.data
                if (responseBean != null) {
                    // The page number defaults to 1 when the body or its current field is null.
                    val dataPage = (responseBean.data as ShopGoodsDataBean?)?.current ?: 1
                    if (dataPage > 1) {
                        fragment.pageIndex
                    }
                    if ((responseBean.data as ShopGoodsDataBean?)?.records == null) {
                        fragment.pageIndex
                    } else {
                        fragment.pageIndex
                    }
                }
            }
        }
    }
}
