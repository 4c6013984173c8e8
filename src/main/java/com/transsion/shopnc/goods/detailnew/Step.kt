/*
 * Holds four optional numbers for one step; private setters make each read-only outside this
 * class.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
class Step {
    var amount: Double? = null
        private set
    var cashback_percent: Double? = null
        private set
    var percent: Double? = null
        private set
    var require: Double? = null
        private set
}
