/*
 * A seller filter option with an id, a name and a mutable selection flag.
 */
package com.transsion.shopnc.goods.productlist

import androidx.annotation.Keep

@Keep
class SellerFilterBean(val id: String, val name: String, var selected: Boolean)
