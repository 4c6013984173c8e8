/*
 * Holds category screen state as LiveData. Each load method hands a service call and its target
 * LiveData to the shared repository, and results arrive in categoryLiveData or
 * childCategoryLiveData.
 */
package com.transsion.shopnc.goods.categories

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.BaseViewModel
import com.transsion.shopnc.base.mvvm.livedata.IntLiveData
import app.aftersale.listener.LiveDataOwner

class CategoryViewModel(application: Application) : BaseViewModel(application) {

    private val repository = LiveDataOwner(getRequestScope(), 8)

    val selectedIndexLiveData = IntLiveData(0)
    val categoryLiveData = MutableLiveData<ApiResult<*>>()
    val childCategoryLiveData = MutableLiveData<ApiResult<*>>()
    val selectedTabLiveData = MutableLiveData<CategoryTabData>()

    fun loadChildCategories(id:String) {
        repository.execute(ApiClient.getService().getCategoryTabs(id), childCategoryLiveData)
    }

    fun loadCategories(categoryRequestBody: CategoryRequestBody) {
        repository.execute(ApiClient.getService().listEgateeCategories(categoryRequestBody), categoryLiveData)
    }
}
