/*
 * Keeps the LiveData outputs for several rebate screens. Each request method passes an ApiClient
 * service call and a target LiveData to LiveDataOwner.execute, which writes the outcome into that
 * LiveData for observers. The list fragment uses rebateList and refreshResult, and the scan-IMEI
 * screen uses imeiCheckResult, userInfoResult and submitResult. Some methods set a preliminary
 * ApiResult value before starting the request.
 */
package com.transsion.shopnc.rebate

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import com.transsion.shopnc.goods.detailnew.AddToCartRequestBodyBean
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.BaseViewModel
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.aftersale.listener.LiveDataOwner

class RebateListViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The owner is built on getRequestScope(), so every request made through it runs in that
     * scope.
     */
    val repository = LiveDataOwner(getRequestScope())
    /**
     * Declared as Any, so observers must check and cast what they receive.
     */
    val rebateList = MutableLiveData<Any>()
    val refreshResult = MutableLiveData<Any>()
    val giftsResult = MutableLiveData<Any>()
    val ruleResult = MutableLiveData<Any>()
    val deleteResult = MutableLiveData<Any>()
    val scanResult = MutableLiveData<Any>()
    val couponResult = MutableLiveData<Any>()
    val orderResult = MutableLiveData<Any>()
    val uploadResult = MutableLiveData<Any>()
    val pageResult = MutableLiveData<Any>()
    val statusResult = MutableLiveData<Any>()
    val messageResult = MutableLiveData<Any>()
    val otherResult = MutableLiveData<Any>()
    val accessoryIncentiveResult = MutableLiveData<Any>()

    fun deleteImei(requestBody: DeleteImeiBody) {
        repository.execute(ApiClient.getService().deleteScanImei(requestBody),deleteResult)
    }

    fun loadRules() {
        // Uses the same order-incentive endpoint as the list, but with no page id. Its answer goes
        // to ruleResult, so it does not reach the list observer.
        repository.execute(ApiClient.getService().getOrderIncentive(null), ruleResult)
    }

    fun loadRebateList(loadType: Int, pageId: String?) {
        // Both branches answer into rebateList, so the one observer handles order and sale-out
        // lists alike. Any value other than 1 takes the sale-out branch.
        if (loadType == 1) {
            repository.execute(ApiClient.getService().getOrderIncentive(pageId), rebateList)
        } else {
            repository.execute(ApiClient.getService().getSaleOutIncentive(pageId), rebateList)
        }
    }

    fun scanImei(requestBody: ScanImeiBody) {
        // Uses the same endpoint as submitImei, but answers into scanResult instead of
        // userInfoResult, so each screen hears only its own call.
        repository.execute(ApiClient.getService().scanRebateCode(requestBody), scanResult)
    }

    fun uploadImage(imageStr: String) {
        // Set synchronously before the request, so observers see a state change first.
        // LiveData.value must be assigned on the main thread.
        uploadResult.value = ApiResult(false, null, null, true)
        val file = File(imageStr)
        val requestBody = file.asRequestBody("image/png".toMediaTypeOrNull())
        // The file is sent as form field "file" under its own name, labelled image/png whatever
        // its real format is.
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        repository.execute(ApiClient.getService().uploadResourceFile(part), uploadResult)
    }

    /** Puts the chosen products into the cart; the answer reloads the list through [refreshResult]. */
    fun addToCart(body: AddToCartRequestBodyBean) {
        repository.execute(ApiClient.getService().saveShopCart(body), refreshResult)
    }

    /** Loads the running rebate scan activities (gmName filters by name; empty asks for all). */
    fun loadReabteGiftsList(gmName: String?) {
        // Observers receive this preliminary value before the answer replaces it.
        giftsResult.value = ApiResult<Any?>(true)
        repository.execute(ApiClient.getService().getCurrentRebateScanActives(gmName), giftsResult)
    }

    /** The scan-IMEI screen: IMEIs not yet submitted (observer kind 0). */
    val imeiCheckResult = MutableLiveData<Any>()
    /** The scan-IMEI screen: one typed IMEI sent (observer kind 1). */
    val userInfoResult = MutableLiveData<Any>()
    /** The scan-IMEI screen: the IMEIs and vouchers submitted for review (observer kind 3). */
    val submitResult = MutableLiveData<Any>()

    fun loadData() {
        repository.execute(ApiClient.getService().getNotSubmittedImei(), imeiCheckResult)
    }

    fun refresh() {
        // A refresh is just another call to getNotSubmittedImei, whose answer lands in
        // imeiCheckResult again.
        loadData()
    }

    fun submitImei(requestBody: ScanImeiBody) {
        repository.execute(ApiClient.getService().scanRebateCode(requestBody), userInfoResult)
    }

    fun addImeiIntentNew(requestBody: SubmitImeiExamineBody) {
        repository.execute(ApiClient.getService().submitImeiExamine(requestBody), submitResult)
    }
}
