/*
 * Pairs a module's HomeSetting with its list of NewUserCouponData entries.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class NewUserCouponBean {
    var setting: HomeSetting? = null
        private set
    var data: List<NewUserCouponData>? = null
        private set
}
