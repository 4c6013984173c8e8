/*
 * Holds one CompositeDisposable for each view model, and subclasses add their subscriptions to it
 * through getRequestScope.
 */
package com.transsion.shopnc.base.mvvm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * description : 基于[AndroidViewModel]的基础类; the requests a view model starts live in its
 * request scope and are dropped when the view model is cleared.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    private val requests = CompositeDisposable()

    /** The scope the view model's requests are added to; cleared in [onCleared]. */
    fun getRequestScope(): CompositeDisposable = requests

    override fun onCleared() {
        // clear disposes every added subscription but leaves the container usable; running it
        // before super.onCleared stops callbacks from requests still pending once the view model
        // is gone.
        requests.clear()
        super.onCleared()
    }
}
