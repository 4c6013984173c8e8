package app.address.callbacks

import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.databinding.LoadingDialog
import com.transsion.shopnc.cart.SingleAddToCartRequestBody
import network.BaseRequestExecutor

/**
 * The mode picks a branch in addToCart.
 */
class RequestExecutor(loadingChange: LoadingDialog, private val mode: Int) : BaseRequestExecutor(loadingChange) {

    /**
     * Both branches send the same addToCart request through execute, which reports into result.
     */
    fun addToCart(body: SingleAddToCartRequestBody, result: MutableLiveData<Any>) {
        when (mode) {
            1 -> {
                val tokenCall = ApiClient.getService().addToCart(body)
                execute(tokenCall, result)
            }
            else -> {
                val call = ApiClient.getService().addToCart(body)
                execute(call, result)
            }
        }
    }
}
