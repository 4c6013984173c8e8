/*
 * Holds the home banner list. data stays null until it is filled in.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class HomeBannerBean {
    var data: List<HomeBannerData>? = null
        private set
}
