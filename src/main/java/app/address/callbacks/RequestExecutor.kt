/*
 * Sends one add-to-cart update through the API service and passes the call to execute from
 * LiveDataOwner, which fills the given MutableLiveData.
 */
package app.address.callbacks

import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import com.transsion.shopnc.cart.SingleAddToCartRequestBody
import app.aftersale.listener.LiveDataOwner
import com.transsion.shopnc.base.mvvm.ApiResult

open class RequestExecutor @JvmOverloads constructor(loadingChange: Any?, private val mode: Int = 0) : LiveDataOwner(loadingChange) {

    fun addToCart(body: SingleAddToCartRequestBody, result: MutableLiveData<ApiResult<*>>) {
        // Both modes build the same updateProductCount call; mode is 0 when the constructor omits
        // it.
        when (mode) {
            1 -> {
                val tokenCall = ApiClient.getService().updateProductCount(body)
                execute(tokenCall, result)
            }
            else -> {
                val call = ApiClient.getService().updateProductCount(body)
                execute(call, result)
            }
        }
    }
}
