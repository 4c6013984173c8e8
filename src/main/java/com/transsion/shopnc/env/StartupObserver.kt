/*
 * Logs the startup Single's value, or its error with the stack trace, under the
 * ShopApplicationLike tag. The Disposable is not kept, so the work cannot be cancelled from here.
 */
package com.transsion.shopnc.env

import android.util.Log
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/** Receives the result of the Application's startup work on the main thread and logs it. */
class StartupObserver : SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(t: Any) {
        Log.i("ShopApplicationLike", "startup: $t")
    }

    override fun onError(e: Throwable) {
        Log.e("ShopApplicationLike", "startup failed", e)
    }
}
