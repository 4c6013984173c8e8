/*
 * Unlike the other holders here, its list has a public setter, so any code can replace it.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class GraphicNavData {
    var graphicNavData: List<HomeBannerData>? = null
}
