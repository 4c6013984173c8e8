/*
 * Holds the list screen's request state. refreshData runs a product search through dataSource and
 * passes resultData as the target that MVVMListActivity observes.
 */
package com.transsion.shopnc.base.mvvm.sample

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.BaseViewModel
import app.aftersale.listener.LiveDataOwner
import app.api.ApiClient
import com.transsion.shopnc.goods.productlist.ProductRequestBody

class MVVMListViewModel(application: Application)  : BaseViewModel(application) {

    /**
     * Built on the base class's request scope.
     */
    val dataSource: LiveDataOwner = LiveDataOwner(getRequestScope(), 5)

    val resultData: MutableLiveData<ApiResult<*>> = MutableLiveData<ApiResult<*>>()

    fun refreshData() {
        // The request body's arguments are fixed, so every call sends the same search, whether it
        // comes from refresh or from load-more.
        dataSource.execute(ApiClient.getService().searchProductList(ProductRequestBody(1, 20, 0, null, null, null, null, null, null)), resultData)
    }
}
