/*
 * Describes a search bar with a link, placeholder text and optional left and right icons, all
 * nullable.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

/**
 * @ClassName: Search.kt
 */
@Keep
class Search {
    val link: String? = null
    val placeholder: String? = null
    val leftIcon: LeftIcon? = null
    val rightIcon: RightIcon? = null
}
