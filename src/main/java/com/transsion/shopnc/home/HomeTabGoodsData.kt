/*
 * Holds the settings and products for one goods tab: display, type, text, sort type, column count,
 * corner, category size, padding, tracking and the product list. Only display and type start at 1;
 * the other properties start at zero or null.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class HomeTabGoodsData {
    val display: Int = 1
    val type: Int = 1
    var text: String? = null
        private set
    var sortType: String? = null
        private set
    var column: Int = 0
        private set
    var corner: Corner? = null
        private set
    var categorySize: Int = 0
        private set
    var padding: Padding? = null
        private set
    var track: TrackData? = null
        private set
    var product: List<HomeGoodsData>? = null
        private set
}
