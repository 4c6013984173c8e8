/*
 * Base RxJava observer for API calls. Each emitted value goes to handleValue, which subclasses
 * implement. onSubscribe and onComplete are final and do nothing. onError is open and turns known
 * failures into user actions: a 401 from HTTP or from the server logs the user out, an HTTP 509
 * shows a system notice, a socket timeout shows a toast, and some server error codes show their
 * message as a centered toast.
 */
package app.api

import livedata.CartLiveData
import io.reactivex.Observer
import com.google.gson.JsonParseException
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.env.retrofitnet.DefaultObserver.ExceptionReason
import com.transsion.shopnc.env.retrofitnet.ServerResponseException
import com.transsion.shopnc.utils.ToastUtils
import io.reactivex.disposables.Disposable
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import org.json.JSONException
import retrofit2.HttpException

abstract class ResponseCallback : Observer<Any> {
    final override fun onSubscribe(d: Disposable) {
    }

    final override fun onNext(value: Any) {
        //获取到数据时
        handleValue(value)
    }

    /**
     * Branches that only evaluate ExceptionReason.PARSE_ERROR show nothing to the user.
     */
    override fun onError(e: Throwable) {
        //请求出错时
        when (e) {
            is HttpException -> when (e.code()) {
                // Sets flagV before logout so code reacting to the logout can see it was forced by
                // a 401.
                401 -> {
                    ShopApplicationLike.flagV = true
                    ShopApplicationLike.instance.logout()
                }
                509 -> {
                    CartLiveData.showSystemNotice()
                }
            }
            is SocketTimeoutException ->
                ToastUtils.showToast(ShopApplicationLike.instance, "connect timeout")
            is ConnectException ->
                ExceptionReason.PARSE_ERROR
            is UnknownHostException ->
                ExceptionReason.PARSE_ERROR
            is InterruptedIOException ->
                ExceptionReason.PARSE_ERROR
            is JsonParseException ->
                ExceptionReason.PARSE_ERROR
            is JSONException ->
                ExceptionReason.PARSE_ERROR
            is ParseException ->
                ExceptionReason.PARSE_ERROR
            is ServerResponseException -> {
                val message = e.message
                // until excludes its upper bound. Codes 10001 to 79999 and 100000001 to 100000003
                // show a toast. Codes 80000 and 100000004 show nothing.
                when (e.code) {
                    in 10001 until 80000 -> ToastUtils.showToastCenter(message)
                    in 100000001 until 100000004 -> ToastUtils.showToastCenter(message)
                    401 -> {
                        ShopApplicationLike.flagV = true
                        ShopApplicationLike.instance.logout()
                    }
                }
            }
            else -> ExceptionReason.PARSE_ERROR
        }
    }

    final override fun onComplete() {
    }

    /**
     * 可在外部处理具体请求结果
     */
    abstract fun handleValue(t: Any)
}
