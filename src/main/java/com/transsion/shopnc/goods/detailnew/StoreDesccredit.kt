/*
 * Holds one description credit record, with the same five fields as StoreDeliverycredit; each is
 * null until set internally.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
class StoreDesccredit {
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
