package com.transsion.shopnc.base.mvvm

/**
 * What a request hands to the screen through a LiveData: the reply [data] once it arrived, or the
 * [errorMsg] when it failed. [isLoading] is set by the caller before a request that loads afresh
 * (a refresh, a first page) and stays on the reply, so the screen replaces rather than appends.
 * [clear] asks the screen to empty what it shows; [code] tells which request or step it belongs to.
 */
open class ApiResult<T> @JvmOverloads constructor(
    @JvmField var isLoading: Boolean = false,
    @JvmField var data: T? = null,
    @JvmField var errorMsg: String? = null,
    @JvmField var clear: Boolean = false,
    @JvmField var code: Int = 0
)
