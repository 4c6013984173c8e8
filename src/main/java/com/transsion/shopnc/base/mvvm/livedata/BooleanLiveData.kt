/*
 * The value constructor starts with that value; the empty one leaves the value unset until the
 * first setValue.
 */
package com.transsion.shopnc.base.mvvm.livedata

import androidx.lifecycle.MutableLiveData

/**
 * A [MutableLiveData] of Boolean, for two-way data binding in the layouts.
 */
class BooleanLiveData : MutableLiveData<Boolean> {
    constructor() : super()
    constructor(value: Boolean?) : super(value)
}
