package com.transsion.shopnc.base.mvvm

/**
 * What a request hands to the screen through a LiveData: whether it is still loading, the reply
 * [data] once it arrived, or the [errorMsg] when it failed. [clear] asks the screen to empty what
 * it shows; [code] tells which request or step the value belongs to.
 */
open class ApiResult<T> @JvmOverloads constructor(
    @JvmField var isLoading: Boolean = false,
    @JvmField var data: T? = null,
    @JvmField var errorMsg: String? = null,
    @JvmField var clear: Boolean = false,
    @JvmField var code: Int = 0
)
