/*
 * Setting for a you-may-like list, with labels, tracking data and a type that defaults to 1.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

/***
 * 买家可能喜欢
 */
@Keep
class SellerYouMayLikSetting {
    val type = 1
    val labels: SellerYouMayLikeLabels? = null
    val track: TrackData? = null
}
