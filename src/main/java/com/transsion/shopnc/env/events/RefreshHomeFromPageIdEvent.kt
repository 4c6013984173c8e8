/*
 * Event object carrying an optional page id, null by default.
 */
package com.transsion.shopnc.env.events

import androidx.annotation.Keep

@Keep
class RefreshHomeFromPageIdEvent(
    val pageId : String? = null
    ) : Object(){
}
