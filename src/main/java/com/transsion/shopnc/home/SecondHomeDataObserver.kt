/*
 * Reacts to LiveData results for SecondHomeFragment, with the kind given at construction choosing
 * how a value is read. Every value is cast to ApiResult, so any other type throws
 * ClassCastException. Kind 0 handles a coupon claim and compares the returned count with the
 * fragment's pending page size. It then either tells the user how many coupons are missing or
 * stores the count on the pending coupon and refreshes that row.
 */
package com.transsion.shopnc.home

import androidx.lifecycle.Observer
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.utils.ToastUtils

class SecondHomeDataObserver : Observer<Any?> {

    val kind: Int

    val fragment: SecondHomeFragment

    constructor(fragment: SecondHomeFragment, kind: Int) {
        this.kind = kind
        this.fragment = fragment
    }

    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                (t as ApiResult<*>).apply {
                    (data as BaseResponseBean<*>?)?.let { itData ->
                        if (itData.success == false) {
                            // A failed response still goes on to the count check below, and a null
                            // msg shows an empty string.
                            ToastUtils.show(itData.msg ?: "")
                        }
                        (itData.data as Int?)?.let { itIt ->
                            if (itIt < fragment.pendingCouponPageSize) {
                                // Example: a pendingCouponPageSize of 5 and a returned 3 give a
                                // tip with 2.
                                ToastUtils.show(
                                    fragment.getString(
                                        R.string.get_coupon_num_tips,
                                        fragment.pendingCouponPageSize - itIt
                                    )
                                )
                            } else {
                                // pendingCouponPage indexes both the coupon list and the adapter
                                // rows, so the two must stay in step.
                                fragment.homeCouponsBean?.data?.get(fragment.pendingCouponPage)?.run {
                                    this.alreadyGetCount = itIt
                                }
                                fragment.couponsAdapter?.notifyItemChanged(fragment.pendingCouponPage)
                            }
                        }
                    }
                }
            }
            else -> {
                (t as ApiResult<*>).run {
                    (data as BaseResponseBean<*>?)?.let { itData ->
                        if (((itData.data as ShopGoodsDataBean?)?.current ?: 1) > 1) {
                            fragment.moduleDisplay;
                        }
                        if ((itData.data as ShopGoodsDataBean?)?.records == null) {
                            fragment.moduleDisplay;
                        } else {
                            fragment.moduleDisplay;
                        }
                    }
                }
            }
        }
    }
}
