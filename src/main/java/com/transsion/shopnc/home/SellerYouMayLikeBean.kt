/*
 * Holds a nullable list of HomeSetting entries and their SellerYouMayLikSetting.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class SellerYouMayLikeBean {
    val data: List<HomeSetting>? = null
    val setting: SellerYouMayLikSetting? = null
}
