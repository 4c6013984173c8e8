package com.transsion.shopnc.env.retrofitnet

import java.io.Serializable

/**
 * Serializable response wrapper: code, message, optional typed data, success flag.
 */
class BaseResponseBean<T> : Serializable {
    var code: Int = 0
    var msg: String? = null
    var data: T? = null
    var success: Boolean? = null

}
