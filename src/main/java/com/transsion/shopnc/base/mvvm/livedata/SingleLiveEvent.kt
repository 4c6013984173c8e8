/*
 * setValue raises the flag before it delivers the value, and observe wraps each observer so that
 * it is called only when its compareAndSet on that flag succeeds.
 */
package com.transsion.shopnc.base.mvvm.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [MutableLiveData] whose value is delivered once: setting a value raises [pending]; the first
 * observer to see it clears the flag, so a new observer (after a rotation, say) does not get the
 * old value again.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    @JvmField
    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
