/*
 * Holds the LiveData that the add-to-cart dialog observes, and starts the network calls that fill
 * them. Each request method hands a service call, together with its target LiveData, to a
 * LiveDataOwner.
 */
package com.transsion.shopnc.goods.detailnew

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.BaseViewModel
import app.aftersale.listener.LiveDataOwner

class AddToCartViewModel(application: Application) :
  BaseViewModel(application) {
  /**
   * Price sums go through this owner; detail and coupon requests share cartRepository.
   */
  val _goodsDetailRepository: LiveDataOwner by lazy { LiveDataOwner(getApplication()) }
  private val cartRepository: LiveDataOwner = LiveDataOwner(getApplication())
  val addCartLiveData = MutableLiveData<ApiResult<*>>()
  val totalPriceLiveData: MutableLiveData<ApiResult<*>> by lazy { MutableLiveData<ApiResult<*>>() }
  val goodsDetailLiveData: MutableLiveData<ApiResult<*>> by lazy { MutableLiveData<ApiResult<*>>() }
  val getCouponLiveData: MutableLiveData<ApiResult<*>> by lazy { MutableLiveData<ApiResult<*>>() }
  val toastLiveData: MutableLiveData<ApiResult<*>> = MutableLiveData<ApiResult<*>>()

  fun submitCartItems(cartTotalPrice: List<CartTotalPrice>) {
    // The loading state is posted first, with null data, so observers can tell a pending sum from
    // a reply.
    totalPriceLiveData.value = ApiResult<Any?>(isLoading = true)
    _goodsDetailRepository.execute(
      ApiClient.getService().getSkuPriceSum(cartTotalPrice), totalPriceLiveData
    )
  }

  /**
   * dataType is passed through unchanged; the dialog sends null on the first load and 1 after a
   * SKU tap.
   */
  fun requestGoodsDetail(spuId: String, skuId: String, dataType: Int?) {
    cartRepository.execute(ApiClient.getService().getProductDetail(spuId, skuId, "", dataType), goodsDetailLiveData)
  }

  /** Claims the coupon tapped in the coupon sheet; the reply is how many of it the buyer now holds. */
  fun getCoupon(couponId: String) {
    cartRepository.execute(ApiClient.getService().getGoodsCoupon(CouponsRequestBody(arrayListOf(couponId))), getCouponLiveData)
  }
}
