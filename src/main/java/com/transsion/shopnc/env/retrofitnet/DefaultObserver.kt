package com.transsion.shopnc.env.retrofitnet

import androidx.annotation.CallSuper
import com.google.gson.JsonParseException
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.utils.ToastUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.json.JSONException
import retrofit2.HttpException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

abstract class DefaultObserver<T> : Observer<T> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    /**
     * Every emitted item is passed straight to handleNext, which each subclass must provide.
     */
    override fun onNext(t: T) {
        handleNext(t)
    }

    abstract fun handleNext(t: T)

    /**
     * Subclasses that override this must call super, or a 401 would not set loginExpired or
     * trigger handleLoginExpired.
     */
    @CallSuper
    override fun onError(e: Throwable) {
        // Only the first matching branch runs, so a more specific exception type has to be listed
        // before its supertype.
        when (e) {
            is HttpException -> {
                val code = e.code()
                when (code) {
                    401 -> {
                        // The flag is set before handleLoginExpired runs, so that call already
                        // sees loginExpired as true.
                        ShopApplicationLike.tokenExpired = true
                        ShopApplicationLike.instance.logout()
                    }
                }
            }
            is SocketTimeoutException -> {
                ToastUtils.showToast(ShopApplicationLike.instance, "connect timeout")
            }
            is ConnectException, is UnknownHostException -> {
                val reason = ExceptionReason.CONNECT_ERROR
            }
            is InterruptedIOException -> {
                val reason = ExceptionReason.CONNECT_TIMEOUT
            }
            is JsonParseException, is JSONException, is ParseException -> {
                val reason = ExceptionReason.PARSE_ERROR
            }
            is ServerResponseException -> {
                val code = e.code
                val msg = e.message
                // Codes 10001 to 79999 and 100000001 to 100000003 show the server's message; 401
                // lies outside both ranges, and any other code is ignored.
                when (code) {
                    in 10001..79999 -> {
                        ToastUtils.showMessage(ShopApplicationLike.instance, msg)
                    }
                    in 100000001..100000003 -> {
                        ToastUtils.showMessage(ShopApplicationLike.instance, msg)
                    }

                    401 -> {
                        ShopApplicationLike.tokenExpired = true
                        ShopApplicationLike.instance.logout()
                    }
                }
            }
            else -> {
                val reason = ExceptionReason.UNKNOWN_ERROR
            }
        }
    }

    enum class ExceptionReason {
        /**
         * 解析数据失败
         */
        PARSE_ERROR,
        /**
         * 网络问题
         */
        BAD_NETWORK,
        /**
         * 连接错误
         */
        CONNECT_ERROR,
        /**
         * 连接超时
         */
        CONNECT_TIMEOUT,
        /**
         * 未知错误
         */
        UNKNOWN_ERROR
    }
}
