/*
 * Mutable poster record; every field is nullable and starts as null.
 */
package com.transsion.shopnc.bean

import androidx.annotation.Keep

@Keep
class PosterBean {
    var path: String? = null
    var type: String? = null
    var title: String? = null
    var id: String? = null
    var data: String? = null
}
