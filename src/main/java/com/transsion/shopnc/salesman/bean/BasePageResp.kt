/*
 * Holds one page of records of type T with its paging counters; records defaults to an empty list.
 */
package com.transsion.shopnc.salesman.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
open class BasePageResp<T> : Serializable {
    var current = 0
    var pages = 0
    var size = 0
    var total = 0
    var records: List<T> = ArrayList()
}
