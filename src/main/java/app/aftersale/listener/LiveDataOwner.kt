/*
 * Turns an Observable request into one ApiResult posted on a LiveData, carrying over the loading
 * flag the caller set before the request. The subscription is tracked only when scope is a
 * CompositeDisposable; with any other scope, or null, nothing disposes it when the view model goes
 * away.
 */
package app.aftersale.listener

import androidx.lifecycle.MutableLiveData
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.retrofitnet.DefaultObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The view models' repository: runs a request of the shop API off the main thread and posts its
 * outcome to a LiveData as an [ApiResult] (the reply as data, or the error's message). An error
 * goes through [DefaultObserver]'s handling first, so a 401 ends the session.
 * [scope] is the view model's request scope (BaseViewModel.getRequestScope()); requests added to
 * it end when the view model is cleared. [kind] names the view model the repository serves.
 */
open class LiveDataOwner @JvmOverloads constructor(
    private val scope: Any?,
    @JvmField val kind: Int = 0
) {

    fun <T : Any> execute(request: Observable<T>, liveData: MutableLiveData<in ApiResult<T>>) {
        // The flag the caller set before the request (a refresh, a first page) stays on the reply,
        // so the screen knows whether to replace or to append what it shows.
        val refresh = (liveData.value as? ApiResult<*>)?.isLoading ?: false
        // Work runs on the io scheduler, but both callbacks run on the main thread, which
        // LiveData.setValue requires.
        val disposable = request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { reply -> liveData.value = ApiResult<T>(refresh, reply) },
                { error ->
                    ErrorHandler.onError(error)
                    liveData.value = ApiResult<T>(refresh, null, error.message)
                }
            )
        (scope as? CompositeDisposable)?.add(disposable)
    }

    /**
     * A single shared observer kept only for DefaultObserver's error handling; handleNext does
     * nothing because no reply is ever passed to it.
     */
    private object ErrorHandler : DefaultObserver<Any>() {
        override fun handleNext(t: Any) {}
    }
}
