/*
 * One after-sales request in a status list, holding its type codes and names, refund number,
 * status, products and process info.
 */
package com.transsion.shopnc.aftersale.list

import androidx.annotation.Keep
import com.transsion.shopnc.aftersale.info.ProcessInfo

@Keep
data class AfterSalesStatus(
    val id: String,
    val applyType: Int,
    val realityType:Int,
    val realityTypeName:String,
    val applyTypeName:String,
    val refundNo: String,
    val status: Int,
    val statusName: String,
    val productItemList: MutableList<ProductItem>?,
    val processInfo : ProcessInfo
)
