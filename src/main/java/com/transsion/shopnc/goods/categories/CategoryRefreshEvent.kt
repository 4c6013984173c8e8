/*
 * Empty event type with no data; @Keep keeps it through shrinking.
 */
package com.transsion.shopnc.goods.categories

import androidx.annotation.Keep

@Keep
class CategoryRefreshEvent {
}
