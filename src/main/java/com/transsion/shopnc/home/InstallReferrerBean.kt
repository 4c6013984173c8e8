/*
 * Data class for the five standard UTM campaign parameters. Each one is nullable and defaults to
 * null, and instances compare by value.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
data class InstallReferrerBean(
    val utm_source: String? = null,
    val utm_medium: String? = null,
    val utm_content: String? = null,
    val utm_campaign: String? = null,
    val utm_term: String? = null
)
