/*
 * Request body with one non-null id string, using data-class equality and copy.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
data class SecondHomeInfoRequestBodyBean(
    val id: String
)
