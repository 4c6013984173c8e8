package com.transsion.shopnc.base.mvvm.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.observers.LiveDataDispatcher
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [MutableLiveData] whose value is delivered once: a value set while [pending] is handed to the
 * observers through [LiveDataDispatcher] (kind 1), which clears the flag, so a new observer (after
 * a rotation, say) does not get the old value again.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    @JvmField
    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, LiveDataDispatcher(1, this, observer) as Observer<in T>)
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
