/*
 * Reacts to network results for a SecondShopInfoFragment, with type choosing how each emitted
 * value is read. Both branches cast the value to ApiResult and its data to BaseResponseBean, so
 * any other type throws ClassCastException, while null data does nothing. Type 0 handles a coupon
 * claim result: it toasts a failure, then either tells the user how many more are needed or writes
 * the returned count into the coupon at couponRow. Any other type handles a page of shop goods: it
 * appends the page to the vertical or horizontal goods adapter according to displayType, then ends
 * or completes load-more.
 */
package shop.info

import androidx.lifecycle.Observer
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.goods.dbr.SecondShopInfoFragment
import com.transsion.shopnc.home.ShopGoodsDataBean
import com.transsion.shopnc.utils.ToastUtils

class ShopInfoListObserver(
    val fragment: SecondShopInfoFragment,
    val type: Int
) : Observer<Any> {

    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                val apiResult = t as ApiResult<*>
                val response = apiResult.data as BaseResponseBean<*>?
                if (response != null) {
                    // A failed response is toasted but not returned from, so a count in its data
                    // is still handled below.
                    if (response.success == false) {
                        fragment.activity
                        val msg = response.msg
                        ToastUtils.showToastCenter(msg ?: "")
                    }
                    val count = response.data as Int?
                    if (count != null) {
                        // The returned count is compared with couponColumn. For example,
                        // couponColumn 5 and count 3 shows the tip with 2, while a count of 5 or
                        // more updates the list instead.
                        if (count < fragment.couponColumn) {
                            fragment.activity
                            val tips = fragment.getString(R.string.get_coupon_num_tips, fragment.couponColumn - count)
                            ToastUtils.showToastCenter(tips)
                        } else {
                            // couponRow picks both the coupon that takes the new alreadyGetCount
                            // and the row that is redrawn, so it has to index the same entry in
                            // couponsBean.data and in the adapter.
                            val coupons = fragment.couponsBean?.data
                            val coupon = coupons?.get(fragment.couponRow)
                            coupon?.alreadyGetCount = count
                            fragment.couponsDelegateAdapter?.notifyItemChanged(fragment.couponRow)
                        }
                    }
                }
            }

            else -> {
                val apiResult = t as ApiResult<*>
                val response = apiResult.data as BaseResponseBean<*>?
                if (response != null) {
                    // A missing page number counts as 1, and only pages above 1 are appended here;
                    // a page 1 response skips the append and only reaches the load-more update
                    // below.
                    val current = (response.data as ShopGoodsDataBean?)?.current ?: 1
                    if (current > 1) {
                        // displayType 2 routes to the horizontal goods adapter and every other
                        // value to the vertical one; a missing delegate or inner adapter skips the
                        // step silently.
                        if (fragment.displayType == 2) {
                            val delegateAdapter = fragment.horizontalGoodsDelegateAdapter
                            if (delegateAdapter != null) {
                                val goodsData = response.data as ShopGoodsDataBean?
                                val records = goodsData?.records
                                val goodsAdapter = delegateAdapter.goodsAdapter
                                if (goodsAdapter != null && records != null) {
                                    goodsAdapter.addData(records)
                                }
                            }
                        } else {
                            val delegateAdapter = fragment.goodsDelegateAdapter
                            if (delegateAdapter != null) {
                                val goodsData = response.data as ShopGoodsDataBean?
                                val records = goodsData?.records
                                val goodsAdapter = delegateAdapter.goodsAdapter
                                if (goodsAdapter != null && records != null) {
                                    goodsAdapter.addData(records)
                                }
                            }
                        }
                    }

                    // Null records end load-more, while any non-null records, even an empty list,
                    // only mark the current load as complete.
                    val goodsData = response.data as ShopGoodsDataBean?
                    if (goodsData?.records == null) {
                        if (fragment.displayType == 2) {
                            val delegateAdapter = fragment.horizontalGoodsDelegateAdapter
                            if (delegateAdapter != null) {
                                val goodsAdapter = delegateAdapter.goodsAdapter
                                if (goodsAdapter != null) {
                                    goodsAdapter.loadMoreEnd()
                                }
                            }
                        } else {
                            val delegateAdapter = fragment.goodsDelegateAdapter
                            if (delegateAdapter != null) {
                                val goodsAdapter = delegateAdapter.goodsAdapter
                                if (goodsAdapter != null) {
                                    goodsAdapter.loadMoreEnd()
                                }
                            }
                        }
                    } else if (fragment.displayType == 2) {
                        val delegateAdapter = fragment.horizontalGoodsDelegateAdapter
                        if (delegateAdapter != null) {
                            val goodsAdapter = delegateAdapter.goodsAdapter
                            if (goodsAdapter != null) {
                                goodsAdapter.loadMoreComplete()
                            }
                        }
                    } else {
                        val delegateAdapter = fragment.goodsDelegateAdapter
                        if (delegateAdapter != null) {
                            val goodsAdapter = delegateAdapter.goodsAdapter
                            if (goodsAdapter != null) {
                                goodsAdapter.loadMoreComplete()
                            }
                        }
                    }
                }
            }
        }
    }
}
