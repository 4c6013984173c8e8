/*
 * A mutable holder of nullable contact and result strings, which @Keep shields from shrinking.
 */
package com.transsion.shopnc.chang

import androidx.annotation.Keep

@Keep
class ChangeDataBean {
    var member_email: String? = null
    var member_phone: String? = null
    var error: String? = null
    var success: String? = null
}
