/*
 * Carries the current page and the page size for a paged request.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class YouMayLikeRequestBody(
    val current: Int,
    val size: Int
)
