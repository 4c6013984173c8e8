/*
 * Pairs a module's link-and-url entries with its HomeSetting. isGlobal is a nullable Boolean, so
 * null stays distinct from false.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class HomeTabModuleBean {
    var data: List<HomeLinkAndUrlData>? = null
        private set
    var setting: HomeSetting? = null
        private set
    var isGlobal: Boolean? = null
        private set
}
