/*
 * Kept presale entry with nullable name and num strings and an integer type.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
class StorePresales{
    val name:String?=null
    val num:String?=null
    val type:Int?=null
}
