/*
 * Request body for the order list: status filter, keywords, page number and page size.
 */
package com.transsion.shopnc.order

import androidx.annotation.Keep

@Keep
class OrderListRequestBody(var orderStatus: IntArray,var keywords: String, var current: Int,var size: Int) {

}
