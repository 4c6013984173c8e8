/*
 * Holds the points summary fields; check_in defaults to true, every other field to null.
 */
package com.transsion.shopnc.integral.bean

import androidx.annotation.Keep

@Keep
class IntegralBean {

    var check_in: Boolean? = true
    var notice: String? = null
    var point_info: String? = null
    var title: String? = null
    var total_points: String? = null

}
