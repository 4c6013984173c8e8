/*
 * Kept event object carrying a single non-null page id string.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class NewUserSelectEvent(
    val pageId: String
)
