/*
 * The value constructor starts with that value; the empty one leaves the value unset until it is
 * first set.
 */
package com.transsion.shopnc.base.mvvm.livedata

import androidx.lifecycle.MutableLiveData

/**
 * A [MutableLiveData] of Int, for two-way data binding in the layouts.
 */
class IntLiveData : MutableLiveData<Int> {
    constructor() : super()
    constructor(value: Int?) : super(value)
}
