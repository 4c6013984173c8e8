/*
 * Event object with an optional category id and level, both null by default.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class SelectCategoryEvent(val categoryId: String? = null,val level: String? = null) {

}
