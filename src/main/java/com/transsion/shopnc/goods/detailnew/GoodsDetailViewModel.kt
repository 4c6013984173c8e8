/*
 * Issues the goods-detail network requests and exposes their results as LiveData for the screen to
 * observe. Each public method builds a call through ApiClient.getService() and passes it, together
 * with a target LiveData, to a LiveDataOwner's execute. Results therefore arrive later in that
 * LiveData and are not returned to the caller. SKU detail goes through the separate skuService
 * owner, and all other requests share repository. The LiveData fields are typed Any, so observers
 * must check and cast the payload themselves.
 */
package com.transsion.shopnc.goods.detailnew

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.api.ApiClient
import com.transsion.shopnc.base.mvvm.BaseViewModel
import com.transsion.shopnc.cart.SingleAddToCartRequestBody
import com.transsion.shopnc.cart.WishDataRequestBody
import com.transsion.shopnc.goods.productlist.ProductRequestBody
import com.transsion.shopnc.goods.review.ProductReviewRequestBody
import app.aftersale.listener.LiveDataOwner

class GoodsDetailViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Public, so the screen can reach this owner as well; it carries the review, product search,
     * cart, wish and reply calls.
     */
    val repository: LiveDataOwner = LiveDataOwner(getApplication())

    private val skuService: LiveDataOwner = LiveDataOwner(getApplication(), 9)

    val detailData: MutableLiveData<Any> = MutableLiveData()
    val skuData = MutableLiveData<Any>()
    val productData = MutableLiveData<Any>()
    val reviewSkuData = MutableLiveData<Any>()
    val reviewListData = MutableLiveData<Any>()
    val priceData = MutableLiveData<Any>()
    val stockData = MutableLiveData<Any>()
    val cartResult = MutableLiveData<Any>() //添加到购物车的结果
    val skuGiftDataNew = MutableLiveData<Any>()
    val shareData = MutableLiveData<Any>()

    /**
     * 获取skuId
     */
    fun loadSkuInfo(spuId: String, skuId: String, isChannel: Int?) {
        // A null isChannel is sent as an empty string and 1 as "1"; the last argument is always
        // null here.
        skuService.execute(ApiClient.getService().getProductDetail(spuId, skuId, isChannel?.toString() ?: "", null), skuData)
    }

    /**
     * 获取默认显示评价数量
     */
    fun loadReviews(spuId: String) {
        // Asks for page index 0 with a size of 3 for one spu, including reply lists and useful
        // flags.
        val body = ProductReviewRequestBody()
        body.current = 0
        body.showReplyList = true
        body.showUsefulFlag = true
        body.spuId = spuId
        body.size = 3
        val httpStrCall = ApiClient.getService().pageProductReviews(body)
        repository.execute(httpStrCall, reviewListData)
    }

    fun loadProducts(json: ProductRequestBody) {
        val httpStrCall = ApiClient.getService().searchProductList(json)
        repository.execute(httpStrCall, productData)
    }

    /**
     * Sends only the spu and sku ids; the response lands in reviewSkuData, apart from the paged
     * list in reviewListData.
     */
    fun loadReviewBySku(spuId: String, skuId: String) {
        val body = ProductReviewRequestBody()
        body.spuId = spuId
        body.skuId = skuId
        val httpStrCall = ApiClient.getService().getWriteReview(body)
        repository.execute(httpStrCall, reviewSkuData)

    }

    /**
     * 添加到购物车
     */
    fun addToCart(body: SingleAddToCartRequestBody) {
        // The method returns before the call finishes; the outcome is posted to cartResult.
        val httpStrCall = ApiClient.getService().updateProductCount(body)
        repository.execute(httpStrCall, cartResult)
    }

    /** Puts the goods on the wish list or takes it off; the detail screen reads the result from shareData. */
    fun toggleWish(body: WishDataRequestBody) {
        repository.execute(ApiClient.getService().operateWishData(body), shareData)
    }

    /** Sends a reply to a review shown on the detail page; the outcome arrives in priceData, which the screen observes for it. */
    fun replyReview(data: com.transsion.shopnc.goods.review.ReviewReplyData) {
        repository.execute(ApiClient.getService().saveReviewReply(data), priceData)
    }
}
