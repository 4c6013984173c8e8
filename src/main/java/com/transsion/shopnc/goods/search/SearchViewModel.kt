/*
 * Holds the LiveData outputs of the search screens, together with the methods that fill them. Each
 * method builds a call on ApiClient's service and hands it, with its target LiveData, to one
 * shared RequestExecutor built on the view model's request scope. Callers must observe the field
 * that the chosen method writes to, which does not always match the field's name.
 */
package com.transsion.shopnc.goods.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.BaseViewModel
import com.transsion.shopnc.cart.CartYouMayLikeBean
import com.transsion.shopnc.cart.CartYouMayLikeRequestBody
import com.transsion.shopnc.cart.SingleAddToCartRequestBody
import com.transsion.shopnc.cart.WishDataRequestBody
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.goods.productlist.ProductRequestBody
import com.transsion.shopnc.goods.search.seller.SellerReq
import app.address.callbacks.RequestExecutor

class SearchViewModel(application: Application) : BaseViewModel(application){

    val repository = RequestExecutor(getRequestScope(), 3)

    val cartYouMayLikeResult = MutableLiveData<Any>()

    val productResult = MutableLiveData<Any>()

    val productCountResult = MutableLiveData<Any>()

    val searchResult = MutableLiveData<Any>()

    /**
     * The loadYouMayLike branch (the search screen's quick list) posts into searchResult, the other into productResult; only it wraps the product-list
     * call before executing it.
     */
    fun loadProductList(param: ProductRequestBody, loadYouMayLike: Boolean) {
        if (loadYouMayLike) {
            val observable = ApiClient.getService().searchProductList(param).map { bean ->
                bean.data?.records?.forEach { it.keyWords = param.keywords ?: "" }
                bean
            }
            repository.execute(observable,searchResult)
        } else {
            repository.execute(ApiClient.getService().searchProductList(param),productResult)
        }
    }

    val suggestWordResult = MutableLiveData<Any>()

    fun loadSuggestWordList(keyWords: String) {
        val requestBody = SuggestWordRequestBody(keyWords)
        val observable = ApiClient.getService().getSearchSuggest(requestBody)
            .map(SearchListCallbacks(requestBody, 0))
        repository.execute(observable,suggestWordResult)
    }

    val addToCartResult = MutableLiveData<ApiResult<*>>()

    fun addToCart(body: SingleAddToCartRequestBody) {
        // Unlike the other requests, this one uses repository.addToCart and fills a LiveData typed
        // as ApiResult.
        repository.addToCart(body,addToCartResult)
    }

    val statusResult = MutableLiveData<Any>()

    val wishResult = MutableLiveData<Any>()

    fun addToWishList(body: WishDataRequestBody) {
        repository.execute(ApiClient.getService().operateWishData(body),wishResult)
    }

    val wishStatusResult = MutableLiveData<Any>()

    val sellerResult = MutableLiveData<Any>()

    /** Whether the next seller page is a refresh or a load-more. */
    val loadState = MutableLiveData<ApiResult<Any?>>()

    fun requestSellers(body: SellerReq) {
        repository.execute(ApiClient.getService().searchSellers(body), sellerResult)
    }

    /** The sellers the product list can be narrowed to. */
    val extraResult = MutableLiveData<Any>()

    fun requestExtraInfo() {
        repository.execute(ApiClient.getService().getSellerFilterList(), extraResult)
    }

    fun getYouMayLike(body: CartYouMayLikeRequestBody) {
        // The result is posted to wishStatusResult, not cartYouMayLikeResult, so observers must
        // watch that field.
        repository.execute(ApiClient.getService().listRecommendSearch(body), wishStatusResult)
    }
}
