/*
 * Groups one place's bounds, location, location type and viewport.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class Geometry(
    val bounds: Bounds,
    val location: Location,
    val location_type: String,
    val viewport: Viewport
)
