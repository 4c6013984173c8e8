/*
 * Kept model pairing an optional YouMayLikeSetting with an optional type string.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class PersonalityRecommend {
    val setting: YouMayLikeSetting? = null

    val type: String? = null
}
