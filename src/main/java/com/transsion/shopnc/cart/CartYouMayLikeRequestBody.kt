/*
 * Request body for paged recommendations. Pages start at 1, with 20 rows per page by default.
 */
package com.transsion.shopnc.cart

import androidx.annotation.Keep

@Keep
class CartYouMayLikeRequestBody {

    var thirdCategoryBackId: String = ""
    var pageIndex: Int = 1//页码：第一页从1开始
    var pageSize: Int = 20//每页显示多少行;默认20

}
