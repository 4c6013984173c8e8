/*
 * Read-only pairing of a HomeSetting with a list of HomeLinkAndUrlData, both null until filled.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class GiftPackageData {
    var setting: HomeSetting? = null
        private set
    var data: List<HomeLinkAndUrlData>? = null
        private set
}
