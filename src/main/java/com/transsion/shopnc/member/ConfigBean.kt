/*
 * Holds client configuration: a service string, a phone length, an environment name and four
 * feature flags, each null until set.
 */
package com.transsion.shopnc.member

import androidx.annotation.Keep

@Keep
class ConfigBean {
    var client_service: String? = null
    var phone_length: Int? = null
    var environment: String? = null
    var show_dbr_goods_list: Boolean? = null
    var after_sale: Boolean? = null
    var show_credit: Boolean? = null
    var show_quick_list: Boolean? = null

}
