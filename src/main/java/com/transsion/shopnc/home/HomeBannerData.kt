/*
 * Describes one home banner: its image url, link targets, an optional live-player entry, tracking
 * data and image size.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class HomeBannerData {
    var url: String? = null
        private set
    /**
     * When false, the banner has no custom link. Flags default to false.
     */
    var customLinkFlag: Boolean = false
        private set
    var customLink: String? = null
        private set
    var link: String? = null
        private set

    //直播
    var livePlayerFlag: Boolean = false
        private set
    var livePlayerId: String? = null
        private set
    var text: String? = null
        private set
    var track: TrackData? = null
        private set
    /**
     * Size defaults to 0.0 when no value is given.
     */
    var height: Double = 0.0
        private set
    var width: Double = 0.0
        private set
}
