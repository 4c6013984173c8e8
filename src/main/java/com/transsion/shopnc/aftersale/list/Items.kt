/*
 * One order child: nullable goods list, seller, distributor name and apply flag.
 */
package com.transsion.shopnc.aftersale.list

import androidx.annotation.Keep

@Keep
data class Items(
        val orderItemList:List<GoodsList>?,
        val orderChildId:String,
        val sellerName:String,
        val isApply:String,
        val distributor_name:String)
