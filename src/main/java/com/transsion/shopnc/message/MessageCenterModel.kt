/*
 * Keeps the message list state: one request helper, four LiveData fields, and a page counter that
 * loadMessages advances between calls. loadMessages builds a paged request for one message group
 * and delivers the response into listResult.
 */
package com.transsion.shopnc.message

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.aftersale.listener.LiveDataOwner
import app.api.ApiClient
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.BaseViewModel

class MessageCenterModel(application: Application) : BaseViewModel(application) {
    private var pageNo = pageNoDefault

    val messageRequest =
        LiveDataOwner(getRequestScope(), 16)

    val listResult = MutableLiveData<ApiResult<*>>()
    val resultLiveData = MutableLiveData<Any>()
    val checkResult = MutableLiveData<Any>()
    val deleteResult = MutableLiveData<Any>()

    fun loadMessages(msgGroupCode: Int) {
        // 标记加载次数
        if (listResult.value is ApiResult<*>) {
            // If the last result is still loading, the page resets to 1; otherwise it advances by
            // one. Before any result, pageNo stays at 1. Example: once page 1 has loaded, the next
            // call asks for page 2 with 10 rows.
            pageNo = if ((listResult.value as ApiResult<*>).isLoading) pageNoDefault
            else ++pageNo
        }
        val params = MsgPageReq(
            pageNo, pageRowsDefault,
            msgGroupCode
        )
        messageRequest.execute(
            ApiClient.getService()
                .listMessages(params),
                listResult
        )
    }


    companion object {
        const val pageNoDefault = 1
        const val pageRowsDefault = 10
    }
}
