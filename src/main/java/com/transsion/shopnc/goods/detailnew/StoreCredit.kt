/*
 * Groups three optional store credit records for delivery, description and service, each read-only
 * outside this class.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
class StoreCredit {
    var store_deliverycredit: StoreDeliverycredit? = null
        private set
    var store_desccredit: StoreDesccredit? = null
        private set
    var store_servicecredit: StoreServicecredit? = null
        private set
}
