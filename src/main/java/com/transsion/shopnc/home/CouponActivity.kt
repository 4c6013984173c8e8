/*
 * Read-only holder of a coupon activity's fields, all nullable strings, including its times,
 * country, business field and title.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class CouponActivity {
    var status:String?=null
        private set
    var businessFieldName:String?=null
        private set
    var endTime:String?=null
        private set
    var id:String?=null
        private set
    var countryId:String?=null
        private set
    var gmtCreate:String?=null
        private set
    var startTime:String?=null
        private set
    /**
     * The value is a string containing JSON, so a reader has to parse it again to get the coupon
     * ids.
     */
    var couponIdJson:String?=null
        private set
    var businessFieldId:String?=null
        private set
    var title:String?=null
        private set
}
