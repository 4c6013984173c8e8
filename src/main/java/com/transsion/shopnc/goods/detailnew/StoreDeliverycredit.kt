/*
 * Holds one delivery credit record: an Int credit plus four optional strings, each null until set
 * within the class.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
class StoreDeliverycredit {
    var percent: String? = null
        private set
    var credit: Int? = null
        private set
    var text: String? = null
        private set
    var percent_class: String? = null
        private set
    var percent_text: String? = null
        private set
}
