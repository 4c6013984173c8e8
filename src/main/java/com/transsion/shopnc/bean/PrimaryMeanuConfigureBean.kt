/*
 * Mutable menu configuration entry with five nullable string fields that default to null.
 */
package com.transsion.shopnc.bean

import androidx.annotation.Keep

@Keep
class PrimaryMeanuConfigureBean {
    var name: String? = null
    var status: String? = null
    var is_show: String? = null
    var show_type: String? = null
    var value: String? = null
}
