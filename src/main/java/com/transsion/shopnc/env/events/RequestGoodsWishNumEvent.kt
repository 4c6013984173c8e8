/*
 * Event object holding a mutable spu id and status, defaulting to 2.
 */
package com.transsion.shopnc.env.events

import androidx.annotation.Keep

@Keep
class RequestGoodsWishNumEvent(
    var spuId: String? = null,
    var status: Int? = 2,
) : Object() {


}
