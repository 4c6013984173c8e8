/*
 * One link entry with text, URL, type, link, selected flag, height and optional TrackData, all
 * readable but not settable from outside.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class HomeLinkAndUrlData {
    var text:String? = null
        private set
    var url:String? = null
        private set
    var type: String? = null
        private set
    var link: String? = null
        private set
    var isSelected: Boolean = false
        private set
    var height: Double = 0.0
        private set
    var track: TrackData? = null
        private set
}
