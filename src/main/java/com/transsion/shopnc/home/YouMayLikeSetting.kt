/*
 * Holds colours, a title and two integer switches as nullable fields, all null by default.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class YouMayLikeSetting {
    val backgroundColor: String? = null
    val isOpenAwsRecommend: Int? = null
    val isShowName: Int? = null
    val textColor: String? = null
    val titleName: String? = null
}
